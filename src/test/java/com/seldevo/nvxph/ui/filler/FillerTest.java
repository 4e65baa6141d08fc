/*
 * Calls each public static method declared by five classes with System.out swapped for a fresh
 * buffer, and checks it printed exactly "Hello" and a line separator; finally restores the real
 * stream even when a call or assertion fails.
 */
package com.seldevo.nvxph.ui.filler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class FillerTest {

    @Test
    public void everyPublicGreetingPrintsHello() throws Exception {
        Class<?>[] classes = {ClockProbe.class, DateHelper.class, ErrorWrapper.class, GreetingPrinter.class, NoticePrinter.class};
        PrintStream out = System.out;
        try {
            for (Class<?> c : classes) {
                for (Method method : c.getDeclaredMethods()) {
                    if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        ByteArrayOutputStream printed = new ByteArrayOutputStream();
                        System.setOut(new PrintStream(printed, true));
                        // The cast passes one null argument rather than an empty argument array,
                        // so each method must take one reference parameter, or invoke throws
                        // IllegalArgumentException.
                        method.invoke(null, (Object) null);
                        assertEquals(c.getSimpleName() + "." + method.getName(), "Hello" + System.lineSeparator(), printed.toString());
                    }
                }
            }
        } finally {
            System.setOut(out);
        }
    }
}

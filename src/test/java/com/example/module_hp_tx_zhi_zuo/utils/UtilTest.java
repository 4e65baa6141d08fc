/*
 * Checks Util.base64ToBitmap three ways: a real avatar PNG under AvatarCdn.ROOT decodes to its 48
 * by 48 size, text that fails Base64 decoding throws, and valid Base64 of bytes that are no image
 * gives null.
 */
package com.example.module_hp_tx_zhi_zuo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.example.cdn.AvatarCdn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.Base64;

/**
 * Native graphics mode makes Robolectric decode the PNG for real, so the asserted sizes come from
 * the image itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

    @Test
    public void base64ToBitmapDecodesPngsOnly() throws Exception {
        byte[] png = Files.readAllBytes(AvatarCdn.ROOT.resolve("APP资源/普通头像/头像/1.png"));
        Bitmap bitmap = Util.base64ToBitmap(Base64.getEncoder().encodeToString(png));
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());

        assertThrows(IllegalArgumentException.class, () -> Util.base64ToBitmap("a"));
        assertNull(Util.base64ToBitmap(Base64.getEncoder().encodeToString("no image".getBytes())));
    }
}

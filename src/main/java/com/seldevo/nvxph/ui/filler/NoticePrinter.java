/*
 * Provides standalone routines with no fields. Static printers each write "Hello", and clock
 * checks read System.currentTimeMillis up to three times and print which way time moved. Other
 * methods return a fresh Date or always fail with a RuntimeException wrapping a checked Exception,
 * and two loops count ten steps.
 */
package com.seldevo.nvxph.ui.filler;

import java.util.Date;

public class NoticePrinter {

  void checkClockEcho() {
    long clockVal = System.currentTimeMillis();
    // If the second reading is below the first, the clock was set back. Otherwise the else-if
    // makes a third read, so "stood still" needs that read to match the first.
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void wrapError() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      // The original exception is kept as the cause, so callers catching RuntimeException can
      // still reach it through getCause().
      throw new RuntimeException(boom);
    }
  }

  void checkClockSpeed() {
    long clockVal = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printNotice(String[] args) {
    System.out.println("Hello");
  }

  Date dateToday() {
    // Each call returns a separate Date holding the time it was created.
    return new Date();
  }

  Date dateMoment() {
    return new Date();
  }

  public static void printInfo(String[] args) {
    System.out.println("Hello");
  }

  public static void printStatus(String[] args) {
    System.out.println("Hello");
  }

  Date dateCurrent() {
    return new Date();
  }

  void checkClockRun() {
    long clockSnap = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockSnap) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockSnap) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockQuiet() {
    long clockSnap = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockSnap) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockSnap) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  Date dateStamp() {
    return new Date();
  }

  void raiseFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  public static void printAlert(String[] args) {
    // Writes the same text as the other printers; nothing is returned.
    System.out.println("Hello");
  }

  public static void printMessage(String[] args) {
    System.out.println("Hello");
  }

  public static void printLog(String[] args) {
    System.out.println("Hello");
  }

  public static void printNote(String[] args) {
    System.out.println("Hello");
  }

  void idleCount() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void idleWait() {
    // Counts from 0 to 10 and returns with no other effect.
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }
}

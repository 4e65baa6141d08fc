/*
 * Bundles routines with no shared state. Date factories return the current instant, and static
 * printers write "Hello". Clock checks print whether later System.currentTimeMillis readings came
 * before, equal to or after a first one. Several methods each throw a RuntimeException whose cause
 * is a checked Exception with message "Failed", and there are ten-step counting loops. Any method
 * can be called alone and in any order.
 */
package com.seldevo.nvxph.ui.filler;

import java.util.Date;

public class ErrorWrapper {

  Date currentStamp() {
    return new Date();
  }

  public static void announceHello(String[] args) {
    System.out.println("Hello");
  }

  void raiseWrapped() {
    // The caught exception becomes the cause, so getCause() returns it and the wrapper's own
    // message is "java.lang.Exception: Failed".
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  Date todayDate() {
    return new Date();
  }

  void throwWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  public static void showBanner(String[] args) {
    System.out.println("Hello");
  }

  Date nowDate() {
    return new Date();
  }

  void checkClockRate() {
    // There are three readings in all: this one, one for the less-than test and, if that fails,
    // one for the equality test.
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockGap() {
    // Example: clockSnap 500, second read 500, third read 500 prints "Time stood still!".
    long clockSnap = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockSnap) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockSnap) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void wrapRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void checkClockTrend() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void throwError() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void checkClockSync() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Like the other wrappers, control leaves only through the RuntimeException.
   */
  void throwSafe() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void failWithCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void checkClockSpan() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a new Date; two calls give different values only if a millisecond has passed between
   * them.
   */
  Date currentDateTime() {
    return new Date();
  }

  void idleWait() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void pauseLoop() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void pauseCount() {
    // Ten increments, then return; the counter is local, so calls do not affect each other.
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }
}

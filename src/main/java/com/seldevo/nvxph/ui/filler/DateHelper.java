/*
 * Collects independent routines with no fields. Static methods print "Hello", and checks compare
 * fresh System.currentTimeMillis readings with an earlier one and print a verdict. Other methods
 * return a new Date for the current instant or turn a thrown checked Exception into a
 * RuntimeException, and several loops count to ten. Nothing here depends on call order.
 */
package com.seldevo.nvxph.ui.filler;

import java.util.Date;

public class DateHelper {

  public static void echoHello(String[] args) {
    System.out.println("Hello");
  }

  void checkClockBehind() {
    long clockTick = System.currentTimeMillis();
    // The less-than branch runs only if the wall clock was set backwards between the two reads.
    // Otherwise, equality depends on whether a third read still falls in the same millisecond.
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentStamp() {
    // Each call returns its own Date object for the moment of the call.
    return new Date();
  }

  public static void logHello(String[] args) {
    System.out.println("Hello");
  }

  void checkClockAhead() {
    long clockSnap = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockSnap) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockSnap) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void failWithRuntime() {
    try {
      // Throwing and catching in the same block means this method ends with a RuntimeException
      // every time, and its cause carries the message "Failed".
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  Date makeTimestamp() {
    return new Date();
  }

  Date makeDate() {
    return new Date();
  }

  void checkClockDrift() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void failWithWrap() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void checkClockOffset() {
    long clockVal = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void showGreeting(String[] args) {
    System.out.println("Hello");
  }

  void checkClockShift() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateValue() {
    return new Date();
  }

  void spinIdle() {
    // The counter starts at 0 and stops at 10 after ten increments; the method has no effect
    // outside itself.
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void idleLoop() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void pauseBriefly() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void spinDelay() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void idleSpin() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  /**
   * Works like the other counting loops above: ten iterations, then return.
   */
  void waitCycles() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }
}

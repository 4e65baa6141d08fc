/*
 * Groups small self-contained routines that share no state. Clock checks take a currentTimeMillis
 * reading and print one of three messages by comparing later readings with it. Other methods
 * return a new Date for the current moment, and some always throw a RuntimeException wrapping a
 * checked Exception. Static methods print "Hello", and a loop counts to ten. No method calls
 * another, so they can run in any order.
 */
package com.seldevo.nvxph.ui.filler;

import java.util.Date;

public class ClockProbe {

  void checkClockSteady() {
    // One reading is taken up front, and each test below reads the clock again. The equality test
    // therefore compares a third reading, not the one the less-than test used.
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
   * Each call builds a fresh Date holding the current time in milliseconds.
   */
  Date timestampNow() {
    return new Date();
  }

  void raiseError() {
    try {
      // The checked Exception is caught at once and rethrown unchecked with it as the cause, so
      // the method needs no throws clause and never returns normally.
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void wrapFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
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

  void checkClockMonotonic() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDate() {
    return new Date();
  }

  void compareClockTicks() {
    long clockTick = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockTick) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockTick) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date dateSnapshot() {
    return new Date();
  }

  /**
   * Prints one line to standard output on every call.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  void wrapAndRaise() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  void throwAsRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  public static void displayHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Same three-way check as the others, with the first reading named clockSnap.
   */
  void checkClockClamp() {
    long clockSnap = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockSnap) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockSnap) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void greetUser(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  void verifyClockFlow() {
    long clockVal = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockBias() {
    long clockVal = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockOrder() {
    long clockVal = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The loop runs exactly ten times and leaves no result behind.
   */
  void spinIdle() {
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }
}

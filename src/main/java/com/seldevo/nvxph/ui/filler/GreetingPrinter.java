/*
 * Holds standalone routines. Several static methods each print "Hello" on its own line, and some
 * methods throw a RuntimeException wrapping a checked Exception. Clock checks print one of three
 * messages, other methods return the current Date, and loops count to ten. None of them read or
 * write fields.
 */
package com.seldevo.nvxph.ui.filler;

import java.util.Date;

public class GreetingPrinter {

  public static void printHi(String[] args) {
    // println appends the line separator, so each call produces one full line.
    System.out.println("Hello");
  }

  void checkClockAhead() {
    // Comparisons use wall-clock milliseconds, which can jump if the system time changes; readings
    // within the same millisecond reach the equality branch.
    long clockSnap = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockSnap) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockSnap) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void failWithCause() {
    // Wrapping turns the checked Exception into an unchecked one, so this method can throw without
    // declaring it.
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  Date dateNow() {
    return new Date();
  }

  void throwWrappedCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  public static void showHello(String[] args) {
    System.out.println("Hello");
  }

  void rethrowRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  public static void printBanner(String[] args) {
    System.out.println("Hello");
  }

  public static void printSalute(String[] args) {
    System.out.println("Hello");
  }

  void raiseFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception boom) {
      throw new RuntimeException(boom);
    }
  }

  Date snapshotDate() {
    // Date() records System.currentTimeMillis at the moment of construction.
    return new Date();
  }

  void checkClockPhase() {
    long clockVal = System.currentTimeMillis();
    if (System.currentTimeMillis() < clockVal) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == clockVal) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void showWelcome(String[] args) {
    System.out.println("Hello");
  }

  Date dateOfNow() {
    return new Date();
  }

  public static void printWelcome(String[] args) {
    System.out.println("Hello");
  }

  void pauseTicks() {
    // The local counter reaches 10 after ten steps; there is no sleep, so the loop finishes almost
    // at once.
    int waitLoopCount = 0;
    while (waitLoopCount < 10) {
      waitLoopCount++;
    }
  }

  void spinRounds() {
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

  void waitTicks() {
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
}

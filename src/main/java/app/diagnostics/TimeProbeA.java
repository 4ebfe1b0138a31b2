/*
 * Groups stand-alone probe methods that share no fields and need no call order. Static methods
 * print a fixed greeting. Instance methods do one of four things: return a new Date, compare
 * repeated reads of System.currentTimeMillis and print the outcome, throw an unchecked exception
 * wrapping a checked one, or run an empty ten-step loop. Methods in the same family have the same
 * body, so choosing one over another changes nothing but the name.
 */
package app.diagnostics;

import java.util.Date;

public class TimeProbeA {

    /**
     * The args array is never read, so null or empty input makes no difference; the only effect is
     * Hello and a line separator on standard output.
     */
    public static void printHelloOne(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String args[]) {
        // Same output as printHelloOne, whatever args holds.
        System.out.println("Hello");
    }

    public static void printHelloFive(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String args[]) {
        System.out.println("Hello");
    }

    public static void printHelloFourteen(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Method current date.
     */
    
    public Date currentDateOne() {
        // Builds a new Date from the current wall-clock time in milliseconds; each call returns a
        // distinct object, so a caller can mutate it without affecting later results.
        return new Date();
    }

    
    /**
     * Reads the clock three times: once into start, once more for the < test and again for the ==
     * test. Example: start 1000, second read 1000 fails <, third read 1001 fails ==, so the final
     * branch prints.
     */
    public void checkClockOne() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Runs only if the wall clock stepped back between reads, as after a system time
            // change, since currentTimeMillis is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            // Runs when the third read still equals start, meaning all reads fell in one
            // millisecond.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    
    /**
     * Every call ends in a RuntimeException: the checked Exception is caught at once and wrapped,
     * so no throws clause is needed and getCause() returns the original with message Failed.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Counts i from 0 to 9 with an empty body; it returns nothing and changes no state.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    
    /**
     * Same wrap-and-rethrow as throwFailureOne; the outer message is the cause's toString,
     * java.lang.Exception: Failed.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void spinLoopTwo() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopThree() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    /**
     * Same three-read comparison as checkClockOne; a fresh read feeds each test.
     */
    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void spinLoopFour() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    /**
     * Method current date.
     */
    
    public Date currentDateTwo() {
        // Returns a new Date per call, so two results compared with equals differ once the calls
        // straddle a millisecond.
        return new Date();
    }

    /**
     * Method current date.
     */
    
    public Date currentDateThree() {
        return new Date();
    }

    
    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void spinLoopFive() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Method current date.
     */
    
    public Date currentDateFour() {
        return new Date();
    }

    /**
     * Method current date.
     */
    
    public Date currentDateFive() {
        return new Date();
    }

    
    public void spinLoopSix() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopSeven() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Method current date.
     */
    
    public Date currentDateSix() {
        return new Date();
    }

    
    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void spinLoopEight() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // Wrapping keeps the original Exception as the cause, so its stack trace prints under
            // Caused by.
            throw new RuntimeException(e);
        }
    }
}

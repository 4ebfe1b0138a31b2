/*
 * Collects self-contained probe methods with no fields and no call order between them. Static
 * methods print Hello. Instance methods do one of four things: return a new Date, compare
 * successive System.currentTimeMillis reads and report the result on standard output, throw a
 * RuntimeException wrapping a checked Exception, or spin through an empty loop. Each method in a
 * family repeats the same body, so behaviour does not depend on which one a caller picks.
 */
package app.diagnostics;

import java.util.Date;

public class TimeProbeB {

    /**
     * Never reads args, so a null or empty array changes nothing; output is Hello and a line
     * separator.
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

    
    /**
     * Takes start, then reads the clock again for each comparison rather than once. Example: start
     * 5000, second read 5001 fails <, third read 5001 fails ==, so Ok, time still moving forward
     * prints.
     */
    public void checkClockOne() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Only reachable if the wall clock moved backwards between reads; currentTimeMillis
            // offers no monotonic guarantee.
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            // Reached when the third read matches start, that is, no millisecond ticked over since
            // start was taken.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Method current date.
     */
    
    public Date currentDateOne() {
        // Each call allocates a new mutable Date holding the current millisecond time; results are
        // not shared between calls.
        return new Date();
    }

    
    /**
     * Every call throws: the checked Exception is caught immediately and rethrown unchecked, so
     * callers need no throws clause or try block.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // The original Exception becomes the cause, reachable through getCause() with message
            // Failed.
            throw new RuntimeException(e);
        }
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

    
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Loops i over 0 to 9 with an empty body; nothing is returned or stored.
     */
    public void spinLoopFour() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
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

    /**
     * Method current date.
     */
    
    public Date currentDateTwo() {
        return new Date();
    }

    
    /**
     * Same empty ten-step loop; the counter is a local, so no instance state is touched.
     */
    public void spinLoopSix() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    /**
     * Method current date.
     */
    
    public Date currentDateThree() {
        return new Date();
    }

    /**
     * Method current date.
     */
    
    public Date currentDateFour() {
        return new Date();
    }

    
    /**
     * Same catch-and-wrap as throwFailureOne; the outer message becomes java.lang.Exception:
     * Failed.
     */
    public void throwFailureThree() {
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
    
    public Date currentDateFive() {
        return new Date();
    }

    
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Same three-read check as checkClockOne; output is one of three fixed lines.
     */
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
    
    public Date currentDateSix() {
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

    
    public void spinLoopNine() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopTen() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    /**
     * Each comparison takes its own clock read, so the == test sees a later time than the < test.
     */
    public void checkClockFive() {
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
    
    public Date currentDateSeven() {
        // Returns a fresh Date; two results compared with equals give false once a millisecond has
        // passed between calls.
        return new Date();
    }

    
    
    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Like the other checkClock methods, prints exactly one line per call.
     */
    public void checkClockSix() {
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
    
    public Date currentDateEight() {
        return new Date();
    }

    
    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // Since the catch block rethrows, the method never completes normally.
            throw new RuntimeException(e);
        }
    }

    
    public void spinLoopTwelve() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    /**
     * Method current date.
     */
    
    public Date currentDateNine() {
        return new Date();
    }

    
    public void spinLoopOne() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopTwo() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopThree() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopFive() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopSeven() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopEight() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopEleven() {
        for (int i = 0; i < 10; ++i)
            ;
    }
}

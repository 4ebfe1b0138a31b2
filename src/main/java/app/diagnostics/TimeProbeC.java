/*
 * Provides unrelated probe methods that share no state and require no call sequence. The static
 * group prints a fixed line. The instance groups do one of four things: return a freshly built
 * Date, read System.currentTimeMillis repeatedly and print which of three outcomes occurred, wrap
 * a checked Exception in a RuntimeException and throw it, or run a ten-iteration loop with no
 * body. Bodies are identical inside each group, so only the method name tells them apart.
 */
package app.diagnostics;

import java.util.Date;

public class TimeProbeC {

    /**
     * The args parameter is never read; a null or empty array gives the same single Hello line on
     * standard output.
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
        System.out.println("Hello");
    }

    /**
     * Identical to printHelloOne apart from the name.
     */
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
        // Prints through System.out, so output follows any stream set with System.setOut.
        System.out.println("Hello");
    }

    
    /**
     * Throws on every call: the checked Exception is caught on the spot and rethrown unchecked, so
     * callers need no throws clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // Passing e as the cause keeps the message Failed and its stack trace reachable
            // through getCause().
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Reads the clock three times: start, a fresh read for <, and another fresh read for ==.
     * Example: start 2000 with reads 2000 and 2000 gives Time stood still!; reads 2000 and 2001
     * fall through to the last branch.
     */
    public void checkClockOne() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Reached only if the wall clock was set back between reads, since currentTimeMillis
            // follows system time.
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            // Reached when no millisecond has passed between start and the third read.
            System.out.println("Time stood still!");
        }
        else {
            // Default outcome whenever the third read is later than start.
            System.out.println("Ok, time still moving forward");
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
     * Same catch-and-wrap as throwFailureOne; the outer message is java.lang.Exception: Failed.
     */
    public void throwFailureTwo() {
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
    
    public Date currentDateOne() {
        // A new Date with the current millisecond time is built per call, so a caller can change
        // it without touching later results.
        return new Date();
    }

    /**
     * Method current date.
     */
    
    public Date currentDateTwo() {
        return new Date();
    }

    
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Counts i through 0 to 9 with an empty body; it returns nothing and leaves no state behind.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopTwo() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    /**
     * Same three-read comparison as checkClockOne; exactly one of the three lines prints.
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

    
    public void spinLoopThree() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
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

    
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Each test takes its own read, so the == test compares a later time than the < test saw.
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

    
    public void checkClockSeven() {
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
    
    public Date currentDateThree() {
        // Returns a fresh Date; equals between two results is false once the calls fall in
        // different milliseconds.
        return new Date();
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

    
    public void spinLoopFour() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopFive() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    /**
     * Method current date.
     */
    
    public Date currentDateSix() {
        return new Date();
    }

    
    /**
     * Same empty loop; the counter is local, so no field changes.
     */
    public void spinLoopSix() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void spinLoopSeven() {
        for (int i = 0; i < 10; ++i)
            ;
    }

    
    public void checkClockEight() {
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
     * Same three-read logic as checkClockOne, printing one line per call.
     */
    public void checkClockEleven() {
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

    
    public void checkClockNine() {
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

    
    public void checkClockTen() {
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
     * Never returns normally, as the catch block always rethrows.
     */
    public void throwFailureFive() {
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
    
    public Date currentDateSeven() {
        return new Date();
    }

    /**
     * Method current date.
     */
    
    public Date currentDateEight() {
        // Last Date factory here; like the others it returns a new object per call.
        return new Date();
    }
}

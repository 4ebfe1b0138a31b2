/*
 * An Activity whose only lifecycle work is inflating one layout in onCreate. Its other public
 * methods stand alone: there are no fields, and none of them calls another or is called from
 * onCreate. They follow five repeated shapes: static greeting printers, getters returning a new
 * Date, methods that throw and rewrap an exception, clock checks that print one of three messages,
 * and methods running an empty ten-step loop.
 */
package com.rallarix.lm.cp.stub;

import android.app.Activity;
import android.os.Bundle;

import com.rallarix.lm.R;

import java.util.Date;

public class BlankPageActivity extends Activity {

    /**
     * The args array is never read, so null or empty input changes nothing, and each call writes
     * the same line to standard output.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Has the same effect as printGreetingOne, as does every printGreeting method in this class.
     */
    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date from the current clock on each call, so a caller can change the result
     * without affecting any other call's result.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as the cause
     * of a RuntimeException, so the method needs no throws clause, and callers find the "Failed"
     * exception through getCause().
     */
    public void failWithErrorOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void failWithErrorTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void failWithErrorThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void failWithErrorFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public Date getDateTwo() {
        return new Date();
    }

    public Date getDateThree() {
        return new Date();
    }

    /**
     * time is read first, and the clock is read again in each condition, so each branch compares
     * against a later reading. For example, time 1000 with later reads of 1000 and 1000 prints the
     * still message, while reads of 1000 then 1001 print the forward one.
     */
    public void checkClockOne() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs the same three-way comparison as checkClockOne, with its own fresh clock readings.
     */
    public void checkClockTwo() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateFour() {
        return new Date();
    }

    public Date getDateFive() {
        return new Date();
    }

    public Date getDateSix() {
        return new Date();
    }

    /**
     * The only lifecycle override; it does nothing beyond attaching the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity contract requires this super call, and it runs before setContentView so
        // base setup is finished when the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lm_com_rallarix_lm_cp_zxeunv21_activity_xyrunb1);
    }

    public Date getDateSeven() {
        return new Date();
    }

    public void checkClockThree() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithErrorFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void checkClockFive() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateEight() {
        return new Date();
    }

    public void failWithErrorSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public Date getDateNine() {
        return new Date();
    }

    /**
     * The loop body is empty, so i runs from 0 to 9 and the method returns with no result and no
     * change of state.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Each spinLoop method repeats this same ten-iteration empty loop.
     */
    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopNine() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopTen() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopEleven() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinLoopTwelve() {
        for (int i = 0; i < 10; i++) ;
    }

}

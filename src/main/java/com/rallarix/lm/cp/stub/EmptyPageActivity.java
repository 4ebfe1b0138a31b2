/*
 * An Activity that only inflates one layout in onCreate. Its other public methods have no fields
 * to share and never call each other. They repeat five patterns: static greeting printers that
 * ignore their argument, getters for a new Date of the current moment, methods that throw an
 * Exception and immediately rethrow it wrapped, clock checks that print one of three messages, and
 * empty ten-step loops.
 */
package com.rallarix.lm.cp.stub;

import android.app.Activity;
import android.os.Bundle;

import com.rallarix.lm.R;

import java.util.Date;

public class EmptyPageActivity extends Activity {

    /**
     * args is ignored, so the call behaves the same for a null, empty or filled array.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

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
     * This class has nine greeting printers, and each one writes the identical line.
     */
    public static void printGreetingNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a newly allocated Date on each call, so separate calls never share one object.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * The throw inside try is always caught, so every call ends in a RuntimeException whose cause
     * is the original Exception carrying the message "Failed".
     */
    public void failWithErrorOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * The stored time is compared with two further clock reads, one per condition. Only a first
     * later read below time takes the first branch, and only a second read equal to time takes the
     * middle one. For example, time 500 with reads of 500 then 501 falls through to the forward
     * message.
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

    public Date getDateTwo() {
        return new Date();
    }

    public Date getDateThree() {
        return new Date();
    }

    public Date getDateFour() {
        return new Date();
    }

    public void failWithErrorFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public Date getDateFive() {
        return new Date();
    }

    public Date getDateSix() {
        return new Date();
    }

    public void failWithErrorFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void failWithErrorSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public Date getDateSeven() {
        return new Date();
    }

    public void failWithErrorSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * Repeats checkClockOne's logic with independent readings, so the message can differ from one
     * call to the next.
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

    /**
     * The only lifecycle hook here; it sets the content view and does nothing else.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super.onCreate is required by the Activity contract, and calling it first means
        // the layout is set on an initialized Activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lm_com_rallarix_lm_cp_zxeunv21_activity_yfylfa0);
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

    public Date getDateEight() {
        return new Date();
    }

    public Date getDateNine() {
        return new Date();
    }

    /**
     * The eighth copy of the catch-and-wrap pattern; it behaves exactly like failWithErrorOne.
     */
    public void failWithErrorEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public Date getDateTen() {
        return new Date();
    }

    /**
     * Ten empty iterations of i from 0 to 9; nothing is computed, stored or returned.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) ;
    }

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

    /**
     * The last of nine identical spinLoop methods.
     */
    public void spinLoopNine() {
        for (int i = 0; i < 10; i++) ;
    }

}

package com.vivo.push;

/** Stand-in for the vivo push SDK: the result state of a push switch (0 = success). */
public interface IPushActionListener {
    void onStateChanged(int state);
}

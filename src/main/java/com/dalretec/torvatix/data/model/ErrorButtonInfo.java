package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;

/**
 * Error text with at most one button, unlike ErrorDialogInfo which holds a list.
 */
public class ErrorButtonInfo implements Serializable {
    @c_2("content")
    public String content;
    @c_2("button")
    public ButtonInfo button;
}

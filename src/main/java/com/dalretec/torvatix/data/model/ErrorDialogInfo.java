package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Error dialog payload; the button list may be null or empty when the payload omits it.
 */
public class ErrorDialogInfo implements Serializable {
    @c_2("status")
    public String status;
    @c_2("title")
    public String title;
    @c_2("content")
    public String content;
    @c_2("avatar")
    public String avatar;
    @c_2("button")
    public List<ButtonInfo> button;
    @c_2("bgimg_url")
    public String bgimg_url;

}

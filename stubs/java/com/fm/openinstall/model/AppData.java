package com.fm.openinstall.model;

import android.text.TextUtils;

/** Stand-in for the OpenInstall SDK: the channel and data an install link carried. */
public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(channel) && TextUtils.isEmpty(data);
    }
}

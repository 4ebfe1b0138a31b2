package app.call.model;

import e.m.d.a.c_2;
import app.data.model.MessageList;

/**
 * Fields map to the serialized names code, info and data.
 */
public class BaseResponse {
    @c_2("code")
    public String code;

    @c_2("info")
    public String info;

    @c_2("data")
    public MessageList data;
}

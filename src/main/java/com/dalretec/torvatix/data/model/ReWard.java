package com.dalretec.torvatix.data.model;

import api.rx.ApiResponse;

import e.m.d.a.c_2;

import java.io.Serializable;

/**
 * Adds a message to the common ApiResponse fields.
 */
public class ReWard extends ApiResponse implements Serializable {

    @c_2("message")
    public String message;
}

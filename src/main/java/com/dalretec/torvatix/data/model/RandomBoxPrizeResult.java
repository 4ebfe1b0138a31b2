package com.dalretec.torvatix.data.model;

import com.dalretec.torvatix.data.model.msg.RandomBoxPrizeData;

import e.m.d.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Prize list with an optional button read from the "button" key.
 */
public class RandomBoxPrizeResult implements Serializable {
    @c_2("list")
    public List<RandomBoxPrizeData> list;
    @c_2("button")
    public ButtonInfo buttonInfo;
}

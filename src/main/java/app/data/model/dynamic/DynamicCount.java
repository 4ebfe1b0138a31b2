package app.data.model.dynamic;

import e.m.d.a.c_2;

/**
 * Response body holding only a count, read from the "number" key.
 */
public class DynamicCount {

    @c_2(value = "number")
    public int count;
}

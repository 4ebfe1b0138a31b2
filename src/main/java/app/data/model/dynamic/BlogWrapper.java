package app.data.model.dynamic;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import e.m.d.a.c_2;

/**
 * Envelope whose "blog" key holds a single DynamicModel.
 */
public class BlogWrapper {

    @c_2(value = "blog")
    public DynamicModel blog;
}

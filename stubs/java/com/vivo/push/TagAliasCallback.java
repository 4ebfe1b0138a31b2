package com.vivo.push;

import android.content.Context;

import java.util.List;

/** Stand-in for the vivo push SDK: told when tags or aliases were set or deleted. */
public interface TagAliasCallback {
    void onSetTags(Context context, int sequence, List<String> setTags, List<String> delTags, String taskId);

    void onSetAlias(Context context, int sequence, List<String> setAlias, List<String> delAlias, String taskId);
}

package com.vivo.push.request;

import com.vivo.push.PushCommand;

import java.util.List;

/** Stand-in for the vivo push SDK: tags and aliases to set ("tag/" and "ali/" prefixes) or delete. */
public class TagAliasRequest extends PushCommand {
    public List<String> tags;
    public List<String> delTags;
    public String taskId;
    public int sequence;
}

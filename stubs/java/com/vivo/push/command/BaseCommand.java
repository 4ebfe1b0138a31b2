package com.vivo.push.command;

import android.content.Context;

import com.vivo.push.PushCommand;
import com.vivo.push.TagAliasCallback;

/** Stand-in for the vivo push SDK: a handler of one push command. */
public abstract class BaseCommand {
    protected final PushCommand command;
    protected Context context;
    protected TagAliasCallback callback;

    public BaseCommand(PushCommand command) {
        this.command = command;
    }

    public abstract void execute(PushCommand pushCommand);
}

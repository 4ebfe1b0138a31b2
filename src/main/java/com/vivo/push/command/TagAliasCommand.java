/*
 * Applies a TagAliasRequest by splitting its add and delete entries into tags and aliases by their
 * "tag/" and "ali/" prefixes. Added tags go to PushManager and the first added alias is stored as
 * the current alias; for each group with entries a result is reported through notifyResult and the
 * callback is posted through CallbackDispatcher with the split lists. Entries with neither prefix
 * are dropped, and a group with no entries reports nothing.
 */
package com.vivo.push.command;

import com.vivo.push.CallbackDispatcher;
import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.request.TagAliasRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag命令
 */
public final class TagAliasCommand extends BaseCommand {
    public TagAliasCommand(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    public final void execute(PushCommand pushCommand) {

        TagAliasRequest tagAliasRequest = (TagAliasRequest) pushCommand;
        final List<String> tags = tagAliasRequest.tags;
        final List<String> delTags = tagAliasRequest.delTags;
        // Declared final because the Runnables posted below capture them.
        final List<String> setTagsList = new ArrayList<>();
        final List<String> setAliasList = new ArrayList<>();
        final List<String> delTagList = new ArrayList<>();
        final List<String> delAliasList = new ArrayList<>();
        final String taskId = tagAliasRequest.taskId;
        final int sequence = tagAliasRequest.sequence;

        // 按前缀区分别名与标签
        if (tags != null) {
            for (String tag : tags) {
                if (tag.startsWith("ali/")) {
                    // replace removes every occurrence of the prefix, not only the leading one, so
                    // "ali/x/ali/y" becomes "x/y".
                    setAliasList.add(tag.replace("ali/", ""));
                } else if (tag.startsWith("tag/")) {
                    setTagsList.add(tag.replace("tag/", ""));
                }
            }
        }

        if (delTags != null) {
            for (String tag : delTags) {
                if (tag.startsWith("ali/")) {
                    delAliasList.add(tag.replace("ali/", ""));
                } else if (tag.startsWith("tag/")) {
                    delTagList.add(tag.replace("tag/", ""));
                }
            }
        }
        if (setTagsList.size() > 0 || delTagList.size() > 0) {

            if (setTagsList.size() > 0) {
                PushManager.getInstance().addTags(setTagsList);
            }
            // The sequence is reported only when nothing is being deleted; with delete tags
            // present 10000 is passed instead.
            PushManager.getInstance().notifyResult(tagAliasRequest.taskId, delTagList.size() > 0 ? 10000 : sequence);
            CallbackDispatcher.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onSetTags(context, sequence, setTagsList, delTagList, taskId);
                }
            });
        }

        if (setAliasList.size() > 0 || delAliasList.size() > 0) {

            if (setAliasList.size() > 0) {
                PushManager pushManager = PushManager.getInstance();
                // Only the first alias is kept, both on the manager and under APP_ALIAS in its
                // settings; delete aliases are not applied locally and only reach the callback.
                String alias = pushManager.alias = setAliasList.get(0);
                pushManager.settings.put("APP_ALIAS", alias);
            }

            PushManager.getInstance().notifyResult(tagAliasRequest.taskId, sequence);

            CallbackDispatcher.post(new Runnable() {
                @Override
                public final void run() {
                    callback.onSetAlias(context, sequence, setAliasList, delAliasList, taskId);
                }
            });
        }
    }
}

/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.model.CallModel;

import org.json.JSONObject;

import java.util.List;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return wrap(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT, text);
    }

    public static MessageInfo buildTextAtMessage(List<String> atUserList, String text) {
        return wrap(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList), MessageInfo.MSG_TYPE_TEXT, text);
    }

    public static MessageInfo buildCustomMessage(String data) {
        return wrap(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()), MessageInfo.MSG_TYPE_CUSTOM, data);
    }

    /** A face of the custom face groups, sent as a custom message naming group and face. */
    public static MessageInfo buildCustomFaceMessage(int groupId, String faceName) {
        String data = "{\"face\":{\"group\":" + groupId + ",\"name\":" + JSONObject.quote(faceName) + "}}";
        return wrap(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()), MessageInfo.MSG_TYPE_CUSTOM_FACE, data);
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = uri.getPath();
        MessageInfo info = wrap(V2TIMManager.getMessageManager().createImageMessage(path), MessageInfo.MSG_TYPE_IMAGE, "[image]");
        info.setDataUri(uri);
        info.setDataPath(path);
        return info;
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        String type = videoPath.contains(".") ? videoPath.substring(videoPath.lastIndexOf('.') + 1) : "mp4";
        V2TIMMessage msg = V2TIMManager.getMessageManager().createVideoMessage(videoPath, type, (int) (duration / 1000), imgPath);
        MessageInfo info = wrap(msg, MessageInfo.MSG_TYPE_VIDEO, "[video]");
        info.setDataPath(imgPath);
        info.setDataUri(Uri.parse(videoPath));
        info.setImgWidth(width);
        info.setImgHeight(height);
        return info;
    }

    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        MessageInfo info = wrap(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000), MessageInfo.MSG_TYPE_AUDIO, "[voice]");
        info.setDataPath(recordPath);
        return info;
    }

    private static MessageInfo wrap(V2TIMMessage msg, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /** The kit's view of a message that arrived or was loaded from history. */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null || msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) return null;
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setRead(msg.isRead());
        info.setGroup(msg.getGroupID() != null);
        info.setMsgTime(msg.getTimestamp());
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String data = new String(msg.getCustomElem().getData());
                info.setMsgType(data.startsWith("{\"face\"") ? MessageInfo.MSG_TYPE_CUSTOM_FACE : MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(data);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(msg.getImageElem().getPath());
                info.setExtra("[image]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setDataPath(msg.getSoundElem().getPath());
                info.setExtra("[voice]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setDataPath(msg.getVideoElem().getSnapshotPath());
                info.setDataUri(Uri.parse(msg.getVideoElem().getVideoPath()));
                info.setExtra("[video]");
                break;
            default:
                return null;
        }
        return info;
    }

    /** Whether custom data is a call invite of the calling layer, which the call screen shows, not the chat. */
    public static boolean isOnlineIgnoredDialing(byte[] data) {
        CallModel model = CallModel.fromJson(new String(data));
        return model != null && model.action == CallModel.ACTION_DIALING;
    }
}

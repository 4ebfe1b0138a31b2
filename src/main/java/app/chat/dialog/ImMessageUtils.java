/*
 * Turns chat SDK messages into short preview text, user models and parsed custom payloads, and
 * forwards server error responses to the app's message dispatcher. getV2TimMessageSummary picks
 * the text by element type. When a custom element decodes as call data it uses that; otherwise it
 * parses the payload with parseCustomMsg and summarises it through customMsgSummary. getCustomMsg
 * and parseCustomMsg both decode the custom element's bytes as a string for CustomMsgParser, and
 * return null when the message does not qualify or parsing throws.
 */
package app.chat.dialog;

import android.os.Message;
import android.text.TextUtils;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.torvatix.data.model.ErrorButtonInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import app.chat.msg.CustomMsgParser;

import app.util.GsonUtils;

import api.rx.ApiResponse;
import api.rx.AppSingleton;
import api.rx.MessageDispatcher;

import app.log.AppLog;

public class ImMessageUtils {

    /**
     * gift and TIPS_TEXT commands give empty text and TEXT gives the message body, which assumes
     * TEXT payloads parse to CommonTextMsg; null or any other command yields the generic
     * custom-message label.
     */
    public static String customMsgSummary(BaseCustomMsg msg) {
        if (msg != null) {
            if ("gift".equals(msg.cmd)) {
                return "";
            } else if ("TEXT".equals(msg.cmd)) {
                return ((CommonTextMsg) msg).msg;
            } else if ("TIPS_TEXT".equals(msg.cmd)) {
                return "";
            }
        }
        return "【自定义消息】";
    }

    /**
     * Accepts either an already parsed custom message or an SDK message; any other object,
     * including null, gives an empty string.
     */
    public static String getMessageSummary(Object msg) {
        String lastMsg = "";
        if (msg instanceof BaseCustomMsg) {
            lastMsg = customMsgSummary((BaseCustomMsg) msg);
        } else if (msg instanceof V2TIMMessage) {
            V2TIMMessage message = (V2TIMMessage) msg;
            lastMsg = getV2TimMessageSummary(message);
        }
        return lastMsg;
    }

    public static String getV2TimMessageSummary(V2TIMMessage message) {
        String lastMsg = "";
        if (message == null) {
            return lastMsg;
        }

        // Sound, image and video elements, like any type not listed, get an empty summary; only
        // text and custom elements can produce content.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            lastMsg = "";

        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            lastMsg = "";
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            lastMsg = "";
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            lastMsg = message.getTextElem().getText();
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // A custom element that decodes as call data is summarised by its action; only action
            // 5 adds content, the call duration formatted by DateTimeUtil.
            CallModel model = CallModel.convert2VideoCallData(message);
            if (model != null) {
                // 音视频通话
                switch (model.action) {
                    case 1:
                        lastMsg = "";
                        break;
                    case 2:
                        lastMsg = "";
                        break;
                    case 3:
                        lastMsg = "";
                        break;
                    case 4:
                        lastMsg = "";
                        break;
                    case 5:
                        lastMsg = ""
                                + DateTimeUtil.formatSecondsTo00(model.duration)
                                + "";
                        break;
                    case 6:
                        lastMsg = "";
                        break;
                    case 7:
                        lastMsg = "";
                        break;
                    default:
                        break;
                }
            } else {
                // Custom elements that are not call data are parsed as app messages; a failed
                // parse passes null and yields the generic label.
                lastMsg = customMsgSummary(parseCustomMsg(message));
            }
        }
        return lastMsg;
    }

    /**
     * Builds the user shown for a message's sender; an empty nickname falls back to the sender id.
     */
    public static UserModel buildUserModel(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        UserModel model = new UserModel();
        model.userId = message.getSender();
        model.userAvatar = message.getFaceUrl();
        if (TextUtils.isEmpty(message.getNickName())) {
            model.userName = message.getSender();
        } else {
            model.userName = message.getNickName();
        }
        return model;
    }

    /**
     * Returns null for deleted messages, messages with no element, non-custom elements, or when
     * anything throws, including for a null item.
     */
    public static BaseCustomMsg getCustomMsg(MessageInfo item) {
        try {
            V2TIMMessage timMessage = item.getTimMessage();
            if (timMessage == null
                    || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                    || timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
                return null;
            }
            if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem v2TIMCustomElem = timMessage.getCustomElem();
                // The payload bytes are decoded with the platform default charset before parsing.
                String str = new String(v2TIMCustomElem.getData());
                return CustomMsgParser.parseMsg(str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    public static BaseCustomMsg parseCustomMsg(V2TIMMessage message) {
        BaseCustomMsg msg = null;
        try {
            // Only custom elements that MessageInfoUtil does not mark as ignored online dialing
            // are parsed; a null message or any parser exception is caught and leaves the result
            // null.
            if (message.getCustomElem() != null
                    && !MessageInfoUtil.isOnlineIgnoredDialing(message.getCustomElem().getData())
                    && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem elem = message.getCustomElem();
                byte[] data2 = elem.getData();
                String str = new String(data2);
                AppLog.debug("getSender = " + message.getSender() + ",custom data = " + str);
                msg = CustomMsgParser.parseMsg(str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * 处理错误码
     */
    public static void handleErrorCode(int code, String data) {
        // Only codes from 120200 to 130000 inclusive are handled; data must be ApiResponse JSON,
        // and a parse failure or a null result ends in the catch block.
        if (code >= 120200 && code <= 130000) {
            try {
                ApiResponse response = GsonUtils.fromJson(data, ApiResponse.class);

                // The parsed data field is overwritten with the app singleton before dispatch.
                response.data = AppSingleton.getInstance();
                int msgCode = response.code;
                // The message's what is the response's own code; 202 carries button info, 207 the
                // data_err payload, 200 and 201 the msg text, and other codes carry no obj.
                Message sysMsg = new Message();
                sysMsg.what = msgCode;
                if (msgCode == 202) {
                    ErrorButtonInfo buttonInfo = new ErrorButtonInfo();
                    buttonInfo.content = response.content;
                    buttonInfo.button = response.button;
                    sysMsg.obj = buttonInfo;
                } else if (msgCode == 207) {
                    sysMsg.obj = response.data_err;
                } else if (msgCode == 200 || msgCode == 201) {
                    sysMsg.obj = response.msg;
                }

                // Without a registered handler the message is dropped.
                if (MessageDispatcher.getHandler() != null) {
                    MessageDispatcher.dispatch(sysMsg);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}

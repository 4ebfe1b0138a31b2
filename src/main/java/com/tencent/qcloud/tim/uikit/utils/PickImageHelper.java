/*
 * Offers an action sheet with two ways to get an image into a chat: capture it with the camera or
 * pick it from the album. Each choice first requests the permissions it needs and acts only once
 * they are granted. A camera capture becomes an image message built from the returned file path
 * and is handed to the static message sender registered through setMessageHandler. The album
 * choice instead goes through the caller's launcher with request code 1012. The sender is shared
 * across calls, so whichever one is registered when the capture returns receives the message.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rallarix.apppublicmodule.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.chat.callback.ActivityLauncher;
import app.chat.callback.MessageSender;

import app.common.ui.dialog.ActionSheetDialog2;

import app.permission.PermissionHelper;

import java.io.File;

public class PickImageHelper {

    /**
     * context must be an Activity, because both permission requests cast it; a null context shows
     * nothing.
     */
    public static void pickImage(final Context context, final ActivityLauncher chatStartActivityCallback) {
        if (context == null) {
            return;
        }

        ActionSheetDialog2 take = new ActionSheetDialog2(context);
        take.addItem(context.getString(R.string.input_panel_take), new ActionSheetDialog2.OnItemClickListener2() {
            @Override
            public void onClick() {
                PermissionHelper.requestCameraAndMic((Activity) context, new PermissionHelper.PermissionGrantedListener() {
                    @Override
                    public void onRequestSuccess() {
                        Intent intent2 = new Intent(context, CameraActivity.class);
                        intent2.putExtra("camera_type", 0x00000101);
                        // The callback is stored in a static field on CameraActivity before the
                        // activity starts, so a later capture request replaces any earlier
                        // callback.
                        CameraActivity.mCallBack = new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // 图片截取成功
                                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(data.toString())), true);
                                // data is read as a file path through toString; the message is
                                // dropped when no sender is registered.
                                if (mMessageHandler != null) {
                                    mMessageHandler.sendMessage(info);
                                }
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                            }
                        };
                        context.startActivity(intent2);
                    }
                });
            }
        });
        take.addItem(context.getString(R.string.choose_from_photo_album), new ActionSheetDialog2.OnItemClickListener2() {
            @Override
            public void onClick() {
                // The rationale text comes from the uikit resources, while the item labels come
                // from the public module's resources.
                PermissionHelper.requestStorage((Activity) context, context.getString(com.tencent.qcloud.tim.uikit.R.string.camera_msg_target), new PermissionHelper.PermissionGrantedListener() {
                    @Override
                    public void onRequestSuccess() {
                        // Without a launcher, the album choice does nothing even after permission
                        // is granted.
                        if (chatStartActivityCallback == null) {
                            return;
                        }
                        // The launcher receives a null intent and request code 1012; what it opens
                        // is left to its implementation.
                        chatStartActivityCallback.startActivityForResult(null, 1012);
                    }
                });
            }
        });
        take.show();
    }

    /**
     * Static, so one sender serves every pickImage call until it is replaced; it must be set
     * before a capture returns for the image to be sent.
     */
    public static void setMessageHandler(MessageSender messageHandler) {
        mMessageHandler = messageHandler;
    }

    private static MessageSender mMessageHandler;
}

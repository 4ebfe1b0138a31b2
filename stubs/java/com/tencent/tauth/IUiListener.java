package com.tencent.tauth;

/** Stand-in for the QQ open SDK: the outcome of a QQ sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

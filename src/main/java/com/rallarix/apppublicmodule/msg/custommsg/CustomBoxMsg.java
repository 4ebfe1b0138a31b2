/*
 * Message with cmd CUSTOM_BOX carrying a string code and dialog details under the key data_err.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;

import com.google.gson.annotations.SerializedName;

public class CustomBoxMsg extends BaseCustomMsg {
    @SerializedName("code")
    public String code;
    @SerializedName("data_err")
    public ErrorDialogInfo errorDialogInfo;

    public CustomBoxMsg() {
        super("CUSTOM_BOX");
    }
}

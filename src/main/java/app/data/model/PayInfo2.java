/*
 * Gson model for a payment prompt: balance text, description and one button's details.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.ButtonInfo;

public class PayInfo2 {
    /**
     * 账户余额
     */
    @SerializedName("money")
    public String money;

    /**
     * 描述文字
     */
    @SerializedName("content")
    public String content;


    /**
     * 按钮信息
     */
    @SerializedName("button")
    public ButtonInfo button;

}

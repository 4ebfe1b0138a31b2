/*
 * Gson-mapped envelope of a server reply: ResponseMapper reads code to choose success, re-login or
 * error handling, returns data on success, and copies the remaining fields into error messages.
 */
package api.rx;

import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("code")
    public int code;

    /**
     * Bound to the JSON key "info"; ResponseMapper passes it as the ApiError message for every
     * non-zero code.
     */
    @SerializedName("info")
    public String msg;

    @SerializedName("data")
    public T data;

    @SerializedName("data_err")
    public ErrorDialogInfo data_err;

    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
}

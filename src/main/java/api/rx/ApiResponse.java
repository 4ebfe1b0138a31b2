package api.rx;

import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;

import e.m.d.a.c_2;

public class ApiResponse<T> {
    @c_2("code")
    public int code;

    @c_2("info")
    public String msg;

    @c_2("data")
    public T data;

    @c_2("data_err")
    public ErrorDialogInfo data_err;

    @c_2("content")
    public String content;
    @c_2("button")
    public ButtonInfo button;
}

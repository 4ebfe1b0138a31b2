/*
 * Base for chat message views that each render one BaseCustomMsg subtype through setData, on top
 * of BaseFrameView.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.baselibs.base.BaseFrameView;

public abstract class BaseCustomMsgHolder<T extends BaseCustomMsg> extends BaseFrameView {

    public BaseCustomMsgHolder(@NonNull Context context) {
        super(context);
    }

    public boolean isRight;

    /**
     * Returns this so calls can chain, as in setRight(true).setData(msg). A subclass that reads
     * isRight does so inside setData, so the flag has to be set first.
     */
    public BaseCustomMsgHolder setRight(boolean right) {
        isRight = right;
        return this;
    }

    public BaseCustomMsgHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomMsgHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setData(T data);

}

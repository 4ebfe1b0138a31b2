/*
 * Gives every dialog the same setup order and window shape. onCreate applies the style and hands
 * the arguments to parseBundle, onCreateView inflates and binds the layout, and onViewCreated runs
 * init. onStart, once the dialog window exists, applies outside-touch cancelling, a transparent
 * background, the size and the gravity. onDestroyView releases the bindings.
 */
package com.rallarix.baselibs.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: the layout of getLayoutID, bound with ButterKnife, then init. The
 * window takes getDialogWidth x getDiaLogHeight at getGravity; getDialogStyle, when not 0, is the
 * dialog's theme. A dialog reports back through the DialogResultListener set by its opener.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * May be null; setDialogResult then reports nothing.
     */
    protected DialogResultListener resultListener;
    /** true once the dialog has been dismissed. */
    protected boolean dismissed;
    private Unbinder unbinder;

    public interface DialogResultListener {
        void onDialogResult(int requestCode, Intent data);
    }

    public abstract int getLayoutID();

    public abstract void init();

    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getDiaLogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean cancelOutside() {
        return true;
    }

    public int getDialogStyle() {
        return 0;
    }

    public void parseBundle(Bundle bundle) {
    }

    public BaseDialogFragment setResultListener(DialogResultListener listener) {
        resultListener = listener;
        // Returns this so the opener can chain the call right after creating the dialog.
        return this;
    }

    /** Reports resultCode with the value under key to the opener. */
    public void setDialogResult(int resultCode, String key, int value) {
        // The result Intent carries only this one int extra; the listener reads it back with
        // getIntExtra under the same key.
        if (resultListener != null) resultListener.onDialogResult(resultCode, new Intent().putExtra(key, value));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom theme comes with the platform title removed through STYLE_NO_TITLE.
        if (getDialogStyle() != 0) setStyle(STYLE_NO_TITLE, getDialogStyle());
        if (getArguments() != null) parseBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a custom style, the title is removed from the default dialog instead. The window
        // feature has to be requested before the dialog's content is set, which happens after this
        // method returns.
        if (getDialogStyle() == 0 && getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated against container without attaching; the DialogFragment places the returned
        // view in its dialog.
        View view = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after binding, so the subclass finds its bound views ready.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A DialogFragment shown as a plain fragment has no dialog, and then no window settings
        // apply.
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(cancelOutside());
        Window window = getDialog().getWindow();
        if (window == null) return;
        // The transparent window lets the layout's own background show instead of the platform's
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Both sizes default to WRAP_CONTENT; a subclass returns MATCH_PARENT or a pixel size to
        // change them.
        window.setLayout(getDialogWidth(), getDiaLogHeight());
        window.setGravity(getGravity());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        dismissed = true;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}

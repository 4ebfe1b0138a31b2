/*
 * Inflates the bar into the given root and attaches it at once, then tracks a single pending reply
 * target. A tap on send passes that target to the listener together with the trimmed text. show
 * focuses the field and asks for the keyboard, clear resets the text and the hint to a plain
 * comment, and release detaches the bar from the root.
 */
package app.lib.core.input.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rallarix.lm.R;

/**
 * The comment bar under a post: a text field and a send button added to the page's root layout.
 * setReplyTo makes the next comment a reply (its hint names whom); send hands the text and the
 * reply target to the listener.
 */
public class CommentInputBar {
    public interface InputListener {
        void sendComment(String content, String replyto);
    }

    private final Activity activity;
    private final ViewGroup root;
    private final View bar;
    private final EditText input;
    /**
     * null means a comment on the post itself. It is read when send is tapped, so it applies to
     * whatever text is in the field at that moment.
     */
    private String replyTo;

    public CommentInputBar(Activity activity, ViewGroup root, InputListener listener) {
        this.activity = activity;
        this.root = root;
        // attachToRoot is false, so the root's layout params are used but the view is added
        // explicitly further down.
        bar = LayoutInflater.from(activity).inflate(R.layout.view_comment_input_bar, root, false);
        input = bar.findViewById(R.id.et_comment);
        TextView send = bar.findViewById(R.id.tv_comment_send);
        send.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so nothing is sent. The field
            // keeps its text after sending until clear is called.
            String content = input.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                listener.sendComment(content, replyTo);
            }
        });
        root.addView(bar);
    }

    /** The next comment answers replytoId (null: a comment on the post itself). */
    public void setReplyTo(String replytoId, String nickname) {
        replyTo = replytoId;
        // An empty or null nickname falls back to the plain comment hint, even when replytoId is
        // set.
        input.setHint(TextUtils.isEmpty(nickname) ? activity.getString(R.string.home_comment_hint)
                : activity.getString(R.string.home_reply_hint, nickname));
    }

    public void show() {
        bar.setVisibility(View.VISIBLE);
        input.requestFocus();
        // getSystemService can return null; the field is then focused, but no keyboard is
        // requested.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clear() {
        input.setText("");
        // Resetting through setReplyTo also restores the plain comment hint.
        setReplyTo(null, null);
    }

    public void release() {
        root.removeView(bar);
    }
}

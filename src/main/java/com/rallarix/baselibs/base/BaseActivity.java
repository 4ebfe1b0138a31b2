/*
 * Sets up each screen of the app and keeps a little state about it across the lifecycle. onCreate
 * builds the content and may wrap it in a vertical root under a TitleLayout. The title helpers
 * work on that bar and do nothing when the screen has none. isActive follows resume and pause,
 * isExceptionStart comes from the saved state that onSaveInstanceState always marks, and onDestroy
 * releases the view bindings.
 */
package com.rallarix.baselibs.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rallarix.baselibs.R;
import com.rallarix.baselibs.widget.TitleLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate asks the subclass for its content (getContentView, else the
 * layout getContentViewId), puts the title bar above it when showTitleBar, binds the ButterKnife
 * views, then calls initPresenter, initView and init in that order.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements View.OnClickListener {
    protected P presenter;
    /**
     * The same object as this, kept for code that needs the screen from inside inner classes.
     */
    protected BaseActivity activity;
    /** true between onResume and onPause. */
    public boolean isActive;
    /** true when the system recreated this screen after its process was killed. */
    protected boolean isExceptionStart;
    /** Read by StatusBarUtils when the screen sets up its status bar. */
    public boolean isStatusBarTextBlack = true;
    private TitleLayout titleBar;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract void init();

    public void initView() {
    }

    public void initPresenter() {
    }

    /** A content view built in code; null means the layout of getContentViewId. */
    public View getContentView() {
        return null;
    }

    public boolean showTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // onSaveInstanceState writes true under this key, so a Bundle handed back by the system
        // yields true. A fresh start has no Bundle and yields false.
        isExceptionStart = savedInstanceState != null && savedInstanceState.getBoolean("isExceptionStart");
        int layoutId = getContentViewId();
        View content = getContentView();
        // A view built in code wins over the layout id. With neither (null and 0), content stays
        // null, and the screen gets no content view unless the title bar is shown.
        if (content == null && layoutId != 0) content = getLayoutInflater().inflate(layoutId, null);
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleLayout(this);
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.base_title_bg));
            root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Height 0 with weight 1 makes the content fill whatever space the title bar leaves
            // below it.
            if (content != null) root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content = root;
        }
        if (content != null) setContentView(content);
        // Binding comes after setContentView so the lookups find views in the installed layout.
        // The hooks run after binding so they can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isExceptionStart", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    public TitleLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleBar is null when showTitleBar returned false; the window title still changes.
        if (titleBar != null) titleBar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource and goes through the CharSequence form, so the title bar receives
        // the text too.
        setTitle(getText(titleId));
    }

    /** Shows the back text in the title bar; a tap goes back. */
    public void setBack() {
        if (titleBar != null) titleBar.setLeftClickListener(this);
    }

    /** The back control without its text. */
    public void setBackNoText() {
        setBack();
        // Only the left button's text is replaced; setBack has already wired up the tap.
        if (titleBar != null) titleBar.titleLeftBtn.setText(R.string.base_back_arrow);
    }

    /** The right text that lets the user turn recommendations off. */
    public void setRemmond(View.OnClickListener listener) {
        setTitleRightText(getString(R.string.base_close_recommend), listener);
    }

    public void setTitleRightText(String text, View.OnClickListener listener) {
        if (titleBar != null) titleBar.setRightText(text, listener);
    }

    /** The right text in the given colour; a tap reaches onClick as tv_title_right. */
    public void setTitleRightText(String text, int colorRes) {
        if (titleBar == null) return;
        // This screen is passed as the listener, so the tap lands in onClick. That method acts
        // only on tv_title_back, so a subclass must handle the right text's id in its own override
        // of onClick.
        titleBar.setRightText(text, this);
        titleBar.rightTextView.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_back) onBackPressed();
    }
}

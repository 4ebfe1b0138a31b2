/*
 * Connects SearchActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the search button to onViewClicked; unbind undoes both. Each lookup throws an
 * exception naming the field when a view is absent or of the wrong type, so the layout must keep
 * these ids and types. The activity's view fields are set only once the constructor finishes and
 * are null again after unbind.
 */
package com.rallarix.lm.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks the binding as released.
     */
    private SearchActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field has been nulled.
     */
    private View viewBtnSearch;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etUserid = Utils.findRequiredViewAsType(source, R.id.et_userid, "field 'etUserid'", EditText.class);
        // One lookup serves both the field and the click listener, and the description names both,
        // so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        viewBtnSearch = view;
        // The debouncing listener drops taps that follow another too closely, then passes the rest
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rz_status_layout = Utils.findRequiredViewAsType(source, R.id.rz_status_layout, "field 'rz_status_layout'", RelativeLayout.class);
        target.choose_age_layout = Utils.findRequiredViewAsType(source, R.id.choose_age_layout, "field 'choose_age_layout'", RelativeLayout.class);
        target.choose_age_text = Utils.findRequiredViewAsType(source, R.id.choose_age_text, "field 'choose_age_text'", TextView.class);
        target.choose_city_layout = Utils.findRequiredViewAsType(source, R.id.choose_city_layout, "field 'choose_city_layout'", RelativeLayout.class);
        target.complete_text = Utils.findRequiredViewAsType(source, R.id.complete_text, "field 'complete_text'", TextView.class);
        target.choose_city_text = Utils.findRequiredViewAsType(source, R.id.choose_city_text, "field 'choose_city_text'", TextView.class);
        target.call_log_list = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'call_log_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.shai_xuan_layout = Utils.findRequiredViewAsType(source, R.id.shai_xuan_layout, "field 'shai_xuan_layout'", LinearLayout.class);
        target.reset_layout = Utils.findRequiredViewAsType(source, R.id.reset_layout, "field 'reset_layout'", LinearLayout.class);
        target.search_age_text = Utils.findRequiredViewAsType(source, R.id.search_age_text, "field 'search_age_text'", TextView.class);
        target.search_city_text = Utils.findRequiredViewAsType(source, R.id.search_city_text, "field 'search_city_text'", TextView.class);
        target.go_back_img = Utils.findRequiredViewAsType(source, R.id.go_back_img, "field 'go_back_img'", ImageView.class);
        target.reset_text = Utils.findRequiredViewAsType(source, R.id.reset_text, "field 'reset_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserid = null;
        target.btnSearch = null;
        target.rz_status_layout = null;
        target.choose_age_layout = null;
        target.choose_age_text = null;
        target.choose_city_layout = null;
        target.complete_text = null;
        target.choose_city_text = null;
        target.call_log_list = null;
        target.refreshLayout = null;
        target.shai_xuan_layout = null;
        target.reset_layout = null;
        target.search_age_text = null;
        target.search_city_text = null;
        target.go_back_img = null;
        target.reset_text = null;

        // Removing the listener stops the button from holding the activity through the anonymous
        // listener.
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}

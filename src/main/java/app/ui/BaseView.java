/*
 * Contract for screen setup: init steps plus layout, by resource id or View.
 */
package app.ui;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface BaseView {

	void initView();

	void init();

	@LayoutRes
	int getContentViewId();

	View getContentView();

}

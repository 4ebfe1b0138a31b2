/*
 * Adds nothing to RxPresenter beyond accepting any MvpView type K, for screens that need only the
 * base presenter.
 */
package app.presenter;

import app.ui.lifecycle.mvp.MvpView;
import app.ui.lifecycle.mvp.RxPresenter;

/**
 * 通用页面presenter
 */
public class GenericPresenter<K extends MvpView> extends RxPresenter<K> {

    public GenericPresenter(K v) {
        super(v);
    }

}

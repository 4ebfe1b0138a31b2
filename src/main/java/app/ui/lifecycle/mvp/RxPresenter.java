/*
 * Presenter that holds its view and collects RxJava subscriptions in one CompositeDisposable
 * created on the first addSubscribe. detachView disposes every collected subscription and then
 * sets mView to null.
 */
package app.ui.lifecycle.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends MvpView> implements Presenter<T> {
    public T mView;
    public CompositeDisposable mCompositeDisposable;

    public RxPresenter(T view) {
        this.attachView(view);
    }

    public RxPresenter() {
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but keeps the container usable, so
            // addSubscribe works again after detach.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 添加Rx请求到订阅组中
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.unSubscribe();
        this.mView = null;
    }
}

/*
 * Presenter that only holds its view, set on construction and nulled on detach.
 */
package app.ui.lifecycle.mvp;

public class SimplePresenter<T extends MvpView> implements Presenter<T> {
    public T view;

    public SimplePresenter(T view) {
        this.attachView(view);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}

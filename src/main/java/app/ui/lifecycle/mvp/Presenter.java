/*
 * Presenter lifecycle contract: bind a view, then later release it.
 */
package app.ui.lifecycle.mvp;

public interface Presenter<T extends MvpView> {
    void attachView(T view);

    void detachView();
}

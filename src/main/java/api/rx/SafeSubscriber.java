/*
 * Disposable Flowable subscriber that converts errors into message text and calls onSafeNext only
 * while it has not been disposed. Each callback defaults to a no-op.
 */
package api.rx;

import app.net.ErrorHandler;

import io.reactivex.subscribers.ResourceSubscriber;

public class SafeSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable t) {
        onError(ErrorHandler.getErrorMessage(t));
    }

    public void onError(String msg) {}

    @Override
    public void onNext(T t) {
        // Drops items that arrive after disposal so subclasses never act on a cancelled
        // subscription.
        if (isDisposed()) {
            return;
        }
        onSafeNext(t);
    }

    public void onSafeNext(T t) {};

    @Override
    public void onComplete() {}
}

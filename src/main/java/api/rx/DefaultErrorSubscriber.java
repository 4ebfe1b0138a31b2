/*
 * Base subscriber for Flowables that turns any Throwable into readable text through ErrorHandler,
 * leaving onNext and onComplete as no-ops for subclasses to override.
 */
package api.rx;

import app.net.ErrorHandler;

import io.reactivex.subscribers.DefaultSubscriber;

public abstract class DefaultErrorSubscriber<T> extends DefaultSubscriber<T> {

    @Override
    public void onError(Throwable t) {
        onError(ErrorHandler.getErrorMessage(t));
    }

    public abstract void onError(String msg);

    @Override
    public void onNext(T t) {}

    @Override
    public void onComplete() {}
}

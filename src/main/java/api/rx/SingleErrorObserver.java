/*
 * Single observer base that keeps the Disposable it is given and turns any failure into message
 * text through ErrorHandler for the abstract onError(String).
 */
package api.rx;

import app.net.ErrorHandler;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class SingleErrorObserver<T> implements SingleObserver<T> {
    /**
     * Set in onSubscribe, so it is null until subscription; callers can use it to cancel.
     */
    public Disposable disposable;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onSuccess(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        onError(ErrorHandler.getErrorMessage(e));
    }

    public abstract void onError(String errorMessage);
}

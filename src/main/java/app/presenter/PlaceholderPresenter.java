/*
 * Declares a raw-typed RxPresenter subclass with no members of its own.
 */
package app.presenter;

import app.ui.lifecycle.mvp.RxPresenter;

public class PlaceholderPresenter extends RxPresenter {
}

/*
 * Marker type with no methods; presenters accept any view implementing it.
 */
package app.ui.lifecycle.mvp;

public interface MvpView {
}

/*
 * Single callback that receives the combined HomeData built by ProductListPresenter.
 */
package app.product.view;

import app.call.model.HomeData;
import app.ui.lifecycle.mvp.TipView;

public interface ProductListView extends TipView {
    void showProductResult(HomeData homeData);
}

/*
 * Decodes a Product from the shoppingcart query parameter and opens the charge-way selection
 * screen for it.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import app.badge.RequestHeaders;
import app.core.Navigator;

import com.google.gson.Gson;
import com.dalretec.torvatix.data.model.Product;

/**
 * 商城充值
 */
public class ShoppingCartAction extends BaseAction {

    private Product product;

    private ShoppingCartAction(Activity activity, Product product) {
        super(activity);
        this.product = product;
    }

    public static ShoppingCartAction create(Activity activity, Uri uri) {
        String shoppingcart = uri.getQueryParameter("shoppingcart");
        Product product = null;
        // The parameter is Base64-decoded, passed through RequestHeaders.decrypt, then parsed from
        // JSON into Product. Any exception in these steps is caught and leaves product null.
        try {
            String decode = new String(Base64.decode(shoppingcart, Base64.DEFAULT));
            String decrypt = RequestHeaders.decrypt(decode);
            Gson gson = new Gson();
            product = gson.fromJson(decrypt, Product.class);
        } catch (Exception e) {

        }
        return new ShoppingCartAction(activity, product);
    }

    @Override
    public void execute() {
        // A null product, whether from a failed decode or from JSON that parsed to nothing, makes
        // execute return without opening anything.
        if (product == null) {
            return;
        }
        Navigator.startSelectChargeWay(activity, product);
    }
}

package app.data.model;

import com.dalretec.torvatix.data.model.Product;

/**
 * A product of the fast-charge list. The server sends it with the same keys as a Product, so it is
 * one, under the name its callers use.
 */
public class ProductInfo extends Product {
}

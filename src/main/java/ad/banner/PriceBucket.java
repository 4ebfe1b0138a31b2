/*
 * Holds a top price and a map from price to the InterstitialAdController lists cached at that
 * price; only the map itself is thread-safe.
 */
package ad.banner;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PriceBucket {
    public float price = 0;
    public ConcurrentHashMap<Float, List<InterstitialAdController>> adsByPrice;

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setAdsByPrice(ConcurrentHashMap<Float, List<InterstitialAdController>> adsByPrice) {
        this.adsByPrice = adsByPrice;
    }

    public ConcurrentHashMap<Float, List<InterstitialAdController>> getAdsByPrice() {
        return adsByPrice;
    }
}

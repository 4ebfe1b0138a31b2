package ad.banner;

/** CAdView's slot for a helper of its own; nothing is kept in it yet. */
public class AdPlaceholder {
}

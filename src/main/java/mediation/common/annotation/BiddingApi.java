package mediation.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that serves a network's bidding (S2S tokens, prices).
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface BiddingApi {
}

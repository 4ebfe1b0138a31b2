package ad.adx;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on primitive doubles, rounded to four decimal places.
 */
public abstract class DecimalCalculator {
    public abstract int getCode();

    public abstract int getCount();

    public abstract String getLabel();

    /**
     * Divides the numbers and rounds the quotient to four decimal places.
     * Returns 0 when the divisor is 0.
     */
    public double divide2(double first, double scnd) {
        // Matches both 0.0 and -0.0.
        if (scnd == 0) return 0;
        // new BigDecimal(double) keeps the exact binary value, so 0.1 enters as
        // 0.1000000000000000055... Rounding applies to that value. NaN or infinite inputs throw
        // NumberFormatException.
        BigDecimal firstBig = new BigDecimal(first);
        BigDecimal scndBig = new BigDecimal(scnd);
        // Example: divide2(1, 3) returns 0.3333.
        return firstBig.divide(scndBig, 4, RoundingMode.HALF_DOWN).doubleValue();
    }

    /**
     * Multiplies the numbers and rounds the product to four decimal places.
     */
    public double multiply2(double fistNum, double secondNum) {
        BigDecimal b1 = new BigDecimal(fistNum);
        BigDecimal b2 = new BigDecimal(secondNum);
        double total = b1.multiply(b2).setScale(4, RoundingMode.HALF_DOWN).doubleValue();
        return total;
    }

    public int multiplyToInt(double fistNum, double secondNum) {
        BigDecimal b1 = new BigDecimal(fistNum);
        BigDecimal b2 = new BigDecimal(secondNum);
        // intValue drops the fraction after rounding, so multiplyToInt(2.5, 3) returns 7, not 8.
        int total = b1.multiply(b2).setScale(4, RoundingMode.HALF_DOWN)
                .intValue();
        return total;
    }
}

/*
 * Scales a span by a ratio: (end - start) * start2 / end2.
 */
package hardware.cpu;

public class RatioCalculator {
    public static double scale(double start, double end, double start2, double end2) {
        return (end - start) * start2 / end2;
    }
}

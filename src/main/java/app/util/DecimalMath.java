/*
 * Float arithmetic helpers that compute through BigDecimal and round each result to two decimals,
 * half up.
 */
package app.util;

import java.math.BigDecimal;

public class DecimalMath {

    public static float add2(float a, float b) {
        return round(new BigDecimal(a).add(new BigDecimal(b)).floatValue());
    }

    public static float subtract2(float a, float b) {
        return round(new BigDecimal(a).subtract(new BigDecimal(b)).floatValue());
    }

    public static float multiply2(float a, float b) {
        return round(new BigDecimal(a).multiply(new BigDecimal(b)).floatValue());
    }

    public static double divide2(double a, double b, int precision) throws IllegalAccessException {
        if (precision < 0) {
            throw new IllegalAccessException("精确度不能小\ufffd?");
        }
        // divide2(1, 3, 2) gives 0.33, and a zero divisor makes BigDecimal throw
        // ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), precision, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Rounds the float's shortest decimal text, not its exact binary value, so 2.345f, which
     * prints as 2.345, becomes 2.35.
     */
    public static float round(float a) {
        return new BigDecimal(Float.toString(a)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}

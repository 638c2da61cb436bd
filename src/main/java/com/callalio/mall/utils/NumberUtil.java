package com.callalio.mall.utils;

import java.math.BigDecimal;

/**
 * Money and number formatting for display. Amounts are rounded half-up to two places from their
 * decimal form, so 2.675 gives "2.68".
 */
public class NumberUtil {

    private static BigDecimal round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Two decimal places: 12.5 gives "12.50".
     */
    public static String money(double value) {
        return round(value).toPlainString();
    }

    /**
     * Two decimal places at most, trailing zeros dropped: 12.50 gives "12.5", 12.00 gives "12".
     */
    public static String moneyNoZero(double value) {
        BigDecimal b = round(value);
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    /**
     * Integer part of the rounded amount: 12.5 gives "12". Shown before a "." and moneyDecimals.
     */
    public static String moneyIntegerPart(double value) {
        return money(value).split("\\.")[0];
    }

    /**
     * The two decimal digits of the rounded amount: 12.5 gives "50".
     */
    public static String moneyDecimals(double value) {
        return money(value).split("\\.")[1];
    }

    /**
     * The value without a trailing ".0", for points: 100.0 gives "100", 2.5 gives "2.5".
     */
    public static String doubleNone(double value) {
        BigDecimal b = BigDecimal.valueOf(value);
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    /**
     * An amount typed or stored as text, shown with two decimal places: "12.3" gives "12.30".
     * Text that is not a number (empty, ".") counts as 0.
     */
    public static String moneyToString(String value) {
        double d = 0;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return money(d);
    }
}

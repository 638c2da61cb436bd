package com.callalio.mall.ui.goods.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on number strings for the cart totals, so sums of prices carry no
 * binary rounding. Results are plain decimal text: "0" + "2" gives "2", "12.5" x "2" gives "25.0".
 */
public class ShopCartUtil {

    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }
}

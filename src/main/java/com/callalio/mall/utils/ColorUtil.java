/*
 * Builds ARGB color ints in two ways. The parserColor overloads replace the alpha of a parsed or
 * given color. The blending methods mix two colors channel by channel for a fraction between them.
 */
package com.callalio.mall.utils;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {
    /**
     * 解析颜色值符串
     * @param s             颜色字符串,必须#开头,例如#FF0000
     * @param alphaF        alpha透明值
     */
    public static int parserColor(String s,int alphaF){
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        int color = Color.parseColor(s);
        int alpha = alphaF;
        // Only the RGB bytes are kept and the parsed alpha is dropped, so "#80FF0000" with alphaF
        // 255 gives 0xFFFF0000.
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = (color & 0x0000ff);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * 解析颜色值符串
     * @param c             颜色字符int
     * @param alphaF        alpha透明值
     */
    public static int parserColor(int c,int alphaF){
        int color = c;
        int alpha = alphaF;
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = (color & 0x0000ff);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * 解析颜色值符串
     * @param c             颜色字符int
     */
    public static int parserColor(final int c){
        int color = c;
        // Forces full opacity, so 0x00123456 becomes 0xFF123456.
        int alpha = 0xff;
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = (color & 0x0000ff);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * 解析颜色值符串
     * @param s             颜色字符串,必须#开头,例如#FF0000FF
     */
    public static int parserColor(String s){
        return Color.parseColor(s);
    }

    /**
     * 根据colorStart  colorend和百分比 返回颜色
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int colorStart, int colorEnd) {
        // colorStart and colorEnd are color resource ids, resolved through getColor, not color
        // ints.
        return evaluate(fraction, context.getResources().getColor(colorStart), context.getResources().getColor(colorEnd));
    }

    /**
     * Interpolates each channel linearly, truncating toward zero. For example, fraction 0.5 from
     * 0xFF000000 to 0xFFFFFFFF gives 0 + (int) 127.5 = 127 per channel, which is 0xFF7F7F7F.
     * Fractions outside 0 to 1 can push a channel past one byte.
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        return (startA + (int) (fraction * (endA - startA))) << 24
                | (startR + (int) (fraction * (endR - startR))) << 16
                | (startG + (int) (fraction * (endG - startG))) << 8
                | (startB + (int) (fraction * (endB - startB)));
    }
}

package com.ralrito.flbd.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp, sp, px转换工具类
 */
public class DimenUtils {

    private static final Resources sResource = Resources.getSystem();

    /**
     * dp转px
     * @param dpValue dp值
     * @return px值
     */
    public static float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, sResource.getDisplayMetrics());
    }

    /**
     * dp转px
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2pxInt(float dpValue) {
        return (int) dp2px(dpValue);
    }

    /**
     * sp转px
     * @param spValue sp值
     * @return px值
     */
    public static float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, sResource.getDisplayMetrics());
    }

    /**
     * sp转px
     * @param spValue sp值
     * @return px值
     */
    public static int sp2pxInt(float spValue) {
        return (int) sp2px(spValue);
    }


}

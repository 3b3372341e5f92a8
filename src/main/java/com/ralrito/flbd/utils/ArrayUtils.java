package com.ralrito.flbd.utils;

import java.util.List;

/**
 * 数组相关操作工具类
 * <ul>
 * <li>验证数组是否为null或者空</li>
 * <li>获取循环数组的前一个值或者后一个值</li>
 * </ul>
 */

public class ArrayUtils {
    /**
     * Static helpers only. Throwing blocks instantiation even through reflection.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * Return whether source array is null or zero length.
     *
     * @param source The source array.
     * @param <V>    The value type.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static <V> boolean isEmpty(final V[] source) {
        return source == null || source.length == 0;
    }

    /**
     * Returns the value previous to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the first element in {@code sourceArray}, return {@code defaultValue}
     * by params {@code defaultValue} if {@code isCircular} is false, return last element in
     * {@code sourceArray} if {@code isCircular} is true.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param defaultValue The defaultValue.
     * @param isCircular   if {@code isCircular}.
     * @param <V>          The value type.
     * @return the value, or {@code defaultValue} if {@code sourceArray} is null or empty
     */
    public static <V> V getLast(final V[] sourceArray, final V currentValue, final V defaultValue, final boolean isCircular) {
        // A null or empty array returns defaultValue without searching.
        if (isEmpty(sourceArray)) {
            return defaultValue;
        }
        // -1 means currentValue was not found.
        int index = -1;
        for (int i = 0; i < sourceArray.length; i++) {
            // With duplicates the first match wins: in {A, B, A}, currentValue A is taken as index
            // 0.
            if (ObjectUtils.isEquals(currentValue, sourceArray[i])) {
                index = i;
                break;
            }
        }
        // A value not in the array returns defaultValue whatever isCircular is.
        if (index == -1) {
            return defaultValue;
        }
        // Wrap-around: in {1, 2, 3} with currentValue 1, circular gives 3 and non-circular gives
        // defaultValue.
        if (index == 0) {
            return isCircular ? sourceArray[sourceArray.length - 1] : defaultValue;
        }
        return sourceArray[index - 1];
    }

    /**
     * Returns the value next to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the last element in {@code sourceArray}, return {@code defaultValue}
     * by params {@code defaultValue} if {@code isCircular} is false, return first element in
     * {@code sourceArray} if {@code isCircular} is true.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param defaultValue The defaultValue.
     * @param isCircular   if {@code isCircular}.
     * @param <V>          The value type.
     * @return the value, or {@code defaultValue} if {@code sourceArray} is null or empty
     */
    public static <V> V getNext(final V[] sourceArray, final V currentValue, final V defaultValue, final boolean isCircular) {
        if (isEmpty(sourceArray)) {
            return defaultValue;
        }
        // -1 means currentValue was not found.
        int index = -1;
        for (int i = 0; i < sourceArray.length; i++) {
            if (ObjectUtils.isEquals(currentValue, sourceArray[i])) {
                index = i;
                break;
            }
        }
        // A value not in the array returns defaultValue whatever isCircular is.
        if (index == -1) {
            return defaultValue;
        }
        // Wrap-around: in {1, 2, 3} with currentValue 3, circular gives 1 and non-circular gives
        // defaultValue.
        if (index == sourceArray.length - 1) {
            return isCircular ? sourceArray[0] : defaultValue;
        }
        return sourceArray[index + 1];
    }

    /**
     * Returns the value previous to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the first element in {@code sourceArray}, return {@code null}
     * if {@code isCircular} is false, return last element in
     * {@code sourceArray} if {@code isCircular} is true.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param isCircular   if {@code isCircular}.
     * @param <V>          The value type.
     * @return the value
     */
    @SuppressWarnings("unused")
    public static <V> V getLast(final V[] sourceArray, final V currentValue, final boolean isCircular) {
        // null plays the default, so a null result cannot tell "not found" from a null element.
        return getLast(sourceArray, currentValue, null, isCircular);
    }

    /**
     * Returns the value next to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the last element in {@code sourceArray}, return the first element in
     * {@code sourceArray} if {@code isCircular} is true, return {@code null} if
     * {@code isCircular} is false.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param isCircular   if {@code isCircular}.
     * @param <V>          The value type.
     * @return the value
     */
    public static <V> V getNext(final V[] sourceArray, final V currentValue, final boolean isCircular) {
        // null plays the default, so a null result cannot tell "not found" from a null element.
        return getNext(sourceArray, currentValue, null, isCircular);
    }

    /**
     * Returns the value previous to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the first element in {@code sourceArray}, return same as
     * {@code defaultValue} if {@code isCircular} is false, return last element in
     * {@code sourceArray} if {@code isCircular} is true.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param defaultValue The defaultValue.
     * @param isCircular   if {@code isCircular}.
     * @return the value
     * @throws IllegalArgumentException If the {@code sourceArray} is empty.
     */
    @SuppressWarnings("unused")
    public static long getLast(final long[] sourceArray, final long currentValue, final long defaultValue, final boolean isCircular) {
        // Unlike the generic form, an empty primitive array throws, and a null array fails on
        // .length.
        if (sourceArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        // currentValue and defaultValue are autoboxed to Long for the generic lookup, and the
        // result is unboxed.
        return getLast(ObjectUtils.transformLongArray(sourceArray), currentValue, defaultValue, isCircular);
    }

    /**
     * Returns the value next to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the last element in {@code sourceArray}, return the first element in
     * {@code sourceArray} if {@code isCircular} is true, return {@code defaultValue} if
     * {@code isCircular} is false.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param defaultValue The defaultValue.
     * @param isCircular   if {@code isCircular}.
     * @return the value
     * @throws IllegalArgumentException If the {@code sourceArray} is empty.
     */
    public static long getNext(final long[] sourceArray, final long currentValue, final long defaultValue, final boolean isCircular) {
        // An empty array throws here instead of returning defaultValue.
        if (sourceArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(sourceArray), currentValue, defaultValue, isCircular);
    }

    /**
     * Returns the value previous to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the first element in {@code sourceArray}, return {@code defaultValue}
     * if {@code isCircular} is false, return last element in {@code sourceArray} if
     * {@code isCircular} is true.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param defaultValue The defaultValue.
     * @param isCircular   if {@code isCircular}.
     * @return the value
     * @throws IllegalArgumentException If the {@code sourceArray} is empty.
     */
    @SuppressWarnings("unused")
    public static int getLast(final int[] sourceArray, final int currentValue, final int defaultValue, final boolean isCircular) {
        // Same empty-array rule as the long variants.
        if (sourceArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        // Values are autoboxed to Integer for the generic lookup, and the result is unboxed.
        return getLast(ObjectUtils.transformIntArray(sourceArray), currentValue, defaultValue, isCircular);
    }

    /**
     * Returns the value next to {@code currentValue} in {@code sourceArray}. If
     * {@code currentValue} is the last element in {@code sourceArray}, return the first element in
     * {@code sourceArray} if {@code isCircular} is true, return {@code defaultValue} if
     * {@code isCircular} is false.
     *
     * @param sourceArray  The source array.
     * @param currentValue The currentValue.
     * @param defaultValue The defaultValue.
     * @param isCircular   if {@code isCircular}.
     * @return the value
     * @throws IllegalArgumentException If the {@code sourceArray} is empty.
     */
    @SuppressWarnings("unused")
    public static int getNext(final int[] sourceArray, final int currentValue, final int defaultValue, final boolean isCircular) {
        // An empty array throws here instead of returning defaultValue.
        if (sourceArray.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(sourceArray), currentValue, defaultValue, isCircular);
    }


    /**
     * Joins with commas and no spaces: ["a", "b", "c"] gives "a,b,c". An empty list gives "", a
     * null list throws, and null elements appear as "null".
     */
    public static String listToString(List<String> listData) {
        String ss = "";
        if (listData.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listData.size(); i++) {
                sb.append(listData.get(i));
                // The separator goes only between elements, so there is no trailing comma.
                if (i != listData.size() - 1) {
                    sb.append(",");
                }
            }
            ss = sb.toString();
        }
        return ss;
    }
}

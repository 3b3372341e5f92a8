/*
 * Null-safe equality, plus boxing copies of primitive arrays.
 */
package com.ralrito.flbd.utils;

public class ObjectUtils {

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual != null && actual.equals(expected));
    }

    /**
     * Copies element by element, with autoboxing, into a new array of the same length; an empty
     * source gives an empty array and a null source throws.
     */
    public static Long[] transformLongArray(long[] source) {
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }
}

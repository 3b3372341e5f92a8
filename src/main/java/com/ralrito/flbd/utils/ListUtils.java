package com.ralrito.flbd.utils;

import java.util.List;

public class ListUtils {

    /**
     * True for a null list as well as for one with no elements.
     */
    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.size() == 0;
    }
}

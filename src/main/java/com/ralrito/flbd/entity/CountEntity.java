package com.ralrito.flbd.entity;

/**
 * Single counter from getMyCollCount and getMyForumCount. count is a String because MineFragment
 * passes it straight to setText; an int there would be read as a resource id.
 */
public class CountEntity {
    private String count;

    public String getCount() {
        return count;
    }
}

package com.ralrito.flbd.entity;

/**
 * Feedback row from getSuggest; detail is the text sent to addSuggest.
 */
public class FeedBackEntity {
    private String detail;

    public String getDetail() {
        return detail;
    }
}

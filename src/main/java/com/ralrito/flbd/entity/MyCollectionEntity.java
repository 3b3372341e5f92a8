package com.ralrito.flbd.entity;

/**
 * Favourite row from getMyColl. It carries only the law's id and title; ActMyCollection builds a
 * LawEntity from lawId to open the detail.
 */
public class MyCollectionEntity {
    private String lawId;
    private String lawTitle;

    public String getLawId() {
        return lawId;
    }

    public String getLawTitle() {
        return lawTitle;
    }
}

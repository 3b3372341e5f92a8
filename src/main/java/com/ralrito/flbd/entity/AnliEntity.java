package com.ralrito.flbd.entity;

/**
 * Case analysis from getCaseAnalysis, passed to ActAnliDetail as the "item" extra, so it stays
 * Serializable through IEntity.
 */
public class AnliEntity implements IEntity {
    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}

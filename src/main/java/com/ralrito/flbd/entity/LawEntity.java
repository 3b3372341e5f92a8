/*
 * Holds one law record. ActInfoList puts it into the intent extra "item", and ActInfoDetail reads
 * it with getSerializableExtra, which works because IEntity extends Serializable. ActInfoDetail
 * then sends its id to the server and shows getLawDetailInfo and getTitle from the first element
 * of the reply.
 */
package com.ralrito.flbd.entity;

public class LawEntity implements IEntity {
    /**
     * This id, not lawId, is what ActInfoDetail sends in its detail, collection-state and
     * add-or-remove requests.
     */
    private String id;
    private String lawId;
    private String title;
    /**
     * Kept as a String. Nothing here checks or converts its value.
     */
    private String isUsed;
    private Bean enumMap;
    private String lawDetailInfo;
    private String lawTitle;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLawDetailInfo() {
        return lawDetailInfo;
    }

    public String getLawTitle() {
        return lawTitle;
    }

    public void setLawTitle(String lawTitle) {
        this.lawTitle = lawTitle;
    }

    public void setLawDetailInfo(String lawDetailInfo) {
        this.lawDetailInfo = lawDetailInfo;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public Bean getEnumMap() {
        return enumMap;
    }

    public void setEnumMap(Bean enumMap) {
        this.enumMap = enumMap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Inner, non-static class, so each instance is tied to an enclosing LawEntity. Its two fields
     * are private and have no accessors.
     */
    public class Bean implements IEntity {
        private String dictType;
        private String isUsed;
    }
}

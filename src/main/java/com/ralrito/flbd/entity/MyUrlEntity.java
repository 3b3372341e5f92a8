/*
 * Serializable record with an address name, IP info, law name, lock flag, sort order and the id,
 * name and time of its last update. Every field has a plain getter and setter that store the value
 * unchanged. It also carries an EnumMapBean, which has its own islock value stored as a String.
 * The int islock on this class and the String islock on the nested bean are separate fields, and
 * nothing here keeps them in step.
 */
package com.ralrito.flbd.entity;

public class MyUrlEntity implements IEntity {
    private String addressName;
    /**
     * Nested object. Its islock is text, unlike the int field of the same name on this class.
     */
    private EnumMapBean enumMap;
    private String id;
    private String ipInfo;
    /**
     * A primitive int, so it is 0 until a setter or deserializer assigns it.
     */
    private int islock;
    private String lawName;
    /**
     * Stored only. No sorting by this value happens in this class.
     */
    private int sortOrder;
    private String updateId;
    private String updateName;
    /**
     * Kept as a String, with no parsing or time-zone handling here.
     */
    private String updateTime;

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public EnumMapBean getEnumMap() {
        return enumMap;
    }

    public void setEnumMap(EnumMapBean enumMap) {
        this.enumMap = enumMap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpInfo() {
        return ipInfo;
    }

    public void setIpInfo(String ipInfo) {
        this.ipInfo = ipInfo;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested class, so it can be built without an enclosing MyUrlEntity, unlike
     * LawEntity.Bean. Implementing IEntity keeps it Serializable along with its owner.
     */
    public static class EnumMapBean implements IEntity {
        private String islock;

        public String getIslock() {
            return islock;
        }

        public void setIslock(String islock) {
            this.islock = islock;
        }
    }
}

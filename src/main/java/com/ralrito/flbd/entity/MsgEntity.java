/*
 * Serializable record with a back count, forum name and info, id, last-edit time and user name.
 * Each of the six private fields has a plain getter and setter that store or return the value as
 * given, with no checks.
 */
package com.ralrito.flbd.entity;

public class MsgEntity implements IEntity {
    /**
     * A primitive int, so it reads 0 until set, while the String fields start as null.
     */
    private int backNum;
    private String forumInfo;
    private String forumName;
    private String id;
    /**
     * Kept as text. Nothing here parses it into a date or time.
     */
    private String lastedittime;
    private String userName;

    public String getForumInfo() {
        return forumInfo;
    }

    public void setForumInfo(String forumInfo) {
        this.forumInfo = forumInfo;
    }

    public int getBackNum() {
        return backNum;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastedittime() {
        return lastedittime;
    }

    public void setLastedittime(String lastedittime) {
        this.lastedittime = lastedittime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

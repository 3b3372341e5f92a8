package com.ralrito.flbd.entity;

/**
 * Forum reply from getForumDetail and getMyForumDetail. detail holds the text that addForumDetail
 * sent as addInfo; lastedittime is kept as an unparsed String.
 */
public class CommentEntity {
    private String userName;
    private String lastedittime;
    private String detail;

    public String getUserName() {
        return userName;
    }

    public String getLastedittime() {
        return lastedittime;
    }

    public String getDetail() {
        return detail;
    }
}

package com.ralrito.flbd.entity;

import com.ralrito.flbd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner item for FirstFragment's ImageAdapter: an image resource and a caption. Built locally,
 * never read from the server.
 */
public class DataBean {
    private Integer imageRes;
    private String title;

    public DataBean(Integer imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The home banner's items, in display order.
     */
    public static List<DataBean> getTestData2() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.mipmap.ic_launcher, "法律法规分类查询"));
        list.add(new DataBean(R.mipmap.ic_launcher, "收藏常用法规，参与论坛交流"));
        return list;
    }
}

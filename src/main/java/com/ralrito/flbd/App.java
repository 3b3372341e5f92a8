/*
 * Holds process-wide state: onCreate stores the instance for the static getInstance and
 * initialises the blankj Utils that the toast and keyboard helpers rely on. The account, menus and
 * links are plain fields that other screens set and read.
 */
package com.ralrito.flbd;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.MyUrlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: holds the logged-in account and the menus and links loaded at login.
 */
public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance must not be used before the Application is created.
     */
    private static App instance;
    private String account;
    private List<DictInfo> menus = new ArrayList<>();
    private List<MyUrlEntity> urls = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<DictInfo> getMenus() {
        return menus;
    }

    public void setMenus(List<DictInfo> menus) {
        this.menus = menus;
    }

    public List<MyUrlEntity> getUrls() {
        return urls;
    }

    public void setUrls(List<MyUrlEntity> urls) {
        this.urls = urls;
    }
}

/*
 * Holds one display row: a name, a timer string, a listenUser string and a boolean flag, all four
 * set by the only constructor. The constructor takes them as name, timer, listenUser, isListener,
 * which is not the order they are declared in. Three of them are Strings, so passing them swapped
 * still compiles.
 */
package com.jd.jt2.app.bean;

public class MusicPopRvDataBean {

    private String listenUser;//收听人数
    private boolean isListener;
    private String name;
    private String timer;

    public MusicPopRvDataBean(String name, String timer, String listenUser, boolean isListener) {
        this.name = name;
        this.timer = timer;
        this.listenUser = listenUser;
        this.isListener = isListener;
    }

    public String getListenUser() {
        return listenUser;
    }

    public String getName() {
        return name;
    }

    public String getTimer() {
        return timer;
    }

    public boolean isListener() {
        return isListener;
    }

    public void setListenUser(String listenUser) {
        this.listenUser = listenUser;
    }

    public void setListener(boolean listener) {
        isListener = listener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}

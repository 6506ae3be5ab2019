/*
 * Describes one home tab by its title, two icon resource ints and the ThemeColor used for the
 * status bar. The constructor sets all four values at once, and the setters replace them one at a
 * time.
 */
package com.jd.jt2.app.bean;

import app.common.event.ThemeColor;

public class HomeTabLayoutBean {
    private int icon;

    private int iconSelect;

    private ThemeColor statusBarColor;

    private String title;

    /**
     * Argument order is title, icon, iconSelect, statusBarColor; icon and iconSelect are both int,
     * so swapping them compiles without error.
     */
    public HomeTabLayoutBean (String title, int icon, int iconSelect, ThemeColor statusBarColor) {
        this.title = title;
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.statusBarColor = statusBarColor;
    }


    public int getIcon () {
        return icon;
    }


    public int getIconSelect () {
        return iconSelect;
    }


    public ThemeColor getStatusBarColor () {
        return statusBarColor;
    }


    public String getTitle () {
        return title;
    }


    public void setIcon (int icon) {
        this.icon = icon;
    }


    public void setIconSelect (int iconSelect) {
        this.iconSelect = iconSelect;
    }


    public void setStatusBarColor (ThemeColor statusBarColor) {
        this.statusBarColor = statusBarColor;
    }


    public void setTitle (String title) {
        this.title = title;
    }

}

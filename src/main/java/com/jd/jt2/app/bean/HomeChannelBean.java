/*
 * Describes one home-screen channel or layout cell: its function code and name, icon, cover and
 * link URLs, grid span, layout id and a channel flag. Each constructor fills a different subset of
 * these. Equality covers only five of the display fields.
 */
package com.jd.jt2.app.bean;

import androidx.annotation.Nullable;

import java.util.Objects;

public class HomeChannelBean {
    public String coverImgUrl;

    public String displayType;

    public String funcCode = "";

    public String funcName = "";

    public String iconUrl;

    public String linkUrl = "";

    public int spanSize;

    public int layoutId;

    public boolean isChannel;

    public HomeChannelBean() {
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // A null argument or a different runtime class gives false, so a subclass instance never
        // equals a plain HomeChannelBean.
        if (o == null || getClass() != o.getClass()) return false;
        HomeChannelBean that = (HomeChannelBean) o;
        // linkUrl, spanSize, layoutId and isChannel are left out: two beans made by the
        // three-argument constructor with spanSize 1 and 4 compare equal, because their five
        // compared fields hold the same defaults.
        return Objects.equals(that.funcName, funcName)
                && Objects.equals(that.funcCode, funcCode)
                && Objects.equals(that.iconUrl, iconUrl)
                && Objects.equals(that.displayType, displayType)
                && Objects.equals(that.coverImgUrl, coverImgUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so beans that are equal always get the same
        // hash.
        return Objects.hash(funcName, funcCode, iconUrl, displayType, coverImgUrl);
    }

    public HomeChannelBean(String funcName, String funcCode) {
        this.funcName = funcName;
        this.funcCode = funcCode;
    }

    public HomeChannelBean(int spanSize, int layoutId, boolean isChannel) {
        this.spanSize = spanSize;
        this.layoutId = layoutId;
        this.isChannel = isChannel;
    }

    public HomeChannelBean(String funcName, String funcCode, String linkUrl, int spanSize, int layoutId, boolean isChannel) {
        this.funcName = funcName;
        this.funcCode = funcCode;
        this.linkUrl = linkUrl;
        this.spanSize = spanSize;
        this.layoutId = layoutId;
        this.isChannel = isChannel;
    }
}

/*
 * Community feed item: category, article, author head image and nickname, int flags isV and isOrg,
 * and host user id.
 */
package com.jd.jr.stock.core.community.bean.topic;

public class CommunityInfo {
    public int category;
    public DynamicBean article;
    public String userHeadImage;
    public String nickName;
    public int isV;
    public int isOrg;
    public String hostUserId;
}

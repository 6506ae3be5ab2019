package com.jd.jr.stock.core.community.bean.topic;

public class CommunityInfo {
    public int category;
    public String article;
    public String userHeadImage;
    public String nickName;
    public String isV;
    public String isOrg;
    public String hostUserId;
}

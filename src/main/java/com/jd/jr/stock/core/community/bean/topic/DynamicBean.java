/*
 * Builds a feed entry for a post the current user has just published, and wraps an entry as a
 * category-3 CommunityInfo. getPostDynamic fills the author fields from the cached
 * StockUtils2.userInfo. It falls back to "" or 0 whenever that object, its data or the field is
 * null, then stamps the current time with zeroed counters and replies allowed. transToUserLiveBean
 * turns the isV text back into two integer flags.
 */
package com.jd.jr.stock.core.community.bean.topic;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.jd.jr.stock.core.bean.UserInfoBean;

import java.io.Serializable;
import java.util.List;

import app.prefs.StockUtils2;
import lib.stock.mobile.common.core.user.UserInfoUtils;

/**
 * 动态内容Bean
 */
public class DynamicBean implements Serializable {

    public String id; // 动态ID
    public String title; // 标题
    public String content; // 摘要
    public String type; // 动态类型
    public String nickName; // 用户昵称
    public String userImg; // 用户头像地址
    public String isV;
    public String creator; // 用户ID
    public int replyNum; // 评论数
    public int sayGoodNum; // 点赞数
    public int isSayGood; // 是否点过赞0-否 1-是
    public int topStatus; // 是否置顶0-否 1-是
    public int isReply; // 是否允许回复
    public String jumpUrl; // 动态跳转URL
    public String sceneName; // 动态场景名称
    @Nullable
    public List<Target> labelJson;
    @Nullable
    public JsonObject sceneJump; // 舆情资讯跳转数据
    public long pubTime; // 发布时间
    public boolean hasRead; // 是否已读

    public static DynamicBean getPostDynamic(String id, String content, String jumpUrl, List<Target> labelJson) {
        DynamicBean dynamic = new DynamicBean();
        dynamic.id = id;
        dynamic.type = "4";
        UserInfoBean nameBean = StockUtils2.userInfo;
        UserInfoBean.UserInfo nameData;
        String nickName;
        // Each check assigns as it goes, so the cached nickname is kept only when all three links
        // are non-null; otherwise the empty fallback applies.
        if (nameBean == null || (nameData = nameBean.data) == null || (nickName = nameData.nickName) == null) {
            nickName = "";
        }
        dynamic.nickName = nickName;
        dynamic.content = content;
        dynamic.replyNum = 0;
        dynamic.sayGoodNum = 0;
        dynamic.title = "";
        UserInfoBean imageBean = StockUtils2.userInfo;
        UserInfoBean.UserInfo imageData;
        String userHeadImage;
        if (imageBean == null || (imageData = imageBean.data) == null || (userHeadImage = imageData.userHeadImage) == null) {
            userHeadImage = "";
        }
        dynamic.userImg = userHeadImage;
        UserInfoBean typeBean = StockUtils2.userInfo;
        UserInfoBean.UserInfo typeData;
        int userType;
        if (typeBean != null && (typeData = typeBean.data) != null) {
            userType = typeData.userType;
        } else {
            userType = 0;
        }
        // User type is stored as decimal text, e.g. userType 2 becomes "2", which
        // transToUserLiveBean later compares against.
        dynamic.isV = userType + "";
        dynamic.creator = UserInfoUtils.getUserId();
        dynamic.topStatus = 0;
        dynamic.pubTime = System.currentTimeMillis();
        dynamic.isSayGood = 0;
        dynamic.isReply = 1;
        dynamic.jumpUrl = jumpUrl;
        dynamic.labelJson = labelJson;
        return dynamic;
    }

    public CommunityInfo transToUserLiveBean() {
        CommunityInfo info = new CommunityInfo();
        info.category = 3;
        info.article = this;
        info.userHeadImage = this.userImg;
        info.nickName = this.nickName;
        // Any isV other than "0", null included, counts as verified, and "2" also marks an
        // organisation: "2" gives isV 1 and isOrg 1, "1" gives 1 and 0.
        info.isV = !"0".equals(this.isV) ? 1 : 0;
        info.isOrg = "2".equals(this.isV) ? 1 : 0;
        info.hostUserId = creator;
        return info;
    }
}

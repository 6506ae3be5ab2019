/*
 * Holds one interaction record in public mutable fields, plus a nested CommBean for each comment.
 * Nothing here provides accessors or checks.
 */
package com.jd.jt2.app.bean;

import java.util.ArrayList;
import java.util.List;

public class HuDongBean {
    public String infoId = "";
    public String mainTitle = "";
    public String trailContent = "";
    public String interactionIntroduce = "";
    public String interviewAnswer = "";
    public int interactionType;
    public String owner = "";
    public String headImg = "";
    public String journalist = "";
    public String interviewee = "";
    public int issuerDttm;
    public String issuerDttmStr = "";
    public int thumbsupCnt;
    /**
     * thumbsupStatus has no initialiser, so it is null until set, while the String fields around
     * it start as empty strings.
     */
    public String thumbsupStatus;
    public int status;
    public int createDttm;
    public String createUser = "";
    public String createUserName = "";
    public String isCollection = "";
    public String isFollow = "";
    public int participantsCnt;
    public int readCnt;
    public int shareCut;


    /**
     * Both lists start empty rather than null.
     */
    public List<CommBean> commentInfoDtos = new ArrayList<>();
    public List<String> headImgList = new ArrayList<>();

    public static class CommBean {
        public String commentId = "";
        public String content = "";
        public String userId = "";
        /**
         * A String here, whereas the outer record's createDttm is an int.
         */
        public String createDttm = "";
        public String userName = "";
        public String thumbsupStatus = "";
        public int thumbsupCnt;
        public int total;

    }
}

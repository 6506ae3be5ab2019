/*
 * Public-field topic record. The strings and headImgList start empty, not null, while issuerDttm
 * and participantsCnt default to 0.
 */
package com.jd.jt2.app.bean;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicBean {
    public String mainTitle = "";
    public String trailContent = "";
    public String infoId = "";
    public String interactionIntroduce = "";
    public int issuerDttm;
    public int participantsCnt;
    public List<String> headImgList = new ArrayList<>();
}

/*
 * Pairs a data type and title with a list of ReViewHDataBean, all set at construction and
 * replaceable by setters.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class TopicDataBean {
    private String dataType;
    private String title;
    private List<ReViewHDataBean> rvHData;



    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getRvHData.
     */
    public TopicDataBean(String dataType,String title,List<ReViewHDataBean> rvHData){

        this.dataType = dataType;
        this.title = title;
        this.rvHData = rvHData;

    }

    public String getDataType() {
        return dataType;
    }

    public List<ReViewHDataBean> getRvHData() {
        return rvHData;
    }

    public String getTitle() {
        return title;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setRvHData(List<ReViewHDataBean> rvHData) {
        this.rvHData = rvHData;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}

/*
 * Public-field project record. Every field, including intervalNum and articleCnt, is a String that
 * starts empty.
 */
package com.jd.jt2.app.bean;

public class NewsProjectBean {
    public String coverImgUrl="";
    public String funcCode="";
    public String parentFuncCode="";
    public String intervalNum="";
    public String funcName="";
    public String articleCnt="";
}

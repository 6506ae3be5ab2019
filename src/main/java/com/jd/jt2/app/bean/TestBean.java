/*
 * Holder with two public fields and no accessors.
 */
package com.jd.jt2.app.bean;

/**
 * 专用于测试
 */

public class TestBean {

    /**
     *  itenType:
     *  1 图
     *  2 视频 ,
     *  3 PK类型
     *
     */
    public int itenType;

    public String commentId;

    /**
     * Leaves itenType at 0, none of the listed values.
     */
    public TestBean(){}

    public TestBean(int itenType){
        this.itenType = itenType;
    }

}

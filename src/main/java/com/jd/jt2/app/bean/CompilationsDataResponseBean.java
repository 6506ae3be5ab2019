/*
 * Carries a List of CompilationsDataBean. getData and setData read and write the field named
 * CompilationsList directly.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class CompilationsDataResponseBean extends BaseResponseBean {

    /**
     * 专题列表
     */
    private List<CompilationsDataBean> CompilationsList;

    public List<CompilationsDataBean> getData() {
        return CompilationsList;
    }

    public void setData(List<CompilationsDataBean> data) {
        this.CompilationsList = data;
    }
}

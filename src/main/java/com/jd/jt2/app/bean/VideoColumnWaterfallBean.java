/*
 * Wraps a list of VideoFindBean, settable by constructor or setter, and copies itself through
 * clone.
 */
package com.jd.jt2.app.bean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 视频专栏视频 列表实体
 */

public class VideoColumnWaterfallBean {
    public VideoColumnWaterfallBean() {
    }


    public VideoColumnWaterfallBean(List<VideoFindBean> waterfallBean) {
        this.waterfallBean = waterfallBean;
    }

    /**
     *  视频专栏内容对象
     */

    private List<VideoFindBean> waterfallBean;

    public List<VideoFindBean> getWaterfallBean() {
        return waterfallBean;
    }

    public void setWaterfallBean(List<VideoFindBean> waterfallBean) {
        this.waterfallBean = waterfallBean;
    }

    /**
     * @return 持有同一列表的新实例
     */

    @NonNull
    @Override
    public VideoColumnWaterfallBean clone() {
        // Builds the copy with the list constructor instead of super.clone, so the class needs no
        // Cloneable and no CloneNotSupportedException handling.
        return new VideoColumnWaterfallBean(this.waterfallBean);
    }

}

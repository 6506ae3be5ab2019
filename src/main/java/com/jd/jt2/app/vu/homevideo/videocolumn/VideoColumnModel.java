/*
 * Raw model with no presenter type; it only runs the base model's constructor.
 */
package com.jd.jt2.app.vu.homevideo.videocolumn;

import com.jd.jt2.lib.mvp.BaseModel;

public class VideoColumnModel extends BaseModel {
    public VideoColumnModel() {
        super();
    }
}

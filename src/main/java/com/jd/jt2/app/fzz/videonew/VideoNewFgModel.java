/*
 * Model with no state; its empty constructor changes nothing set by raw BaseModel.
 */
package com.jd.jt2.app.fzz.videonew;

import com.jd.jt2.lib.mvp.BaseModel;

public class VideoNewFgModel extends BaseModel {

    public VideoNewFgModel() {

    }

}

/*
 * Model with no state; its empty constructor changes nothing set by raw BaseModel.
 */
package com.jd.jt2.app.fzz.vip;

import com.jd.jt2.lib.mvp.BaseModel;

public class VipFgModel extends BaseModel {

    public VipFgModel() {

    }
}

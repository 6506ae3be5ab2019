/*
 * Model with no state; its empty constructor changes nothing set by raw BaseModel.
 */
package com.jd.jt2.app.vu.home.detail;

import com.jd.jt2.lib.mvp.BaseModel;

public class RecyclerPagerModel extends BaseModel {

    public RecyclerPagerModel() {

    }

}

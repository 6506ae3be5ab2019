/*
 * Declares a BaseModel subclass in the rejectDetail package with no members, adding nothing to
 * BaseModel.
 */
package com.jd.jt2.app.vu.rejectDetail;

import com.jd.jt2.lib.mvp.BaseModel;

public class RejectDetailModel extends BaseModel {
}

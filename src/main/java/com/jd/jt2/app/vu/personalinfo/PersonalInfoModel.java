/*
 * Declares a BaseModel subclass in the personalinfo package with no members, so all behavior comes
 * from BaseModel.
 */
package com.jd.jt2.app.vu.personalinfo;

import com.jd.jt2.lib.mvp.BaseModel;

public class PersonalInfoModel extends BaseModel {
}

/*
 * Model with no members of its own; all behaviour comes from the raw BaseModel type.
 */
package com.jd.jt2.app.fragment.fzz.recomm;

import com.jd.jt2.lib.mvp.BaseModel;

public class HomeNewsFgModel extends BaseModel {
}

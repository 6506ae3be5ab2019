/*
 * Presenter typed to MemberView and MemberMode; all of its behaviour comes from BasePresenter.
 */
package app.member.view;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.member.MemberMode;

public class MemberPresenter extends BasePresenter<MemberView, MemberMode> {
}

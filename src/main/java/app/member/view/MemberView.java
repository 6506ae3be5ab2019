/*
 * View contract that adds finishWithResult, which the member form implements to close with a
 * result.
 */
package app.member.view;

import app.mvp.BaseView;

public interface MemberView extends BaseView {
    void finishWithResult();
}

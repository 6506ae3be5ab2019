/*
 * Passes the feedback presenter straight to the base model constructor and adds no behaviour of
 * its own.
 */
package com.jd.jt2.app.vu.messagecenter.feedback;

import app.messagecenter.feedback.FeedbackPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class FeedbackModel extends BaseModel<FeedbackPresenter> {
    public FeedbackModel(FeedbackPresenter presenter){
        super(presenter);
    }
}

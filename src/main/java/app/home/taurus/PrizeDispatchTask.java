/*
 * Hands a prize response's data to the screen: it reaches the TaurusPresenter through the model's
 * presenter field and, if that presenter still holds a view, calls showPrizes, which queues
 * message 703 on the fragment's handler.
 */
package app.home.taurus;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusPrizeBean;
import com.jd.jt2.app.bean.TaurusPrizeResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class PrizeDispatchTask implements Action {
  public final TaurusPrizeResponseBean response;
  
  public final DalmeVikModel model;
  
  public PrizeDispatchTask(DalmeVikModel dalmeVikModel, TaurusPrizeResponseBean prizeResponse) {
    this.model = dalmeVikModel;
    this.response = prizeResponse;
  }
  
  @Override
  public final void run() {
    BaseModel baseModel = this.model;
    TaurusPrizeResponseBean prizeResponse = this.response;
    BasePresenter basePresenter = (TaurusPresenter)baseModel.presenter;
    List<TaurusPrizeBean> data = prizeResponse.getData();
    BaseView view = basePresenter.view;
    // Delivery is skipped when the presenter has no view attached.
    if (view != null)
      ((TaurusView)view).showPrizes(data); 
  }
}

package app.manage;

import app.util.ErrorUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.appmanage.managerfinish.ManagerEditModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
  public final ManagerEditModel model;

  public ErrorConsumer(ManagerEditModel managerEditModel) {
    model = managerEditModel;
  }

  /**
   * Errors go to ErrorUtils with the screen's context, and the action passed along does nothing.
   */
  @Override
  public final void accept(Object obj) {
    BaseModel baseModel = model;
    ErrorUtils.handleError(AppApplication.getTopActivity(), ((Throwable) obj), EmptyAction.INSTANCE);
  }
}

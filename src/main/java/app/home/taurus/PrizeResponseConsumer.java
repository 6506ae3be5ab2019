/*
 * Receives the parsed prize response from the request subscribed on the io scheduler and passes it
 * to NetworkClient.checkBeanResult together with a PrizeDispatchTask and the shared
 * ReturnErrorLogger2 instance.
 */
package app.home.taurus;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TaurusPrizeResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class PrizeResponseConsumer implements Consumer {
  public final DalmeVikModel model;
  
  public PrizeResponseConsumer(DalmeVikModel dalmeVikModel) {
    this.model = dalmeVikModel;
  }
  
  @Override
  public final void accept(Object value) {
    DalmeVikModel dalmeVikModel = this.model;
    TaurusPrizeResponseBean response = (TaurusPrizeResponseBean)value;
    NetworkClient.checkBeanResult(response, new PrizeDispatchTask(dalmeVikModel, response), ReturnErrorLogger2.instance);
  }
}

package app.home.news;

import com.jd.jt2.app.bean.HomeDataBean;
import com.jd.jt2.app.bean.InfoFunctionResponseBean;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Joins the function-entry response into the home page, so HomeDataConsumer gets one bean whose
 * list holds the entries that showHomeData puts first.
 */
public final class HomeDataZipper implements BiFunction<InfoFunctionResponseBean, HomeDataBean, HomeDataBean> {
    public static final HomeDataZipper INSTANCE = new HomeDataZipper();

    @Override
    public HomeDataBean apply(InfoFunctionResponseBean functionBean, HomeDataBean homeDataBean) {
        homeDataBean.setList(functionBean.getData());
        return homeDataBean;
    }
}

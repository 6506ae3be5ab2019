/*
 * Contract through which the data task hands an institution list to the screen.
 */
package app.org.list;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.InstitutionListBean;

import java.util.List;

public interface OrgListView extends BaseView {
    void setListData(List<InstitutionListBean> beanList);
}

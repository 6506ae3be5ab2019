/*
 * Toggles the second sub-type (index 1) of a filter choice when it is clicked. When the toggle
 * turns it on, its value is copied into both defaultStr and choose of the ChooseBean. Turning it
 * off leaves those two fields as they were. The list must hold a SubTypeBean at index 1.
 */
package app.market.adapter2;

import android.view.View;

import com.jd.jr.stock.market.quotes.bean.USMarketEtfFilterBean;

import java.util.List;

public class SecondSubTypeClickListener implements View.OnClickListener {
    public final EtfFilterAdapter adapter;
    public final List subTypes;
    public final USMarketEtfFilterBean.Data.ChooseBean chooseBean;
    public final int position;

    public SecondSubTypeClickListener(EtfFilterAdapter adapter, List subTypes, USMarketEtfFilterBean.Data.ChooseBean value, int position) {
        this.adapter = adapter;
        this.subTypes = subTypes;
        this.chooseBean = value;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean) this.subTypes.get(1)).isSelect = !((USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean) this.subTypes.get(1)).isSelect;
        // The test reads the flag after the toggle, so only a click that selects the sub-type
        // changes the choice.
        if (((USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean) this.subTypes.get(1)).isSelect) {
            this.chooseBean.defaultStr = ((USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean) this.subTypes.get(1)).value;
            this.chooseBean.choose = ((USMarketEtfFilterBean.Data.ChooseBean.SubTypeBean) this.subTypes.get(1)).value;
        }
        // Rebinds only this filter row, so its views pick up the new isSelect and choice.
        adapter.notifyItemChanged(position);
    }
}

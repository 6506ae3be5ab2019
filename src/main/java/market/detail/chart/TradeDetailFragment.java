package market.detail.chart;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.stock.market.AppConfig;
import app.track.ClickTracker;
import app.util2.AppUtils;
import com.jd.jr.stock.market.R;
import androidx.fragment.app.FragmentManager;
import market.code.MarketCodeMapper;

/**
 * Minute-chart fragment that, when isShowFive is set, inflates a panel below the chart whose two
 * toggle buttons switch between a FiveLevelFragment order book and a TradeDetailFragment2 trade
 * list, both child fragments. switchView hides one child and shows or adds the other in one
 * transaction. It records the choice in chartDataBean.unit (1 for the trade list, 0 for the order
 * book) so a rebuilt view opens on the same tab, then updates the button selection and reports a
 * click.
 */
public class TradeDetailFragment extends MinChartFragment implements View.OnClickListener{

    public TextView buySellButton;
    public TextView detailButton;
    public FragmentManager fragmentManager;

    /**
     * arg must not be null, since the stock id is read from it at once.
     */
    public static TradeDetailFragment newInstance(Bundle arg, String mode) {
        TradeDetailFragment fragment = new TradeDetailFragment();
        fragment.setArguments(arg);
        fragment.title = mode;
        fragment.stockUnicode = arg.getString("stockUnicode");
        return fragment;
    }

    @Override
    public void bindContentView(View contentView) {
        super.bindContentView(contentView);
        if (isShowFive) { //判断是否k线图下方存在五档view
            // After one inflate the stub is gone from the tree, so a later lookup returns null and
            // nothing here runs again.
            ViewStub stub  = contentView.findViewById(R.id.fiveViewStub);
            if (stub != null) {
                stub.inflate();
                buySellButton =  contentView.findViewById(R.id.tv_buysell_btn);
                detailButton =  contentView.findViewById(R.id.tv_detail_btn);
                detailButton.setOnClickListener(this);
                buySellButton.setOnClickListener(this);
                buySellButton.setSelected(true);
                // The chart's decimal pattern is passed to both panels as "digitStr".
                String priceDigits = minChartView.getChartAttr().decimalPattern;
                fragmentManager = this.getChildFragmentManager();
                detailPanel = new FiveLevelFragment();
                Bundle arguments = new Bundle();
                arguments.putString("digitStr", priceDigits);
                arguments.putString("stockCode", stockUnicode);
                detailPanel.setArguments(arguments);

                tradeDetailFragment = new TradeDetailFragment2();
                Bundle arguments1 = new Bundle();
                arguments1.putString("digitStr", priceDigits);
                arguments1.putBoolean("isLandscape", isLandscape);
                arguments1.putString("stockCode", stockUnicode);

                tradeDetailFragment.setArguments(arguments1);
                tradeDetailFragment.touchListener = periodSelector;
                if (chartDataBean != null) {
                    // The tab saved in chartDataBean.unit is restored; with no bean the order book
                    // is shown.
                    switchView(chartDataBean.unit == 1 ? true: false);
                } else {
                    switchView(false); //默认显示买卖五档界面
                }


            }
        }

    }

    public final void switchView(boolean isSwitch) {
        // Without the panel set up by bindContentView there is nothing to switch; this also guards
        // the button fields used below.
        if (fragmentManager == null) return;

        isLoaded = isSwitch;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        String itemName;
        if (!isSwitch) {
            itemName = "五档";
           
            if (tradeDetailFragment.isAdded()) {
                transaction.hide(tradeDetailFragment);
            }
            if (detailPanel.isAdded()) {
                transaction.show(detailPanel);
            }else {
                // Each child has its own container, so adding one does not remove the other.
                transaction.replace(R.id.fl_fivedata_layout, detailPanel,null);
            }

        }else {
            itemName = "明细";
           
            if (detailPanel.isAdded()) {
                transaction.hide(detailPanel);
            }
            if (tradeDetailFragment.isAdded()) {
                transaction.show(tradeDetailFragment);
            }else {
                transaction.replace(R.id.fl_detaildata_layout, tradeDetailFragment,null);
            }
    
        }
        // When the host is invalid the transaction is dropped, but unit, button state and the
        // report below still change.
        if (AppUtils.isContextValid(host)) {
            try {
                // Allows the commit after state has been saved, at the cost of losing the change
                // if the state is restored.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                if (AppConfig.isDebug) e.printStackTrace();
            }
        }

        if (this.chartDataBean != null) {
            this.chartDataBean.unit = isSwitch ? 1 : 0;//通过unit保持状态
        }

        buySellButton.setSelected(!isSwitch);
        detailButton.setSelected(isSwitch);

        ClickTracker clickTracker = new ClickTracker();
        clickTracker.setMatId("",itemName);
        clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(this.marketType, this.securityType));
        clickTracker.reportClick("stockdetail", "");

    }

    @Override
    public void onClick(View v) {
        // Each button selects its panel; other ids are ignored.
        int id = v.getId();
        if (id == R.id.tv_buysell_btn) {
            switchView(false);
        } else if (id == R.id.tv_detail_btn) {
            switchView(true);
        }
    }

}

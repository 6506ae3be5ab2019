/*
 * Bottom-style popup that lists area codes in a vertical RecyclerView, sized to full width and 394
 * dp tall. The constructor builds the whole window: it applies size, animation and touch settings,
 * inflates the layout, wires an AreaCodeAdapter over the given list, and gives the adapter a
 * selection listener that points back at this popup. It keeps the host activity's window
 * attributes so that dismissing the popup can return the activity to full opacity.
 */
package app.areacode.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.optional.SelectionCallback;
import app.ui.adapter.AreaCodeAdapter;
import app.dialog2.DividerItemDecoration;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AreaCodesBean;

import java.util.List;

public class AreaCodePopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public Activity activity;
    public Context context;
    public RecyclerView recyclerView;
    public View contentView;
    public List<AreaCodesBean> areaCodes;
    public SelectionCallback listener;
    public AreaCodeAdapter adapter;
    /**
     * Holds the activity window's own attribute object, which dimBackground edits in place and
     * writes back.
     */
    public WindowManager.LayoutParams windowParams;

    public AreaCodePopup(Activity activity, List<AreaCodesBean> areaCodes, final SelectionCallback listener) {
        super(activity);
        this.context=activity;
        this.activity=activity;
        this.areaCodes=areaCodes;
        this.listener=listener;
        this.windowParams=activity.getWindow().getAttributes();

        setAnimationStyle( R.style.popup_window_animation_style);
        // 394 dp is converted to pixels for the current screen density.
        setHeight(CommonUtils.dp2px(context,394.0F));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(Boolean.TRUE);
        setFocusable(Boolean.TRUE);
        // A background drawable, here fully transparent, lets outside touches and the back key
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent; setContentView below attaches it to the popup.
        contentView=inflater.inflate(R.layout.area_codes_pop,null,Boolean.FALSE);
        recyclerView=contentView.findViewById(R.id.rv_list);
        setContentView(contentView);
        // The popup is its own dismiss listener, so closing it by any route runs onDismiss.
        setOnDismissListener(this);

        adapter=new AreaCodeAdapter(context,areaCodes);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        int mColor=context.getColor(R.color.color_F2F2F2);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayout.VERTICAL,mColor,1.0F));
        // Selections from the adapter go to a holder that keeps a reference to this popup.
        adapter.listener=new AreaCodePopupHolder(this);
    }

    @Override
    public void onDismiss() {//消除
        dimBackground(false);
    }
    /**
     * Called with false from onDismiss to put the activity window back to full opacity; true
     * darkens it to 0.6 alpha. The attribute object is changed in place, so setAttributes has to
     * follow for the change to take effect.
     */
    public void dimBackground(boolean flag){
        float alpha=flag?0.6F:1f;
        this.windowParams.alpha=alpha;
        this.activity.getWindow().setAttributes(this.windowParams);
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}

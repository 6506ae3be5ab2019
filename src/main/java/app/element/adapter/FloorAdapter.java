/*
 * Shows floor beans, each in a FloorView built with the adapter's page id and page code, and
 * always shows an empty view when there is no data. Every floor id gets its own view type, so
 * RecyclerView reuses a view only for floors with the same id.
 */
package app.element.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.EmptyViewHolder;
import app.util2.ConvertUtils;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.template.bean.FloorBean;

import floor.view.FloorView;

import java.util.List;

/**
 * @desc : 楼层组件item adapter
 */
public class FloorAdapter extends AbstractRecyclerAdapter<FloorBean> {
    public Context context;
    public String pageCode;
    public String pageId;

    public FloorAdapter(Context in) {
        context = in;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        EmptyNewView view = new EmptyNewView(parent.getContext(), true);
        return new EmptyViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FloorViewHolder) {
            FloorViewHolder iHolder = (FloorViewHolder) holder;
            // The position is used directly as the list index here, while getItemViewType
            // subtracts one when hasHeader is true.
            FloorBean bean = getList().get(position);
            iHolder.floorView.setFloorPosition(position);
            iHolder.floorView.bindFloor(bean);
        }
        getListSize();
    }



    @Override
    public int getItemViewType(int position) {
        // Only type 3 from the base class is remapped; header, empty and other types pass through
        // unchanged.
        int viewType = super.getItemViewType(position);
        //按floorId区分楼层的视图类型
        if (3 == viewType) {
            FloorBean floorBean = getList().get(hasHeader() ? position - 1 : position);
            // The floor id is parsed and offset by 3. For example, a floor id of "12" gives view
            // type 15.
            viewType = ConvertUtils.parseInt(floorBean.getFloorId()) + 3;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // pageId and pageCode are read when the view is created, so they must be set before
        // holders are created.
        FloorView floorView = new FloorView(context, pageId, pageCode);
        return new FloorViewHolder(floorView);
    }

    public class FloorViewHolder extends RecyclerView.ViewHolder {
        public FloorView floorView;

        public FloorViewHolder(View itemView) {
            super(itemView);
            floorView = (FloorView) itemView;
        }
    }

    @Override
    public void refresh(List<FloorBean> list) {
        // Passes the list to the base refresh unchanged.
        super.refresh(list);
    }
}

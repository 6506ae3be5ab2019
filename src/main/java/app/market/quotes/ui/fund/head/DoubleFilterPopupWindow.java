/*
 * Shows a two-level category filter as a full-width drop-down and dims the activity window while
 * it is open. The popup wraps a DoubleFilterView and passes the view's selections through
 * itemListener to the caller's callback. Each showAsDropDown rebuilds the view's adapters and list
 * listeners from the activity's current categoryBean, while the view keeps its selected indices
 * and scroll positions. Dismissing restores full window opacity.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.ui.widget.BasePopupWindow;

import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListActivity;

import java.util.ArrayList;
import java.util.List;

public class DoubleFilterPopupWindow extends BasePopupWindow {
    public USMarketEtfListActivity activity;
    public DoubleFilterView contentView;
    public DoubleFilterView.OnFilterItemClickListener callback;

    public DoubleFilterPopupWindow(USMarketEtfListActivity activity, DoubleFilterView.OnFilterItemClickListener callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        DoubleFilterView contentView = new DoubleFilterView(activity);
        // itemListener is a field initializer, so it is already assigned here: instance
        // initializers run right after super(activity) and before the rest of this constructor.
        contentView.setOnFilterItemClickListener(itemListener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setBackgroundDrawable(null);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming applied in showAsDropDown.
                setWindowAlpha(1f);
            }
        });
        // The field is assigned only after setup; update() depends on it.
        this.contentView = contentView;
    }

    public DoubleFilterView.OnFilterItemClickListener itemListener = new DoubleFilterView.OnFilterItemClickListener() {
        @Override
        public void onFilterItemSelected(int primaryIndex, int secondaryIndex) {
            // Closes only on a final choice: the first primary row, which has no second level, or
            // any secondary row. For example, (3, -1) keeps the popup open so a child of row 3 can
            // be picked, and (3, 2) closes it. The callback is told in every case.
            if (primaryIndex == 0 || secondaryIndex != -1) {
                dismiss();
            }
            callback.onFilterItemSelected(primaryIndex, secondaryIndex);
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window, and only takes effect once the changed
        // attributes are set back.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Runs after super.showAsDropDown so that the final update(width, height) resizes a window
        // that is already showing.
        update();
        setWindowAlpha(0.7f);
    }

    @Override
    public void update() {
        // categoryBean must be non-null; a null data list gives empty primary and secondary lists.
        USEtfCategoryBean categoryBean = activity.categoryBean;
        contentView.categoryBean = categoryBean;
        contentView.primaryAdapter = contentView.new FilterPrimaryAdapter(contentView.getContext(), categoryBean.data != null ? categoryBean.data : new ArrayList<>());
        List<USEtfCategoryBean.SecondaryCategory> children = null;
        // Bounds check: if selectedPrimary is past the end of fresh data, the secondary list is
        // left empty.
        if (categoryBean.data != null && categoryBean.data.size() > contentView.selectedPrimary) {
            children = categoryBean.data.get(contentView.selectedPrimary).children;
        }
        List<USEtfCategoryBean.SecondaryCategory> secondaryItems = children == null ? new ArrayList<>() : children;
        contentView.secondaryAdapter = contentView.new FilterSecondaryAdapter(contentView.getContext(), secondaryItems);
        contentView.primaryList.setAdapter(contentView.primaryAdapter);
        contentView.secondaryList.setAdapter(contentView.secondaryAdapter);
        contentView.primaryList.setOnItemClickListener(new FilterPrimaryItemClickListener(contentView));
        contentView.primaryList.setOnScrollListener(new FilterPrimaryScrollListener(contentView));
        contentView.secondaryList.setOnItemClickListener(new FilterSecondaryItemClickListener(contentView));
        contentView.secondaryList.setOnScrollListener(new FilterSecondaryScrollListener(contentView));
        // Primary row 0 has no second level, so its column is hidden; secondaryShown mirrors the
        // visibility so the primary click listener knows whether to slide the column in.
        if (contentView.selectedPrimary == 0) {
            contentView.secondaryList.setVisibility(View.GONE);
            contentView.secondaryList.clearAnimation();
            contentView.secondaryShown = 0;
        } else {
            contentView.secondaryList.setVisibility(View.VISIBLE);
            contentView.secondaryList.clearAnimation();
            contentView.secondaryShown = 1;
        }
        // Restores the first visible rows saved by the scroll listeners when scrolling last
        // stopped.
        contentView.primaryList.setSelection(contentView.primaryScrollPosition);
        contentView.secondaryList.setSelection(contentView.secondaryScrollPosition);
        // getFilterHeight measures rows through primaryAdapter, so it must run after the adapters
        // above are set.
        update(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getFilterHeight());
    }
}

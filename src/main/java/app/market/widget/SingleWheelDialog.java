/*
 * A dialog with one WheelPicker of strings that tracks the chosen position and item. The
 * constructor inflates the layout, wires WheelSelectionListener so that scrolling the wheel
 * updates selectedPosition and selectedItem, and gives the cancel and okay buttons
 * DialogClickListener with the codes 0 and 1. setDataList must run before selectPosition, which
 * throws while dataList is unset. selectedItem is re-derived from the list whenever the position
 * is in range.
 */
package app.market.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jd.jr.stock.market.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogClickListener;

public final class SingleWheelDialog extends app.picker.dialog.SingleWheelDialog {
    /**
     * Last chosen item, set by the wheel callback or looked up from dataList; null until one of
     * them runs.
     */
    public Object selectedItem;
    public int selectedPosition;
    public List<String> dataList;
    public OnWheelResultListener listener;
    public WheelPicker wheelPicker;

    public SingleWheelDialog(@NotNull Activity mActivity) {
        super(mActivity);

        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        // Touching outside the dialog dismisses it.
        this.setCanceledOnTouchOutside(true);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.shhxj_dialog_data_single_picker, null);
        this.setContentView(view);
        View found = view.findViewById(R.id.wheel_picker);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.wheel_picker)");
        this.wheelPicker = (WheelPicker) found;
        found = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_cancel)");
        final TextView tv_cancel = (TextView) found;
        found = view.findViewById(R.id.tv_okay);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_okay)");
        final TextView tv_okay = (TextView) found;
        WheelPicker picker = this.wheelPicker;
        // Kotlin lateinit-style guard; wheelPicker was just assigned from a view checked as
        // non-null, so the listeners are always wired.
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelPicker");
            throw null;
        } else {
            picker.setOnItemSelectedListener(new WheelSelectionListener(this));
            // Cancel and okay share one listener class and are told apart only by the codes 0 and
            // 1.
            tv_cancel.setOnClickListener(new DialogClickListener(0, this));
            tv_okay.setOnClickListener(new DialogClickListener(1, this));
        }
    }

    /**
     * Moves the wheel and records position, but caches the item only when 0 <= position <= size -
     * 1. For example, position 3 on a 3-item list moves the wheel but keeps the old selectedItem.
     */
    public final void selectPosition(int position) {
        this.selectedPosition = position;
        WheelPicker picker = this.wheelPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelPicker");
            throw null;
        } else {
            picker.setSelectedItemPosition(position);
            List<String> list = this.dataList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataList");
                throw null;

            } else {
                if (this.selectedPosition >= 0) {
                    List<String> current = this.dataList;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataList");
                        throw null;
                    } else {
                        if (this.selectedPosition <= list.size() - 1) {
                            this.selectedItem = current.get(this.selectedPosition);
                        }
                    }
                }

            }
        }
    }

    /**
     * Replaces the wheel's items and re-derives selectedItem for the current position.
     * selectedPosition starts at 0, so a first non-empty list selects its first item, while an
     * empty list leaves selectedItem unchanged.
     */
    public final void setDataList(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.dataList = list;
        WheelPicker picker = this.wheelPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelPicker");
            throw null;
        } else {
            picker.setData(list);
            if (this.selectedPosition >= 0 && this.selectedPosition <= list.size() - 1) {
                this.selectedItem = list.get(this.selectedPosition);
            }
        }
    }

    /**
     * Callback pair carrying the item together with its index, one for a confirmed choice and one
     * for a selection.
     */
    public interface OnWheelResultListener {
        void onConfirmed(@NotNull Object item, int position);

        void onItemSelected(@NotNull Object item, int position);
    }
}

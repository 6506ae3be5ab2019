package app.ui.adapter;

import android.view.View;

import app.areacode.popup.AreaCodePopup;
import app.areacode.popup.AreaCodePopupHolder;
import app.listener.SelectListener;
import app.member.view.MemberFormView;
import app.util.AreaCodesReader;
import app.util.CommonUtils;
import app.util.JsonUtils;

import java.util.List;
import java.util.Objects;

/**
 * Applies a picked area code to the member form. It stores the index, shows "+prefix", sets the
 * phone length and closes the popup.
 */
public final class PrefixClickListener implements View.OnClickListener {
    public final AreaCodeAdapter picker;
    public final int position;

    @Override
    public final void onClick(View view) {
        AreaCodeAdapter adapter = this.picker;
        int index = this.position;
        AreaCodeAdapter.AreaCodeSelectListener listener = adapter.listener;
        // Nothing happens unless the listener, the view and the select listener are all present.
        // In that case the popup also stays open.
        if (listener != null) {
            AreaCodePopup popup = ((AreaCodePopupHolder) listener).popup;
            Objects.requireNonNull(popup);
            if (view != null) {
                SelectListener selectListener = popup.selectListener;
                if (selectListener != null) {
                    // outer form view of the selection callback
                    MemberFormView formView = ((MemberFormView.AreaCodeCallback) selectListener).this$0;
                    formView.selectedIndex = index;
                    // Area codes are loaded from the bundled asset the first time they are needed.
                    if (CommonUtils.isEmptyList(formView.areaCodes)) {
                        formView.areaCodes = (List) JsonUtils.fromJson(
                                AreaCodesReader.readAsset(formView.context, AreaCodesReader.FILE_NAME),
                                AreaCodesReader.LIST_TYPE);
                    }
                    // The picked position must be within areaCodes, or get throws.
                    String prefix = formView.areaCodes.get(formView.selectedIndex).getPrefix();
                    formView.prefixView.setText("+" + prefix);
                    // Prefix 86 sets a maximum length of 11. Every other prefix sets 16.
                    if ("86".equals(prefix)) {
                        formView.setMaxLenght(11);
                    } else {
                        formView.setMaxLenght(16);
                    }
                    popup.dismiss();
                }
            }
        }
    }

    public PrefixClickListener(AreaCodeAdapter picker, int position) {
        this.picker = picker;
        this.position = position;
    }
}

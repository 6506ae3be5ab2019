/*
 * Hosts the stock message list in a StockView. onStart asks its presenter to load messages, and
 * initContent marks them read with "4" before popping the back stack.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message.stock.StockView;
import app.nav.FragmentRouter;
import app.web.fragment.BackPressFragment;

import cn.com.cs.app.R;

public class StockMessageFragment extends BackPressFragment {
    public FrameLayout frame;
    public StockView stockMessageView;

    public StockMessageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_stock, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (stockMessageView != null) {
            // Runs on every start once the view exists. The third argument is the same 4 that
            // initContent passes as "4".
            stockMessageView.presenter.loadMessages(1, 10, 4);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        frame = (FrameLayout) view.findViewById(R.id.frame_message_stock);
        // A new view is built and added when none exists or the existing one is detached. An
        // attached view is not re-added.
        if (stockMessageView == null || !stockMessageView.isAttachedToWindow()) {
            stockMessageView = new StockView(requireActivity());
            frame.addView(stockMessageView);
        }
    }

    @Override
    public void initContent() {
        stockMessageView.presenter.markRead("4");
        // The pop uses the manager of the activity the view was built with.
        FragmentRouter.getInstance(stockMessageView.activity).popBack();
    }
}

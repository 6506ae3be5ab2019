/*
 * Hosts the message center by adding a MessageCenterLayout, built with the activity, to the
 * fragment_message_center frame.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.messagecenter.home.MessageCenterLayout;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

public class MessageCenterFragment extends BaseFragment {
    public FrameLayout frame;
    public MessageCenterLayout messageCenterView;

    public MessageCenterFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        frame = (FrameLayout) view.findViewById(R.id.frame_message_center);
        // A new layout is built only when none exists or the current one is detached from any
        // window. An attached instance is not added a second time.
        if (messageCenterView == null || !messageCenterView.isAttachedToWindow()) {
            messageCenterView = new MessageCenterLayout(requireActivity());
            frame.addView(messageCenterView);
        }
    }
}

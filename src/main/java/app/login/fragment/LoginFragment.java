/*
 * Login screen fragment that inflates its layout and pushes the top bar below the status bar. It
 * hosts a LoginPhoneView inside the content frame. It wires the close icon to finish the activity
 * and the WeChat row to a coming-soon toast. The phone view is kept in a field across view
 * recreation. onStop stops its countdown so no timer keeps running while the screen is hidden.
 */
package app.login.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.login.phone.LoginPhoneView;
import app.util.KeyValueStore;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.lib.widget.IconFontTextView;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = LoginFragment.class.getSimpleName();

    public LinearLayout topLayout;
    public FrameLayout contentContainer;
    public IconFontTextView closeIcon;
    public IconFontTextView wechatIcon;

    /**
     * Survives onDestroyView, so onViewCreated can reuse it instead of building a new one.
     */
    public LoginPhoneView codeView;
    public LinearLayout wechatLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login,container,false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (codeView != null) {
            CountDownTimer countDownTimer = codeView.countDownTimer;
            if (null != countDownTimer) {
                countDownTimer.cancel();
                // CountDownTimer.cancel() does not call onFinish, so it is called by hand to run
                // the view's end-of-countdown code when the fragment stops.
                codeView.countDownTimer.onFinish();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {

        topLayout = itemView.findViewById(R.id.ll_top);
        contentContainer = itemView.findViewById(R.id.frame_login);
        closeIcon = itemView.findViewById(R.id.icon_close);
        wechatIcon = itemView.findViewById(R.id.icon_wechat);
        final TextView bottomTextView = itemView.findViewById(R.id.tv_bottom_txt);
        wechatLayout = itemView.findViewById(R.id.ll_wechat);

        // Used as the top margin so the top bar sits just below the status bar; getContext() must
        // be non-null here, which holds while the view is being created.
        int statusBarHeight = KeyValueStore.getStatusBarHeight(getContext().getApplicationContext());

        // The cast needs topLayout's parent to be a ConstraintLayout; any other parent type throws
        // ClassCastException.
        ConstraintLayout.LayoutParams margins1 = (ConstraintLayout.LayoutParams) topLayout.getLayoutParams();
        margins1.setMargins(0,statusBarHeight,0,0);
        topLayout.setLayoutParams(margins1);

        // The phone view is only built while none exists; a kept one is moved into the current
        // container, so a repeat call does not add a second copy.
        if (codeView == null) {
            codeView = new LoginPhoneView(getActivity());
        } else if (codeView.getParent() != null) {
            ((ViewGroup) codeView.getParent()).removeView(codeView);
        }
        contentContainer.addView(codeView);

        // The icon views use an icon font, so this text is a glyph code rather than readable text.
        closeIcon.setText("\ue69c");
        closeIcon.setOnClickListener(this);

        wechatIcon.setText("\ue690");
        wechatLayout.setOnClickListener(new ComingSoonClickListener(this));
    }

    @Override
    public void onClick(View v) {

        // Only the close icon registers this fragment as its listener, so other views never reach
        // this branch.
        if( v.getId() == R.id.icon_close){
            getActivity().finish();
        }
    }

}

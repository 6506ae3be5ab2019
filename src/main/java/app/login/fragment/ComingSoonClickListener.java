/*
 * Click handler that shows a fixed toast through the login fragment's activity; LoginFragment
 * attaches it to its WeChat row.
 */
package app.login.fragment;

import android.view.View;

import app.util.CommonUtils;

public final class ComingSoonClickListener implements View.OnClickListener {

    /**
     * Held only so onClick can reach the fragment's current activity when tapped.
     */
    public final LoginFragment fragment;

    public ComingSoonClickListener(LoginFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View v) {
        // The toast is shown through the fragment's getActivity() result.
        CommonUtils.showToast(fragment.getActivity(), "敬请期待");
    }

}

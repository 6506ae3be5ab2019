/*
 * Click listener for LoginFragment entries that are not yet available; any tap only shows a
 * coming-soon toast using the fragment's context.
 */
package app.login.placeholder;

import app.login.fragment.LoginFragment;

import android.view.View;

import app.util.CommonUtils;

public final class ComingSoonClickListener implements View.OnClickListener {
    public final LoginFragment page;

    public ComingSoonClickListener(LoginFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.showToast(this.page.getContext(), "敬请期待");
    }
}

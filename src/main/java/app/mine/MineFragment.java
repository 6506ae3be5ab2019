/*
 * Shows the signed-in user's profile page and routes its rows to other screens. onViewCreated
 * binds the views, sends every row's clicks to onClick and fades the top bar as the page scrolls.
 * It also builds a MinePresenter with this fragment as its view, asks it for user info when logged
 * in and subscribes to "userInfoChange" bus events. The presenter reports back through
 * showUserInfo, which fills the avatar and name. onResume rewrites the invite code text, and
 * onDestroy detaches the presenter.
 */
package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.activity.events.BaseActivity;
import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.CouponListActivity;
import com.jd.jt2.app.activities.InviteUserActivity;
import com.jd.jt2.app.activities.MessageCenterActivity;
import com.jd.jt2.app.activities.MyFollowActivity;
import com.jd.jt2.app.activities.config.AboutActivity;
import com.jd.jt2.app.activities.config.ChangePwdActivity;
import com.jd.jt2.app.activities.config.FeedBackActivity;
import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.activities.config.ShareActivity;
import com.jd.jt2.app.activities.config.YuYueRiLiActivity;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements View.OnClickListener, MineView {

    /**
     * Views are assigned in onViewCreated and later read by showUserInfo, onResume and
     * UserInfoChangeObserver, so none of those may run before the view exists.
     */
    public CircleImageView avatarIV;
    public TextView nameTV;
    public TextView inviteCodeTV;

    public NestedScrollView scrollView;

    /**
     * Created in onViewCreated and null before that; onDestroy and UserInfoChangeObserver reach
     * the presenter through this field.
     */
    public MinePresenter presenter;
    /**
     * ScrollAlphaListener changes the alpha and visibility of this bar on every scroll event.
     */
    public LinearLayout topLayout;

    /**
     * Called after a successful user-info fetch. A null bean is ignored, so the header keeps
     * whatever it showed before.
     */
    @Override
    public void showUserInfo(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        // Stores the bean on the application singleton; the two lines below only display it.
        AppApplication.instance.setUserBean(userBean);
        // def_head is used as the placeholder while the head image loads.
        ImageUtils.loadImageWithPlaceholder(activity, userBean.headImg, this.avatarIV, R.mipmap.def_head);
        this.nameTV.setText(userBean.name);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_minefzz, parent, false);
    }

    /**
     * The presenter is null if onViewCreated never ran, so it is checked before it is detached
     * from this view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Reads ApiUrls.recommendCode again each time the fragment resumes, so a code changed while
     * away shows up. It relies on inviteCodeTV, which is set in onViewCreated before the first
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        TextView inviteCodeTV = this.inviteCodeTV;
        StringHelper.appendToTextView(StringHelper.startBuilder("邀请码: "), ApiUrls.recommendCode, inviteCodeTV);
    }

    /**
     * The order matters here: views and topLayout are bound before the scroll listener can fire,
     * and the presenter gets its view and model before the first loadUserInfo call.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        ((BaseActivity) requireActivity()).changeActionBarHeight(view.findViewById(R.id.ll_root));
        ((BaseActivity) requireActivity()).changeActionBarHeight(view.findViewById(R.id.topll));
        // Every clickable id registered below is handled by onClick, which dispatches on the view
        // id.
        view.findViewById(R.id.userll).setOnClickListener(this);
        this.avatarIV = (CircleImageView) view.findViewById(R.id.headIV);
        this.nameTV = (TextView) view.findViewById(R.id.nameTV);
        TextView versionTV = (TextView) view.findViewById(R.id.versionTV);
        TextView codeTV = (TextView) view.findViewById(R.id.tvCode);
        this.inviteCodeTV = codeTV;
        view.findViewById(R.id.setIV).setOnClickListener(this);
        view.findViewById(R.id.setTIV).setOnClickListener(this);
        view.findViewById(R.id.messagell).setOnClickListener(this);
        view.findViewById(R.id.passwordll).setOnClickListener(this);
        view.findViewById(R.id.aboutll).setOnClickListener(this);
        view.findViewById(R.id.feedbackll).setOnClickListener(this);
        view.findViewById(R.id.sharell).setOnClickListener(this);
        view.findViewById(R.id.couponll).setOnClickListener(this);
        view.findViewById(R.id.codell).setOnClickListener(this);
        view.findViewById(R.id.centerRili).setOnClickListener(this);
        view.findViewById(R.id.centerInvite).setOnClickListener(this);
        view.findViewById(R.id.centerShouChang).setOnClickListener(this);
        view.findViewById(R.id.backIV).setOnClickListener(this);
        view.findViewById(R.id.setll).setOnClickListener(this);

        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        this.scrollView = nestedScrollView;
        this.topLayout = (LinearLayout) view.findViewById(R.id.topll);
        // The listener writes to topLayout, which is assigned on the line just above.
        nestedScrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));
        this.presenter = new MinePresenter();
        // The view has to be set before loading, because the success consumer calls showUserInfo
        // only when the presenter's view is non-null.
        this.presenter.view = this;
        // createModel passes this presenter to the model, so the response consumers can reach the
        // presenter and its view.
        if (this.presenter.model == null) {
            this.presenter.model = this.presenter.createModel();
        }
        // When the user is not logged in, no request is sent and the header keeps its layout
        // defaults until a LoginOK event triggers a load.
        if (AppApplication.instance.isLoggedIn()) {
            this.presenter.loadUserInfo(true);
        }
        // The observer is bound to this fragment's lifecycle, so events stop arriving once the
        // fragment is destroyed.
        LiveEventBus.get("userInfoChange", EventData.class).observe(this, new UserInfoChangeObserver(this));
    }

    /**
     * Rows checked with requireLogin open their screen only when it returns true; otherwise the
     * click does nothing more here. About, password, settings, share and back open without a login
     * check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutll:
                CommonUtils.startActivityByClass(activity, AboutActivity.class);
                return;
            // The back icon closes the whole host activity, not just this fragment.
            case R.id.backIV:
                this.activity.finish();
                return;
            case R.id.centerInvite:
                if (AppApplication.instance.requireLogin(activity)) {
                    String tag = InviteUserActivity.TAG;
                    StringHelper.openActivity(activity, InviteUserActivity.class);
                    return;
                }
                return;
            case R.id.centerRili:
                if (AppApplication.instance.requireLogin(activity)) {
                    CommonUtils.startActivityByClass(activity, YuYueRiLiActivity.class);
                    return;
                }
                return;
            case R.id.centerShouChang:
                if (AppApplication.instance.requireLogin(activity)) {
                    String tag = MyFollowActivity.TAG;
                    StringHelper.openActivity(activity, MyFollowActivity.class);
                    return;
                }
                return;
            // Copies the same code that onResume shows, then shows a short confirmation toast.
            case R.id.codell:
                if (AppApplication.instance.requireLogin(activity)) {
                    CommonUtils.copyToClipboard(activity, ApiUrls.recommendCode);
                    CommonUtils.showToast(activity, "复制成功");
                    return;
                }
                return;
            case R.id.couponll:
                if (AppApplication.instance.requireLogin(activity)) {
                    String tag = CouponListActivity.TAG;
                    StringHelper.openActivity(activity, CouponListActivity.class);
                    return;
                }
                return;
            case R.id.feedbackll:
                if (AppApplication.instance.requireLogin(activity)) {
                    CommonUtils.startActivityByClass(activity, FeedBackActivity.class);
                    return;
                }
                return;
            case R.id.messagell:
                if (AppApplication.instance.requireLogin(activity)) {
                    CommonUtils.startActivityByClass(activity, MessageCenterActivity.class);
                    return;
                }
                return;
            case R.id.passwordll:
                // ChangePwdActivity receives canUpdatePhone=false as an extra.
                Bundle bundle = new Bundle();
                bundle.putBoolean("canUpdatePhone", false);
                activity.startActivity(new Intent(activity, ChangePwdActivity.class).putExtras(bundle));
                return;
            // The three settings ids share one action.
            case R.id.setIV:
            case R.id.setTIV:
            case R.id.setll:
                CommonUtils.startActivityByClass(activity, SettingActivity.class);
                return;
            case R.id.sharell:
                CommonUtils.startActivityByClass(activity, ShareActivity.class);
                return;
            case R.id.userll:
                if (AppApplication.instance.requireLogin(activity)) {
                    CommonUtils.startActivityByClass(activity, PersonInfoActivity.class);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

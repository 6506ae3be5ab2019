/*
 * Builds the invite-friends screen. It inflates the layout, creates an InvitePresenter with an
 * InviteUserModel, and shows the title, intro, invited count and a vertical list of poster images.
 * Loading starts in the constructor, either at once or after AppApi.checkConfigFlag reports true
 * when no recommendCode is set. The response travels through InviteResponseConsumer and
 * InviteDataUpdater to showInviteUser. The handler then runs setUserBean on the thread that built
 * the view rather than on the io thread. The bean it stores is later read by ShareClickListener.
 */
package app.invite.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.ui.adapter.InviteUserAdapter;
import app.util.ApiClient;
import app.config.ApiUrls;
import app.util.AppApi;
import app.util2.AppUtils;
import app.dialog2.SharePopup;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.InviteUserAdapterBean;
import com.jd.jt2.app.bean.InviteUserBean;
import com.jd.jt2.app.bean.InviteUserResponseBean;
import com.jd.jt2.app.vu.inviteuser.InviteUserModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class InviteUserView extends FrameLayout implements InviteView {
    public Context context;
    public Activity activity;
    public InviteUserAdapter adapter;
    public TextView titleView;
    public LinearLayout backLayout;
    public RecyclerView recyclerView;
    public IconFontTextView shareIcon;
    public InviteUserBean inviteBean;
    public TextView introView;
    public TextView invitationNumView;
    public InvitePresenter presenter;
    public SharePopup shareHelper;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. Only
     * messages with what 200 are handled, and showInviteUser sends them.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                InviteUserBean bean = (InviteUserBean) msg.obj;
                updateUserBean(InviteUserView.this, bean);
            }
        }
    };

    public InviteUserView(@NonNull @NotNull Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        LayoutInflater.from(context).inflate(R.layout.invite_user_vu, this, true);
        // The presenter's view and model are set before any request, because requestInviteInfo and
        // InviteDataUpdater read both.
        presenter = new InvitePresenter();
        presenter.view = this;
        if (presenter.model == null) {
            presenter.model = new InviteUserModel(presenter);
        }

        titleView = findViewById(R.id.tv_top_title);
        backLayout = findViewById(R.id.ll_top_back);
        recyclerView = findViewById(R.id.recyclerView);
        TextView chatView = findViewById(R.id.tv_top_right);
        shareIcon = findViewById(R.id.icon_share_zzb);
        introView = findViewById(R.id.tvTitle);
        invitationNumView = findViewById(R.id.tvNum);

        adapter = new InviteUserAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        StringHelper.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new InviteItemDecoration(this));

        shareIcon.setText("\ue653");
        shareIcon.setTextColor(context.getColor(R.color.titleName));
        backLayout.setOnClickListener(new CloseClickListener(this));
        shareIcon.setOnClickListener(new ShareClickListener(this));
        // With no recommendCode yet, the config check runs first, and InviteResultCallback fetches
        // only on a true result. With a code present, the fetch starts at once.
        if (AppUtils.isEmptyStr(ApiUrls.recommendCode)) {
            AppApi.checkConfigFlag(new InviteResultCallback(this));
        } else {
            requestInviteInfo();
        }
    }

    /**
     * Null is ignored, and a blank coupon name falls back to a default title. posterUrl is split
     * on commas into one row per piece, so "a.png,b.png" gives two rows; an empty string gives one
     * row with an empty URL. The adapter list is cleared and refilled, so each call replaces the
     * earlier posters.
     */
    private void setUserBean(InviteUserBean bean) {
        if (bean == null) {
            return;
        }

        inviteBean = bean;

        String title = bean.getCouponName();
        if (AppUtils.isEmptyStr(title)) {
            title = "邀新活动";
        }

        titleView.setText(title);
        introView.setText(inviteBean.getIntroduction());
        invitationNumView.setText(StringHelper.startBuilder("我已邀请 ")
                .append(inviteBean.getInvitationNum())
                .append("人")
                .toString());

        String[] posters = inviteBean.getPosterUrl().split(",");
        ArrayList<String> urlList = new ArrayList<>(Arrays.asList(posters));
        ArrayList<InviteUserAdapterBean> beanList = new ArrayList<>();
        for (String url : urlList) {
            InviteUserAdapterBean subBean = new InviteUserAdapterBean();
            subBean.setUrl(url);
            beanList.add(subBean);
        }

        InviteUserAdapter inviteAdapter = adapter;
        inviteAdapter.items.clear();
        inviteAdapter.items.addAll(beanList);
        inviteAdapter.notifyDataSetChanged();
    }

    public static void updateUserBean(InviteUserView view, InviteUserBean bean) {
        view.setUserBean(bean);
    }

    /**
     * Reached through InviteDataUpdater from a consumer subscribed on Schedulers.io(), so it only
     * posts the bean to the handler and touches no views.
     */
    @Override
    public void showInviteUser(InviteUserBean result) {
        Message msg = handler.obtainMessage(200, result);
        handler.sendMessage(msg);
    }

    /**
     * Does nothing when the presenter has no model. It sends recommendCode as invitationCode on
     * the io scheduler. Success goes to InviteResponseConsumer, errors go to the model's
     * errorConsumer, and completion is ignored.
     */
    public final void requestInviteInfo() {
        BaseModel model = presenter.model;
        if (model != null) {
            InviteUserModel inviteModel = (InviteUserModel) model;

            Class<InviteUserResponseBean> typeClass = InviteUserResponseBean.class;
            NetModel.RequestModel params = new NetModel.RequestModel()
                    .url(ApiUrls.INVITE_INFO_URL)
                    .addParam("invitationCode", ApiUrls.recommendCode);
            StringHelper.queryWithMapper(typeClass, ApiClient.INSTANCE, params, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new InviteResponseConsumer(inviteModel), inviteModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}

/*
 * Loads one survey by the id passed in the fragment arguments, shows its questions in a multi-type
 * list, and lets the user attach files to upload questions and submit all answers. Survey data
 * arrives from the presenter or from a direct network call, possibly off the main thread, and
 * every such result is routed through the main-looper handler or posted runnables before views
 * change. The fields survey and currentQuestion are shared state: survey is set when data arrives
 * and read by file picking and submission, and currentQuestion must point at the question that
 * launched the file picker. showStateView switches the visible layouts using string state codes.
 */
package app.questionnaire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.events.BaseActivity;
import app.web.fragment.BaseFragment;
import app.ui.list.DefaultNullAdapter;
import app.ui.list.InputMultipleAdapter;
import app.ui.list.InputSingleView;
import app.ui.list.RadioImageView;
import app.ui.list.SubjectAdapter;
import app.ui.list.SubjectCheckboxAdapter;
import app.ui.list.SubjectFileUploadAdapter;
import app.ui.list.RadioTextView;
import app.ui.list.SubjectSingleAdapter;
import app.config.ApiUrls;
import app.common.event.InputType;
import app.util2.AppUtils;
import app.util.FileIOUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.NetworkClient;
import app.ui.widget.DialogBuilder;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.SubjectAnswerBean;
import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.app.bean.SubjectFileBean;
import com.jd.jt2.app.bean.SurveyBean;
import com.jd.jt2.app.bean.SurveyResponseBean;
import com.jd.jt2.app.vu.questionnairesurvey.QuestionnaireSurveyModel;
import com.jd.jt2.lib.model.FileUploadEvent;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements the SurveyView callbacks the presenter calls; showError, showSurvey, updateSurvey and
 * showSubmitResult each hand their work to the handler instead of touching views directly, so they
 * may be called from any thread.
 */
public class QuestionnaireSurveyFragment extends BaseFragment implements SurveyView {
    public static final String TAG = QuestionnaireSurveyFragment.class.getSimpleName();

    public TextView finishTitleView;
    public LinearLayout backLayout;
    public IconFontTextView shareIcon;
    public TextView titleView;
    public TextView subTitleView;
    public TextView activeTimeView;
    public TextView ruleView;
    public TextView expandView;
    public ImageView closeIcon;
    public LinearLayout emptyLayout;
    public ConsecutiveScrollerLayout scrollerLayout;
    public RecyclerView recyclerView;
    public TextView submitButton;
    public LinearLayout errorLayout;
    public LinearLayout finishLayout;
    public LinearLayout submitSuccLayout;
    public EditText searchEdit;
    public ImageView searchClearIcon;
    public FloatingActionButton topFab;
    public ConstraintLayout topLayout;
    public ImageView topBgImage;
    public ImageView bgImage;

    public TextView topTextView;

    public ImageView topImage;

    public QuestionnairePresenter presenter;
    public me.drakeet.multitype.MultiTypeAdapter adapter;

    /**
     * Read from the "_survey_id_" argument in onViewCreated and reused by the reload request in
     * onActivityResult.
     */
    public String surveyId = null;
    /**
     * Set only when the handler receives a non-null what == 2 message; onActivityResult and
     * submitAnswers dereference it, so they assume a survey has already loaded.
     */
    public SurveyBean survey = null;
    /**
     * Toggled from the expand listener; updateExpandState turns it into the rule text's line limit
     * and the close icon's selected state.
     */
    public boolean isExpanded = false;
    /**
     * Index into survey.getQuestions() for the question a file pick belongs to; onActivityResult
     * rejects values outside 0 to size - 1, and uploadFile captures it when the upload starts.
     */
    public int currentQuestion;
    /**
     * Stamped when questions are bound and sent as the response's created time; it stays 0 if no
     * non-empty question list was ever bound.
     */
    public long startTimeMillis = 0;

    // what == 1：顶部图片地址；what == 2：问卷数据
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 1) {
                String url = (String) message.obj;
                // An empty or missing URL hides the top image instead of loading a default.
                if (AppUtils.isEmptyStr(url)) {
                    topImage.setVisibility(View.GONE);
                } else {
                    topImage.setVisibility(View.VISIBLE);
                    ImageUtils.loadImageWithDefault(activity, url, topImage);
                }
            } else if (what == 2) {
                // Dismisses the loading dialog opened by presenter.initDialog before either
                // outcome is shown.
                presenter.dismissDialog();
                Object obj = message.obj;
                if (obj == null) {
                    showStateView(null);
                    return;
                }
                survey = (SurveyBean) obj;
                if (survey.getQuestions() != null && survey.getQuestions().size() != 0) {
                    bindSurvey(survey);
                } else {
                    showStateView(null);
                }
            }
        }
    };
    public Runnable runnable = new SubjectSearchTask(this);

    /**
     * Static, so these values are shared by every instance and keep whatever the most recent
     * bindSurvey set; the defaults apply until a survey is bound.
     */
    public static boolean showNumber = true;
    public static int sceneType = 1;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_questionnaire_survey, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message and posted runnable, so no late what == 1/2
        // message or result runnable reaches views after they are gone; the presenter is destroyed
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).changeActionBarHeight(view.findViewById(R.id.fragment_survey));
        this.presenter = new QuestionnairePresenter();
        // The view reference is set before the model is created, and the model is created only if
        // the presenter does not already have one.
        this.presenter.view = this;
        if (this.presenter.model == null) {
            this.presenter.model = this.presenter.createModel();
        }
        ConstraintLayout constraintLayout = view.findViewById(R.id.fragment_survey);
        this.errorLayout = view.findViewById(R.id.ll_error);
        this.finishLayout = view.findViewById(R.id.ll_finish);
        this.submitSuccLayout = view.findViewById(R.id.ll_submit_succ);
        this.finishTitleView = view.findViewById(R.id.tv_finish_title);
        TextView finishSubTitleView = view.findViewById(R.id.tv_finish_sub_title);
        View viewEmpty = view.findViewById(R.id.viewEmpty);
        this.searchEdit = view.findViewById(R.id.et_search);
        this.searchClearIcon = view.findViewById(R.id.ic_search_clear);
        this.topFab = view.findViewById(R.id.fab_to_top);
        this.topLayout = view.findViewById(R.id.cl_top_top);
        this.topBgImage = view.findViewById(R.id.cl_top_img);
        this.topTextView = view.findViewById(R.id.cl_top_tv);
        this.bgImage = view.findViewById(R.id.iv_bg);
        this.backLayout = view.findViewById(R.id.ll_top_back);
        this.titleView = view.findViewById(R.id.tv_top_title);
        this.shareIcon = view.findViewById(R.id.icon_share_zzb);
        this.subTitleView = view.findViewById(R.id.tv_second_title);
        this.activeTimeView = view.findViewById(R.id.tv_active_time);
        this.ruleView = view.findViewById(R.id.tv_active_rule);
        this.expandView = view.findViewById(R.id.tv_close);
        this.closeIcon = view.findViewById(R.id.ic_close);
        this.emptyLayout = view.findViewById(R.id.layout_show_null);
        this.scrollerLayout = view.findViewById(R.id.csLayout);
        this.topImage = view.findViewById(R.id.img_top);
        this.recyclerView = view.findViewById(R.id.rvSubject);
        this.submitButton = view.findViewById(R.id.submitBt);
        this.titleView.setText("调查问卷");
        this.shareIcon.setText("\ue653");
        this.shareIcon.setTextColor(this.activity.getColor(R.color.titleName));
        this.submitButton.setEnabled(true);
        // With isExpanded still false, this starts the rule text with unlimited lines and the "收起"
        // label.
        updateExpandState();
        this.backLayout.setOnClickListener(new FinishClickListener(this));
        this.shareIcon.setOnClickListener(new ShareSurveyListener(this));
        this.closeIcon.setOnClickListener(new FinishClickListener(this));
        this.expandView.setOnClickListener(new ExpandToggleClickListener(this));
        this.searchEdit.addTextChangedListener(new DelayedTextWatcher(this));
        this.searchClearIcon.setOnClickListener(new ClearSearchListener(this));
        this.topFab.setOnClickListener(new ScrollToTopClickListener(this));
        this.submitButton.setOnClickListener(new SubmitSurveyListener(this));

        // 按题目类型注册各题型的条目绑定器
        this.adapter = new me.drakeet.multitype.MultiTypeAdapter();

        // One SubjectBean class maps to several binders; for each item, SubjectViewTypeResolver
        // returns an index into this array, so reordering or inserting binders changes which
        // layout every question type gets.
        me.drakeet.multitype.OneToManyFlow subjectIm = this.adapter.register(SubjectBean.class);
        me.drakeet.multitype.OneToManyEndpoint subjectEnd = subjectIm.to(new me.drakeet.multitype.ItemViewBinder[]{
                new SubjectSingleAdapter(this.activity),
                new SubjectCheckboxAdapter(this.activity),
                new RadioImageView(this.activity),
                new SubjectAdapter(this.activity),
                new InputSingleView(this.activity),
                new InputMultipleAdapter(this.activity),
                new RadioTextView(this.activity),
                new SubjectFileUploadAdapter(this.activity),

                new DefaultNullAdapter(this.activity)
        });
        subjectEnd.withClassLinker(SubjectViewTypeResolver.INSTANCE);

        MineLinearLayoutManager manager = new MineLinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is off so the outer ConsecutiveScrollerLayout does the scrolling; the
        // cache keeps up to 20 off-screen item views without rebinding.
        recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setItemViewCacheSize(20);

        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        ((androidx.recyclerview.widget.SimpleItemAnimator) Objects.requireNonNull(itemAnimator)).setSupportsChangeAnimations(false);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(this.adapter);

        // 添加事件订阅【文件上传】
        LiveEventBus.get(QuestionnaireSurveyFragment.class.getSimpleName(), FileUploadEvent.class).observe((LifecycleOwner) activity, new FileEventObserver(this));

        Bundle bundle = getArguments();
        if (bundle != null) {
            this.surveyId = bundle.getString("_survey_id_");
            // The loading dialog opened here is dismissed by the handler's what == 2 branch or by
            // showStateView.
            this.presenter.initDialog();
            // Logged-in users load through the presenter; otherwise the same detail endpoint is
            // called directly with isWithAnswer set to true.
            if (LoginHelper.isLoggedIn()) {
                this.presenter.requestSurvey(this.surveyId, true);
            } else {
                BaseModel baseModel = this.presenter.model;
                if (baseModel != null) {
                    QuestionnaireSurveyModel surveyModel = (QuestionnaireSurveyModel) baseModel;
                    NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.SURVEY_DETAIL_URL)
                            .addParam("SurveyId", this.surveyId).addParam("isWithAnswer", Boolean.TRUE)
                            .options(new NetModel.Options().method(NetModel.HTTPMethod.POST));
                    // There is no observeOn, so both consumers run on an io thread, and whatever
                    // they pass on has to reach the view through its thread-marshalling callbacks.
                    StringHelper.queryWithMapper(SurveyResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SurveyLoadConsumer(surveyModel), new SurveyFailureConsumer(surveyModel), Functions.EMPTY_ACTION);
                }
            }
        } else {
            // With no arguments at all, there is no id to load, so the invalid-survey state ("-1")
            // is shown immediately.
            showStateView("-1");
        }
    }

    // 999：选择文件返回；998：重新加载问卷
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Request code 999 is the file-picker result for the question at currentQuestion.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            Uri uri = data.getData();
            Log.i(TAG, "uri=" + uri);
            String uriPath = null;
            // A document id is only available for document URIs; for other URIs the bean's docId
            // stays null, and the duplicate check below never matches it.
            if (DocumentsContract.isDocumentUri(this.activity, uri)) {
                uriPath = DocumentsContract.getDocumentId(uri);
            }
            SubjectFileBean subjectFileBean = null;

            File uploadFile = null;
            String path = null;
            try {
                // Reads the picked file's size and display name through the content resolver; any
                // Exception during the query or column reads leaves the bean null and ends in the
                // failure toast.
                Cursor cursor = this.activity
                        .getContentResolver()
                        .query(uri, null, null, null, null);
                int sizeIndex;
                int nameIndex;
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        long fileSize = 0L;
                        // A provider may report an unknown size as null, in which case the size is
                        // recorded as 0.
                        if (!cursor.isNull(sizeIndex)) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                        String name = cursor.getString(nameIndex);
                        subjectFileBean = new SubjectFileBean();
                        subjectFileBean.setDocId(uriPath);
                        subjectFileBean.setSize(fileSize);
                        // Marked as not uploaded; the upload callbacks work from this bean.
                        subjectFileBean.setUploaded(0);
                        subjectFileBean.setFileName(name);
                        subjectFileBean.setFileType(FileIOUtils.getFileExtension(name, ""));
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                    }
                    throw throwable;
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                subjectFileBean = null;
            }
            if (subjectFileBean == null) {
                AppUtils.showToast(this.activity, "选择文件失败，请稍后重试或联系管理员！");
                return;
            }
            List<SubjectBean> subjectBeanList = this.survey.getQuestions();
            int index = this.currentQuestion;
            // Guards against a currentQuestion that no longer matches the loaded survey, for
            // example after a reload returned fewer questions.
            if (index < 0 || index >= subjectBeanList.size()) {
                AppUtils.showToast(this.activity, "选择文件失败，请稍后重试或联系管理员！");
                return;
            }
            boolean hasExisted = false;
            int index2=-1;
            List<SubjectFileBean> subjectFileBeanList = subjectBeanList.get(this.currentQuestion).getSubjectFileBeanList();

            // Finds an earlier attachment of the same document by comparing document ids, skipping
            // null entries and entries without an id; the first match's index is kept for the
            // replace dialog.
            for (int i = 0; i < subjectFileBeanList.size(); i++) {
                SubjectFileBean fileBean = subjectFileBeanList.get(i);
                if (fileBean == null || fileBean.getDocId() == null || !fileBean.getDocId().equals(subjectFileBean.getDocId())) {
                } else {
                    hasExisted = true; // 表示已经存在当前文件
                    index2 = i;
                    break;
                }
            }
            String fName = subjectFileBean.getFileName();
            InputStream inputStream = null;
            try {
                inputStream = AppApplication.appContext.getContentResolver().openInputStream(uri);
                // Each pick is copied into its own cache subfolder named by the current
                // milliseconds, so two files with the same display name do not overwrite each
                // other.
                path = AppApplication.appContext.getCacheDir() + "/" + System.currentTimeMillis() + "/";
                // Wrapping the name in File and taking getName() keeps only the last path segment,
                // so a display name "a/b.pdf" is written as "b.pdf".
                File cacheFile = new File(path, new File(fName).getName());
                FileIOUtils.writeFileFromStream(cacheFile.getAbsolutePath(), inputStream);
                uploadFile = cacheFile;
            }  catch (FileNotFoundException e) {
                e.printStackTrace();
                AppUtils.showToast(this.activity, "选择文件失败，请稍后重试或联系管理员！");
                return;
            }finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (uploadFile != null) {
                // uploadFile reads this cached copy's path, not the content URI.
                subjectFileBean.setFilePath(uploadFile.getAbsolutePath());
            }
            int finalIndex = index2;
            SubjectFileBean finalSubjectFileBean = subjectFileBean;
            // For a document already attached, nothing is added yet; the user confirms in a
            // dialog, and DeleteFileListener receives the list, the matching index and the new
            // bean.
            if (hasExisted) {
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.title = "提示";
                builder.message = StringHelper.startBuilder("文件[").append(finalSubjectFileBean.getFileName()).append("]已存在，是否重新上传？").toString();
                builder.keyListener = BackKeyIgnoreListener.INSTANCE;
                builder.positiveText = "确定";
                builder.positiveListener = new DeleteFileListener(this,subjectBeanList, finalIndex, finalSubjectFileBean);
                builder.negativeText = "取消";
                builder.negativeListener = DismissDialogListener.INSTANCE;
                builder.create().show();
                return;
            }
            // A new document is appended to the question's attachments first and then uploaded, so
            // the list shows it while the upload runs.
            subjectFileBeanList.add(subjectFileBean);
            uploadFile(subjectFileBean, subjectBeanList);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 998) {
            // Request code 998 reloads the survey: the scroller's touch listener is cleared, the
            // loading dialog is shown again and the survey is requested anew.
            this.scrollerLayout.setOnTouchListener(null);
            this.presenter.initDialog();
            this.presenter.requestSurvey(this.surveyId, true);
        }
    }

    @Override
    public void showError(String state) {
        // State codes use the same values as showStateView; posting keeps the view changes on the
        // main thread.
        this.handler.post(() -> QuestionnaireSurveyFragment.this.showStateView(state));
    }

    @Override
    public void showSurvey(SurveyBean surveyBean) {
        // Delivered as a what == 2 message, so the handler does the empty-list check and the
        // binding.
        Message msg = this.handler.obtainMessage(2, surveyBean);
        this.handler.sendMessage(msg);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void updateSurvey(SurveyBean surveyBean) {
        // Posted as a runnable rather than a message, so it does not go through the what == 2 null
        // and empty-list checks.
        this.handler.post(new SurveyLoadRunnable(this, surveyBean));
    }

    @Override
    public void showSubmitResult(String code, String msg, int score) {
        // The result code, score and message are handed to SubmitResultRunnable, which runs on the
        // main thread.
        this.handler.post(new SubmitResultRunnable(this, code, score, msg));
    }

    /**
     * A true flag collapses the rule text to one ellipsized line with the label "展开"; a false flag
     * lifts the line limit with the label "收起". The close icon's selected state mirrors the flag.
     */
    public final void updateExpandState() {
        if (this.isExpanded) {
            this.expandView.setText("展开");
            this.ruleView.setMaxLines(1);
            this.ruleView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            this.expandView.setText("收起");
            this.ruleView.setMaxLines(Integer.MAX_VALUE);
            this.ruleView.setEllipsize(TextUtils.TruncateAt.END);
        }
        this.closeIcon.setSelected(this.isExpanded);
    }

    public final void scrollToQuestion(int position) {
        // Posting to the RecyclerView defers the work until after the list's pending layout pass.
        recyclerView.post(new NotifyItemRunnable(this, position));
    }

    @SuppressLint("SetTextI18n")
    public final void bindSurvey(SurveyBean surveyBean) {
        // Switches to the content state before the null check, so even a null survey leaves the
        // content layouts visible.
        showStateView("0");
        if (surveyBean == null) {
            Log.i(TAG, "data is null");
            return;
        }
        // Style 1 shows a top banner loaded from getUrl(); any other style hides it.
        if (surveyBean.getStyle() == 1) {
            this.topImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImageWithDefault(this.activity,surveyBean.getUrl(), this.topImage);
        } else {
            this.topImage.setVisibility(View.GONE);
        }
        if (surveyBean.getBackStyle() == 1) {
            // With back style 1, the background loads only from an absolute http or https URL; any
            // other value hides the whole top layout.
            if (!TextUtils.isEmpty(surveyBean.getBackUrl()) && (surveyBean.getBackUrl().startsWith("http://") || surveyBean.getBackUrl().startsWith("https://"))) {
                this.topLayout.setVisibility(View.VISIBLE);
                ImageUtils.loadImageWithDefault(this.activity,surveyBean.getBackUrl(), this.bgImage);
            } else {
                this.topLayout.setVisibility(View.GONE);
            }
        } else {
            this.topTextView.setVisibility(View.VISIBLE);
            this.topBgImage.setVisibility(View.VISIBLE);
        }
        // Both values come from the survey field, not the argument; from the handler path the two
        // are the same object, and a null field falls back to showing numbers and scene type 1.
        showNumber = (this.survey == null || this.survey.isShowNum());
        sceneType = this.survey != null ? this.survey.getSceneType() : 1;
        this.titleView.setText(TextUtils.isEmpty(surveyBean.getTitle()) ? "" : surveyBean.getTitle());
        this.subTitleView.setText(TextUtils.isEmpty(surveyBean.getSedTitle()) ? "" : surveyBean.getSedTitle());
        // The "T" date-time separator is replaced by a space, and a missing start or end prints as
        // empty, so with both missing the text is just " ~ ".
        this.activeTimeView.setText(new StringBuilder().append(TextUtils.isEmpty(surveyBean.getStartTime()) ? "" : surveyBean.getStartTime().replaceAll("T", " ")).append(" ~ ").append(TextUtils.isEmpty(surveyBean.getEndTime()) ? "" : surveyBean.getEndTime().replaceAll("T", " ")).toString());
        if (!TextUtils.isEmpty(surveyBean.getDescription())) {
            // The description is treated as HTML and rendered as styled text in the rule view.
            Spanned spanned = Html.fromHtml(surveyBean.getDescription());
            this.ruleView.setText(spanned);
        } else {
            this.ruleView.setText("");
        }
        if (surveyBean.getQuestions() == null || surveyBean.getQuestions().size() <= 0) {
            Log.i(TAG, "no questions!");
        } else {
            // The adapter gets the survey's own question list, so answers that item binders record
            // on these SubjectBean objects are what submitAnswers later reads.
            this.adapter.setItems(surveyBean.getQuestions());
            this.adapter.notifyDataSetChanged();
            // Answering time starts here, when questions are actually displayed, not when the
            // request was sent.
            this.startTimeMillis = System.currentTimeMillis();
        }
        // A new scroll listener replaces the previous one on each bind.
        this.scrollerLayout.setOnVerticalScrollChangeListener(new ScrollLayoutListener(this));
    }

    /**
     * Maps state codes to layouts: null or empty shows the error view, "0" the survey content,
     * "-1" the invalid-survey message, "-2" the submit-success view, "-3" the daily-limit message,
     * and "-4" the finish view with whatever title text was set before. Any other code only
     * dismisses the dialog.
     */
    public final void showStateView(String state) {
        this.presenter.dismissDialog();
        if (TextUtils.isEmpty(state)) {
            this.scrollerLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.finishLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.submitSuccLayout.setVisibility(View.GONE);
            this.shareIcon.setVisibility(View.GONE);
        } else if ("0".equals(state)) {
            this.scrollerLayout.setVisibility(View.VISIBLE);
            this.submitButton.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
            this.finishLayout.setVisibility(View.GONE);
            this.submitSuccLayout.setVisibility(View.GONE);
            this.shareIcon.setVisibility(View.VISIBLE);
        } else if ("-1".equals(state)) {
            this.scrollerLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.finishLayout.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
            this.submitSuccLayout.setVisibility(View.GONE);
            this.shareIcon.setVisibility(View.GONE);
            this.finishTitleView.setText("调查问卷已失效");
        } else if ("-2".equals(state)) {
            this.scrollerLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.finishLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
            this.submitSuccLayout.setVisibility(View.VISIBLE);
            this.shareIcon.setVisibility(View.GONE);
        } else if ("-3".equals(state)) {
            this.scrollerLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.finishLayout.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
            this.submitSuccLayout.setVisibility(View.GONE);
            this.shareIcon.setVisibility(View.GONE);
            this.finishTitleView.setText("您今日答题次数用完");
        } else if ("-4".equals(state)) {
            this.scrollerLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.finishLayout.setVisibility(View.VISIBLE);
            this.errorLayout.setVisibility(View.GONE);
            this.submitSuccLayout.setVisibility(View.GONE);
            this.shareIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one submission: a response record plus answer records from every question, all tied
     * to one freshly generated responseId.
     */
    public final void submitAnswers() { // 整体答案提交
        // 定义参数模型
        String responseId = UUID.randomUUID().toString();

        SubjectAnswerBean postAnswer = new SubjectAnswerBean();

        SubjectAnswerBean.BappResponsesRecord bappResponsesRecord = new SubjectAnswerBean.BappResponsesRecord();
        bappResponsesRecord.setResponseId(responseId);
        bappResponsesRecord.setSurveyId(survey.getSurveyId());
        // Needs a logged-in user object; with no user bean this line throws before anything is
        // sent.
        bappResponsesRecord.setUserId(AppApplication.instance.getUserBean().userId);
        bappResponsesRecord.setStatus(this.survey.getStatus());
        // Created time is when questions were bound, submitted time is now, both formatted as
        // "yyyy-MM-dd HH:mm:ss".
        bappResponsesRecord.setCreatedTime(ImageUtils.formatDate(this.startTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        bappResponsesRecord.setSubmittedTime(ImageUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        postAnswer.setBappResponsesRecord(bappResponsesRecord);
        for (int i = 0; i < survey.getQuestions().size(); i++) {
            SubjectBean subject = survey.getQuestions().get(i);
            if (subject != null) {
                if(subject.getType() == InputType.FILE_UPLOAD.getType()) {
                    // 如果是上传文件，拼凑之后再进行追加
                    if (subject.getSubjectFileBeanList().size() > 0) {
                        for (SubjectFileBean file : subject.getSubjectFileBeanList()) {
                            // Only attachments with a returned URL, meaning their upload finished,
                            // become answer records; each gets a new answerId and optionId and
                            // carries the URL and file name.
                            if (file != null && !TextUtils.isEmpty(file.getRetUrl())) {
                                SubjectAnswerRecordBean record = new SubjectAnswerRecordBean();
                                record.setAnswerId(UUID.randomUUID().toString());
                                record.setResponseId(responseId);
                                record.setQuestionId(subject.getQuestionId());
                                record.setOptionId(UUID.randomUUID().toString());
                                record.setUrl(file.getRetUrl());
                                record.setFileName(file.getFileName());
                                postAnswer.getBappAnswersRecords().add(record);
                            }
                        }
                    }

                }else {
                    // 为每条答案记录设置本次提交的ID，最终会拼接到一个列表里面
                    for (SubjectAnswerRecordBean record : subject.getAnswerRecordBeanList()) {
                        if (record == null) {
                            continue;
                        }
                        record.setResponseId(responseId);
                        record.setAnswerId(UUID.randomUUID().toString());
                    }
                    // The question's whole answer list is appended, after the loop has stamped ids
                    // on each non-null entry.
                    postAnswer.getBappAnswersRecords().addAll(subject.getAnswerRecordBeanList()); // 追加到上一层
                }
            }
        }
        BaseModel baseModel = this.presenter.model;
        if (baseModel != null) {
            QuestionnaireSurveyModel surveyModel = (QuestionnaireSurveyModel) baseModel;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.SURVEY_SUBMIT_URL)
                    .addParam("BappResponsesRecord", postAnswer.getBappResponsesRecord())
                    .addParam("BappAnswersRecords", postAnswer.getBappAnswersRecords())
                    .options(new NetModel.Options().method(NetModel.HTTPMethod.POST));
            // There is no observeOn, so the submit consumers run on an io thread.
            NetworkClient.INSTANCE.requestJson(requestModel).subscribeOn(Schedulers.io())
                    .subscribe(new SubmitResultConsumer(surveyModel), new SubmitErrorConsumer(surveyModel), Functions.EMPTY_ACTION);
        }
    }

    public final void uploadFile(SubjectFileBean bean, List<SubjectBean> subList) {
        // Scrolls the list to the question receiving the file before the upload starts.
        this.scrollToQuestion(this.currentQuestion);

        // 上传文件，并监听上传进度与结果
        int position = this.currentQuestion;
        FileCheckCallback callback = new FileCheckCallback(this, subList);
        BaseModel baseModel = this.presenter.model;
        if (baseModel != null) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.FILE_UPLOAD_URL)
                    .addFile(new File(bean.getFilePath())).setListener(new FileUploadTask(bean, callback, position))
                    .options(new NetModel.Options().contentType(NetModel.ContentType.FILE));
            // The request runs on an io thread, but because of observeOn the response and error
            // consumers run on the main thread.
            NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new FileUploadResponseConsumer(bean, callback, position), new FileUploadErrorConsumer(bean, callback, position), Functions.EMPTY_ACTION);
        }
    }

    public interface Callback {
        void refreshFileStatus(int position, String filePath);
    }

}

package com.jd.jr.stock.community.comment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jd.jr.stock.community.R
import com.jd.jr.stock.community.comment.adapter.CommentDetailAdapter
import com.jd.jr.stock.community.comment.presenter.CommentDetailPresenter
import com.jd.jr.stock.community.comment.view.IReplyListView
import com.jd.jr.stock.community.detail.bean.ReplyBean
import com.jd.jr.stock.community.detail.bean.ReplyListBean
import com.jd.jr.stock.community.detail.bean.ReplyMainCommentBean
import com.jd.jr.stock.community.detail.view.OffsetLinearLayoutManager
import com.jd.jr.stock.community.widget.menu.CommentMenuDialog
import com.jd.jr.stock.core.base.mvp.BaseMvpActivity
import com.jd.jr.stock.core.base.mvp.BasePresenter
import com.jd.jr.stock.core.bean.DiscussionBean
import com.jd.jr.stock.core.listener.ResultCallback
import com.jd.jr.stock.core.listener.WriteCommentListener
import com.jd.jr.stock.core.login.callback.LoginCallback
import com.jd.jr.stock.core.newcommunity.bean.PublishBean
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView
import com.jd.jr.stock.core.publish.manager.PublishManager
import com.jd.jr.stock.core.user.UserUtils
import app.util.JsonUtils
import com.jd.jr.stock.core.widget.WriteCommentDialog
import com.jd.jr.stock.core.widget.title.template.TitleTextTemplate
import com.jd.jr.stock.frame.utils.ClipboardUtils
import com.jd.jr.stock.frame.utils.DialogUtils
import com.jd.jr.stock.frame.utils.EmojiUtils
import com.jd.jr.stock.frame.utils.ToastUtils
import com.jd.jr.stock.frame.widget.EmptyNewView
import app.util.LoginHelper

private val CommentDetailActivity.rlvComment get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.rlvComment)!!
private val CommentDetailActivity.tvInput get() = findViewById<android.widget.TextView>(R.id.tvInput)!!

/**
 * 文章评论详情页
 */
@Route(path = "/jdRouterGroupCommunity/article_comment_detail")
class CommentDetailActivity : BaseMvpActivity(), IReplyListView, WriteCommentListener {

    lateinit var adapter: CommentDetailAdapter
    lateinit var writeCommentDialog: WriteCommentDialog
    var mainComment: ReplyMainCommentBean? = null
    var commentAble = false
    var replyCount = 0
    /**
     * 回复类型，决定发送成功后新回复如何加入列表
     */
    var replyType = 0

    var targetId = ""
    var commentId = ""

    override fun initParams() {
        super.initParams()
        targetId = JsonUtils.getString(jsonP, "targetId")
        commentId = JsonUtils.getString(jsonP, "commentId")
    }

    override fun createPresenter(): BasePresenter {
        return CommentDetailPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.shhxj_community_activity_comment_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        writeCommentDialog= WriteCommentDialog(this)
        writeCommentDialog.setOnTopicCommentListener(this)
        // Limits the reply text to 300 characters.
        writeCommentDialog.setTextMaxSize(300)

        adapter = CommentDetailAdapter(this)
        rlvComment.layoutManager = OffsetLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rlvComment.adapter = adapter
        rlvComment.addOnListScrollListener(CommentListScrollListener(this))
        adapter.setOnEmptyReloadListener(
            CommentEmptyReloadListener(this)
        )
        adapter.setOnLoadMoreListener(
            CommentLoadMoreListener(this)
        )

        adapter.inputClickListener = inputClickListener
        adapter.menuClickListener = menuClickListener
        adapter.zanListener = zanListener

        (presenter as CommentDetailPresenter).requestReplyList(targetId, commentId, false)
    }

    /**
     * 更新标题的回复数
     */
    fun updateTitleCount(replyCount: Int) {
        // Old title views are cleared first, so repeated updates do not stack labels.
        titleBar?.let { it.titleMiddleLayout.removeAllViews() }
        addTitleMiddle(
            TitleTextTemplate(
                this, "共${replyCount}条回复",
                resources.getDimension(R.dimen.text_size_17)
            )
        )
        refreshTitleBar(true)
    }

    override fun onSendClick(content: String?, text: EditText?) {
        // Text with emoji is rejected before any request is sent, and the dialog text is left as
        // typed.
        if (EmojiUtils.containsEmoji(content)) {
            ToastUtils.showToast(getString(R.string.common_no_support_emoji))
            return
        }
        PublishManager.getInstance().publishComment(
            this, targetId,
            content, publishExtra1, publishExtra2, publishExtra3, publishExtra4,
            object : ResultCallback {

                override fun onSuccess(result: Any) {
                    // The input is cleared on every successful publish, whatever the replyType.
                    writeCommentDialog?.editText?.setText("")
                    // Only types 2 and 3 insert the new reply locally; type 3 also attaches a
                    // UserAvatarBean built from avatarUrl. Any other type adds nothing to the
                    // list.
                    if (1 == replyType) {
                    } else if (2 == replyType) {
                        // The success result must be a PublishBean, or this cast throws.
                        val info = result as PublishBean
                        adapter.addReply(ReplyBean(
                            targetId, "", "",
                            info.id, content, UserUtils.getUserId(),
                            "", "", "刚刚",
                            true, 0, 0,
                            false, info.userInfo, null
                        ))
                        // The prefix increment makes the title show the new total: with 5 replies,
                        // the title becomes "共6条回复".
                        updateTitleCount(++replyCount)
                    } else if (3 == replyType) {
                        val info = result as PublishBean
                        adapter.addReply(ReplyBean(
                            targetId, "", "",
                            info.id, content, UserUtils.getUserId(),
                            "", "", "刚刚",
                            true, 0, 0,
                            false, info.userInfo, UserAvatarBean("", null, avatarUrl, 0)
                        ))
                        updateTitleCount(++replyCount)
                    }
                }

                override fun onFailure(msg: String) {
                }

                override fun onComplete() {
                }
            })
    }

    var publishExtra1 = ""
    var publishExtra2 = ""
    var publishExtra3 = ""
    var publishExtra4 = ""
    var avatarUrl = ""

    override fun onComment(
        content: DiscussionBean?, targetId: String?,
        targetConnect: String?, userId: String?,
        hasFocus: Boolean
    ) {
    }

    override fun onCommentList(list: ReplyListBean) {
        // Only a flag value of exactly 1 allows commenting. inputClickListener checks this first.
        commentAble = list.commentAble == 1
        if (list.comment != null) {
            // Seeded from the server total so that local increments after publishing start from
            // it.
            replyCount = list.comment!!.totalReplyCount
            updateTitleCount(list.comment!!.totalReplyCount)
            onMainComment(list.comment!!)
            val replyUserNick = list.comment?.user?.name
            // The input box replies to the main comment with type 2. The nick falls back to ""
            // when the user has no name.
            tvInput.setTag(R.id.type, 2)
            tvInput.setTag(R.id.replyUserNick, replyUserNick ?: "")
            tvInput.setOnClickListener(inputClickListener)
        }
        onMoreComment(list.replyList, false, list.isEnd())
    }

    override fun onMainComment(comment: ReplyMainCommentBean) {
        mainComment = comment
        adapter.hasMainComment = mainComment != null
        adapter.mainComment = mainComment
    }

    override fun onMoreComment(
        list: MutableList<ReplyBean>?,
        isLoadMore: Boolean,
        isEnd: Boolean
    ) {
        // Reset on every page, because the empty-reply branch below turns the footer off.
        adapter.footerEnabled = true
        if (isLoadMore) {
            adapter.appendToList(list)
        } else if (adapter.hasMainComment && list != null && list!!.isEmpty()) {
            val replyList = ArrayList<ReplyBean>()
            replyList.add(ReplyBean("-1001"))
            adapter.footerEnabled = false
            adapter.showEmptyReply = true
            adapter.refresh(replyList)
        } else {
            adapter.refresh(list)
        }
        // hasMore must be set before pageNum is advanced. The page number only grows while more
        // pages remain, so the last page is never skipped past.
        rlvComment.hasMore = !isEnd
        if (rlvComment.hasMore) {
            rlvComment.pageNum++
        }
        adapter.setHasMore(rlvComment.hasMore)
    }

    override fun onEmptyNew(type: EmptyNewView.Type, msg: String) {
        adapter.notifyEmpty(type)
    }

    //输入框点击事件
    val inputClickListener = View.OnClickListener {
        // Returns before the login check, so a page closed to comments never prompts for login.
        if (!commentAble) {
            ToastUtils.showToast("暂不支持评论")
            return@OnClickListener
        }
        LoginHelper.checkLogin(
            this,
            object : LoginCallback() {})
    }

    val zanListener = object : ZanView.OnZanListener {}

    @SuppressLint("NewApi")
    val menuClickListener = CommentMenuClickListener(this)

    /**
     * This is a nested class, not an inner one, so it holds the activity explicitly.
     */
    class CommentMenuClickListener(private val activity: CommentDetailActivity) :
        View.OnClickListener {

        override fun onClick(v: View) {
            // The adapter must set these tags as Int and String. A missing or differently typed
            // tag makes the cast throw.
            val type = v.getTag(R.id.type) as Int
            val commentId = v.getTag(R.id.comment_id) as String
            val commentWord = v.getTag(R.id.comment_word) as String

            //显示菜单
            val dialog =
                CommentMenuDialog(activity, type, CommentMenuClickListener.CommentMenuCallback(this, commentId, commentWord))
            // A second menu is not opened over one already shown.
            if (!dialog.isShown) {
                dialog.dialog.show()
            }
        }

        class CommentMenuCallback(
            val menuListener: CommentMenuClickListener,
            val commentId: String,
            val commentWord: String
        ) :
            CommentMenuDialog.OnMenuClickListener {
            override fun onReportClick() {
                reportComment(menuListener.activity, this.commentId)
            }

            override fun onDeleteClick() {
                // Deletion runs only from the "是" button. "否" just dismisses the dialog.
                DialogUtils.getInstance().showConfirmDialog(
                    menuListener.activity, "提示", "是否删除该内容？",
                    "否", DismissDialogListener.dismissListener,
                    "是", ConfirmDeleteListener(this)
                )
            }

            override fun onCopyClick() {
                ClipboardUtils.getInstance(menuListener.activity)
                    .copyText(commentWord)
                ToastUtils.showToast("复制成功")
            }

            class DismissDialogListener : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    di.dismiss()
                }

                //关闭对话框的
                companion object {
                    /**
                     * Holds no state, so a single instance is shared by every delete prompt.
                     */
                    val dismissListener =
                        DismissDialogListener()
                }
            }

            class ConfirmDeleteListener(private val callback: CommentMenuClickListener.CommentMenuCallback) :
                DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    // Deletion goes through the login check in deleteComment before anything else.
                    deleteComment(callback.menuListener.activity, callback.commentId)
                    di.dismiss()
                }
            }
        }
    }

    /**
     * Static helpers take the activity as a parameter so the nested listener classes can call them
     * without an outer reference.
     */
    companion object {
        @JvmStatic
        fun reloadComments(activity: CommentDetailActivity) {
            (activity.presenter as CommentDetailPresenter).requestReplyList(activity.targetId, activity.commentId, false)
        }

        @JvmStatic
        fun deleteComment(activity: CommentDetailActivity, commentId: String) {
            LoginHelper.checkLogin(activity, DeleteCommentLoginCallback(activity, commentId))
        }

        @JvmStatic
        fun reportComment(activity: CommentDetailActivity, commentId: String) {
            LoginHelper.checkLogin(activity, ReportCommentLoginCallback(activity, commentId))
        }
    }
}

/*
 * Shows one comment with its replies and lets the user reply to it, or copy, report or delete a
 * comment. The presenter delivers data through onCommentList, onMoreComment and onEmptyNew, which
 * fill CommentDetailAdapter and the title count. Replying runs in a fixed order: a click on the
 * bottom bar or an adapter row passes the commentAble check, then login, then
 * ReplyInputLoginListener copies the view's tags into replyType, publishExtra1–4 and avatarUrl.
 * Only after that does onCommentSend publish, reading those shared fields. Menu actions pass
 * through nested listener classes that hold the activity and end in the login-gated companion
 * helpers.
 */
package com.jd.jr.stock.community.comment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.jd.jr.stock.core.bean.DiscussionBean
import com.jd.jr.stock.core.newcommunity.bean.PublishBean
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView
import app.user.UserUtils
import app.ui.titlebar.TitleBar2
import com.jd.jr.stock.frame.widget.EmptyNewView
import app.util.LoginHelper
import mobile.invest.app.module.community.detail.dialog.CommentMoreDialog
import mobile.invest.app.module.core.base.mvp.BaseMvpActivity
import mobile.invest.app.module.core.base.mvp.BasePresenter
import mobile.invest.app.module.core.listener.OnPublishCallback
import mobile.invest.app.module.core.listener.OnTopicCommentListener
import mobile.invest.app.module.core.login.listener.OnLoginListener
import mobile.invest.app.module.core.publish.manager.CommentPublishManager
import mobile.invest.app.module.core.widget.CommentInputDialog
import mobile.invest.app.module.frame.utils.DialogUtils
import mobile.invest.app.module.frame.utils.EmojiUtils
import mobile.invest.app.module.frame.utils.ToastUtils

/**
 * Each access looks the view up again, and the !! throws if the layout lacks it.
 */
private val CommentDetailActivity.rlvComment get() = findViewById<com.jd.jr.stock.frame.widget.CustomRecyclerView>(R.id.rlvComment)!!
private val CommentDetailActivity.tvInput get() = findViewById<android.widget.TextView>(R.id.tvInput)!!

/**
 * 文章评论详情页
 */
@Route(path = "/jdRouterGroupCommunity/article_comment_detail")
class CommentDetailActivity : BaseMvpActivity(), IReplyListView, OnTopicCommentListener {

    lateinit var adapter: CommentDetailAdapter
    lateinit var writeCommentDialog: CommentInputDialog
    var mainComment: ReplyMainCommentBean? = null
    /**
     * Stays false until onCommentList sees commentAble == 1, so input clicks are refused before
     * the first page arrives.
     */
    var commentAble = false
    /**
     * A local copy of the total, seeded from the server and raised after each successful reply so
     * the title can be redrawn without a reload.
     */
    var replyCount = 0
    /**
     * 回复类型，决定发送成功后新回复如何加入列表
     */
    var replyType = 0

    var targetId = ""
    var commentId = ""

    override fun initParams() {
        super.initParams()
        // A missing key and a JSON null both leave the id as an empty string.
        targetId = params.get("targetId")?.takeIf { !it.isJsonNull }?.asString ?: ""
        commentId = params.get("commentId")?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    override fun createPresenter(): BasePresenter<*> {
        return CommentDetailPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.shhxj_community_activity_comment_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        writeCommentDialog = CommentInputDialog(this)
        writeCommentDialog.setOnTopicCommentListener(this)
        // Limits the reply editor to 300 characters.
        writeCommentDialog.setTextMaxSize(300)

        adapter = CommentDetailAdapter(this)
        rlvComment.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rlvComment.adapter = adapter
        adapter.setOnEmptyReloadListener(
            CommentEmptyReloadListener(this)
        )
        adapter.setOnLoadMoreListener(
            CommentLoadMoreListener(this)
        )

        // The same listener instances serve the adapter rows and the bottom input bar, so both
        // paths share the tag-reading logic.
        adapter.inputClickListener = inputClickListener
        adapter.menuClickListener = menuClickListener
        adapter.zanListener = zanListener

        (presenter as CommentDetailPresenter).requestReplyList(targetId, commentId, false)
    }

    /**
     * 更新标题的回复数
     */
    fun updateTitleCount(replyCount: Int) {
        // The title bar's middle slot is replaced, so repeated updates do not stack labels.
        addTitleMiddle(TitleBar2(this, "共${replyCount}条回复", resources.getDimension(R.dimen.text_size_17)))
    }

    override fun onCommentSend(content: String?, text: EditText?) {
        // Content with emoji is refused here, before any publish call is made.
        if (EmojiUtils.containsEmoji(content)) {
            ToastUtils.showMessage(getString(R.string.common_no_support_emoji))
            return
        }
        CommentPublishManager.getInstance().publish(
            this, targetId,
            content, publishExtra1, publishExtra2, publishExtra3, publishExtra4,
            object : OnPublishCallback {

                override fun onSuccess(result: Any?) {
                    // The editor is cleared only on success, so a failed send keeps the typed
                    // text.
                    writeCommentDialog?.editText?.setText("")
                    if (1 == replyType) {
                    } else if (2 == replyType) {
                        // For type 2 the result is cast to PublishBean, and its id and userInfo
                        // build a local reply that is added without reloading.
                        val info = result as PublishBean
                        adapter.addReply(ReplyBean(
                            targetId, "", "",
                            info.id, content, UserUtils.getUserId(),
                            "", "", "刚刚",
                            true, 0, 0,
                            false, info.userInfo, null
                        ))
                        // Pre-increment: with replyCount 5 the field becomes 6 and the title reads
                        // "共6条回复".
                        updateTitleCount(++replyCount)
                    } else if (3 == replyType) {
                        // Type 3 differs only in the last argument, a UserAvatarBean that carries
                        // avatarUrl, which ReplyInputLoginListener set to the nick of the reply
                        // being answered.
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

                override fun onFail(msg: String?) {
                    // A null or empty server message falls back to a generic failure text.
                    ToastUtils.showMessage(if (msg.isNullOrEmpty()) "发送失败" else msg)
                }

                override fun onComplete() {
                }
            })
    }

    /** 发布参数：被回复的评论 id、所在主评论 id、被回复人 pin、当前用户 pin */
    var publishExtra1 = ""
    var publishExtra2 = ""
    var publishExtra3 = ""
    var publishExtra4 = ""
    /** 被回复人的昵称（type 3 时作为新回复的 bereplyUser 名字） */
    var avatarUrl = ""

    /** 本页只发评论回复，不发讨论帖 */
    override fun onDiscussionSend(
        discussion: DiscussionBean?, publishId: String?,
        timelineA: String?, timelineB: String?,
        isSupport: Boolean
    ) {
    }

    override fun onCommentList(list: ReplyListBean) {
        // Any value other than 1 disables replying.
        commentAble = list.commentAble == 1
        if (list.comment != null) {
            replyCount = list.comment!!.totalReplyCount
            updateTitleCount(list.comment!!.totalReplyCount)
            onMainComment(list.comment!!)
            val replyUserNick = list.comment?.user?.name
            // Tags the bottom input as a type 2 reply to the main comment's author, with the same
            // tags the adapter rows carry, so inputClickListener treats both alike.
            tvInput.setTag(R.id.type, 2)
            tvInput.setTag(R.id.replyUserNick, replyUserNick ?: "")
            tvInput.setOnClickListener(inputClickListener)
        }
        // Called with isLoadMore false, so onMoreComment replaces the list rather than appending
        // to it.
        onMoreComment(list.replyList, false, list.isEnd)
    }

    override fun onMainComment(comment: ReplyMainCommentBean) {
        mainComment = comment
        // Always true here because the parameter is non-null; onMoreComment reads this flag to
        // decide whether to show the empty placeholder.
        adapter.hasMainComment = mainComment != null
        adapter.mainComment = mainComment
    }

    override fun onMoreComment(
        list: List<ReplyBean>?,
        isLoadMore: Boolean,
        isEnd: Boolean
    ) {
        adapter.footerEnabled = true
        // Three outcomes: a load-more page is appended; a first page that is empty while a main
        // comment exists shows a single placeholder row with id "-1001" and no footer; otherwise
        // the list, even a null one, replaces the content.
        if (isLoadMore) {
            adapter.appendToList(list)
        } else if (adapter.hasMainComment && list != null && list.isEmpty()) {
            val replyList = ArrayList<ReplyBean>()
            replyList.add(ReplyBean("-1001"))
            adapter.footerEnabled = false
            adapter.showEmptyReply = true
            adapter.refresh(replyList)
        } else {
            adapter.refresh(list)
        }
        // pageNum moves on only while more pages remain: isEnd false gives hasMore true, and
        // pageNum 1 becomes 2; on the last page pageNum is left as it is.
        rlvComment.hasMore = !isEnd
        if (rlvComment.hasMore) {
            rlvComment.pageNum++
        }
        adapter.setHasMore(rlvComment.hasMore)
    }

    override fun onEmptyNew(type: EmptyNewView.EmptyViewType, msg: String?) {
        adapter.notifyEmpty(type)
    }

    //输入框点击事件
    val inputClickListener = View.OnClickListener { v ->
        if (!commentAble) {
            ToastUtils.showMessage("暂不支持评论")
            return@OnClickListener
        }
        // Login is asked for only after commentAble passes, and the clicked view goes along so its
        // tags can be read after login.
        kit.tools.AppHelper.runAfterLogin(this, ReplyInputLoginListener(this, v))
    }

    /**
     * After login: sets who is answered from the clicked view's tags (type 2 the main comment,
     * type 3 one of its replies) and opens the input with "回复 nick".
     */
    class ReplyInputLoginListener(private val activity: CommentDetailActivity, private val view: View) : OnLoginListener {
        override fun onLoginSuccess() {
            // Missing tags default to type 2 and an empty nick, so an untagged view replies to the
            // main comment.
            val type = view.getTag(R.id.type) as? Int ?: 2
            val nick = view.getTag(R.id.replyUserNick) as? String ?: ""
            val main = activity.mainComment
            // Falls back to the commentId from the launch params when no main comment has loaded
            // yet.
            val mainId = main?.commentId ?: activity.commentId
            activity.replyType = type
            activity.publishExtra2 = mainId
            activity.publishExtra4 = UserUtils.getUserId()
            if (type == 3) {
                // For type 3 the reply's own id becomes the target, its pin is looked up in the
                // adapter (empty if not found), and avatarUrl carries the nick for the local reply
                // built in onCommentSend.
                val replyId = view.getTag(R.id.comment_id) as? String ?: mainId
                activity.publishExtra1 = replyId
                activity.publishExtra3 = activity.adapter.findReply(replyId)?.replyPin ?: ""
                activity.avatarUrl = nick
            } else {
                activity.publishExtra1 = mainId
                activity.publishExtra3 = main?.replyPin ?: ""
                // Cleared so that a nick from an earlier type 3 reply does not carry into a reply
                // to the main comment.
                activity.avatarUrl = ""
            }
            // The hint reads "回复 nick", or just "回复" when the nick is empty.
            activity.writeCommentDialog.setHint(if (nick.isEmpty()) "回复" else "回复 $nick")
            activity.writeCommentDialog.showDialog()
        }
    }

    val zanListener = object : ZanView.OnZanClickListener {}

    @SuppressLint("NewApi")
    val menuClickListener = CommentMenuClickListener(this)

    class CommentMenuClickListener(private val activity: CommentDetailActivity) :
        View.OnClickListener {

        override fun onClick(v: View) {
            // Hard casts: a view without type, comment_id or comment_word tags throws here.
            val type = v.getTag(R.id.type) as Int
            val commentId = v.getTag(R.id.comment_id) as String
            val commentWord = v.getTag(R.id.comment_word) as String

            //显示菜单
            val dialog =
                CommentMoreDialog(activity, type, CommentMenuClickListener.CommentMenuCallback(this, commentId, commentWord))
            if (!dialog.isShown) {
                dialog.popupDialog.show()
            }
        }

        class CommentMenuCallback(
            val menuListener: CommentMenuClickListener,
            val commentId: String,
            val commentWord: String
        ) :
            CommentMoreDialog.OnActionListener {
            override fun onReport() {
                // Reporting and deleting both go through the login-gated companion helpers.
                reportComment(menuListener.activity, this.commentId)
            }

            override fun onDelete() {
                // Nothing is deleted until the user confirms with "是"; "否" only dismisses the
                // dialog.
                DialogUtils.getInstance().showConfirmDialog(
                    menuListener.activity, "提示", "是否删除该内容？",
                    "否", DismissDialogListener.dismissListener,
                    "是", ConfirmDeleteListener(this)
                )
            }

            override fun onCopy() {
                val clipboard = menuListener.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the comment text as plain text with a null label.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, commentWord))
                ToastUtils.showMessage("复制成功")
            }

            class DismissDialogListener : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    di.dismiss()
                }

                //关闭对话框的
                companion object {
                    /**
                     * One shared instance is enough because the listener holds no state.
                     */
                    val dismissListener =
                        DismissDialogListener()
                }
            }

            class ConfirmDeleteListener(private val callback: CommentMenuClickListener.CommentMenuCallback) :
                DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    // The delete starts before the dialog is dismissed; the login check and the
                    // request both happen inside deleteComment.
                    deleteComment(callback.menuListener.activity, callback.commentId)
                    di.dismiss()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun reloadComments(activity: CommentDetailActivity) {
            (activity.presenter as CommentDetailPresenter).requestReplyList(activity.targetId, activity.commentId, false)
        }

        @JvmStatic
        fun deleteComment(activity: CommentDetailActivity, commentId: String) {
            // The callback gets the activity and the comment id and runs once login succeeds.
            kit.tools.AppHelper.runAfterLogin(activity, DeleteCommentLoginCallback(activity, commentId))
        }

        @JvmStatic
        fun reportComment(activity: CommentDetailActivity, commentId: String) {
            kit.tools.AppHelper.runAfterLogin(activity, ReportCommentLoginCallback(activity, commentId))
        }
    }
}

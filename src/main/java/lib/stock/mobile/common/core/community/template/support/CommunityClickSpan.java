/*
 * A clickable stretch of text that paints itself in a fixed colour with no underline and, when
 * tapped, routes the jump data's param string through UrlRouter. A tap does nothing when the jump
 * data or its param is null. The short constructor takes the jump data from an avatar, which may
 * be null, and sets position, contentId and sourceType to 0, null and 0.
 */
package lib.stock.mobile.common.core.community.template.support;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jd.jr.stock.core.bean.JumpDataBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;

import app.jump.UrlRouter;

/**
 * 评论文字中可点的片段（用户名、"查看更多"等）：按给定颜色显示，点击按跳转信息打开页面
 */
public class CommunityClickSpan extends ClickableSpan {

    private final Context context;
    private final int color;
    private final JumpDataBean jumpData;
    /**
     * type, position, contentId and sourceType are public and only stored here; nothing in this
     * class reads them.
     */
    public final int type;
    public int position;
    public String contentId;
    public int sourceType;

    public CommunityClickSpan(Context context, int color, UserAvatarBean avatar, int type) {
        this(context, color, avatar == null ? null : avatar.getJumpData(), type, 0, null, 0);
    }

    public CommunityClickSpan(Context context, int color, JumpDataBean jumpData, int type, int position, String contentId, int sourceType) {
        this.context = context;
        this.color = color;
        this.jumpData = jumpData;
        this.type = type;
        this.position = position;
        this.contentId = contentId;
        this.sourceType = sourceType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (jumpData != null && jumpData.getParam() != null) {
            UrlRouter.handleUrl(context, jumpData.getParam(), -1);
        }
    }
}

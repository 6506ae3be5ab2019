/*
 * Stores the context, then calls the subclass's initView from inside the base constructor.
 */
package community.template.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 动态卡片底部操作栏的基类：构造时由子类填充视图
 */
public abstract class DiscussViewBase extends FrameLayout {

    public Context context;

    public DiscussViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // This runs before the subclass constructor body and its field initializers, so fields set
        // there are not yet assigned when initView runs.
        initView();
    }

    public abstract void initView();
}

package app.common.event;

/**
 * 原生接口命令类型
 */
public enum NativeCommand {

    /**
     * 返回
     */
    CLICK_BACK,

    /**
     * 设置标题
     */
    SET_TITLE,

    /**
     * No fields: a command is identified only by its constant, so renaming or reordering changes
     * name() and ordinal().
     */
    ALLOW_ROOM,

    /**
     * 设置栏颜色
     */
    SET_BAR_COLOR,

    /**
     * 回调JS
     */
    CALLBACK_JS,

    /**
     * 刷新
     */
    CALL_RELOAD,

    /**
     * 打开标签
     */
    OPEN_TAB,

    /**
     * 启动分享功能
     */
    SHARE,

    /**
     * 微信登录
     */
    WX_LOGIN,

    /**
     * 微信支付
     */
    WX_PAY,

    /**
     * QQ回调
     */
    QQ_CALLBACK,

    /**
     * 扩展方法标志
     */
    CUSTOM,

    /**
     * 模式切换标志
     */
    CHANGE_MODE,

    /**
     * 打开文件选择器标志
     */
    CHOOSER_FILE,

    /**
     * 文件上传进度
     */
    UPLOAD_FILE_PERCENT
}

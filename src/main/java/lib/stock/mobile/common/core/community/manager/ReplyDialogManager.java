package lib.stock.mobile.common.core.community.manager;

public interface ReplyDialogManager {
}

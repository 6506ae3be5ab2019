package lib.stock.mobile.common.core.community.manager;

public class CommentPublishManager {
}

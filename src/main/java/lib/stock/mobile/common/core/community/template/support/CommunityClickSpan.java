package lib.stock.mobile.common.core.community.template.support;

public class CommunityClickSpan {
}

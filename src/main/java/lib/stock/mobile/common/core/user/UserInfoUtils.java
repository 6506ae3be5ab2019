package lib.stock.mobile.common.core.user;

public class UserInfoUtils {
}

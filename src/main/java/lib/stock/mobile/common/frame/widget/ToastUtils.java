package lib.stock.mobile.common.frame.widget;

public class ToastUtils {
}

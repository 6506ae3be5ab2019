package lib.stock.mobile.common.core.callback;

public interface OnResultCallback {
}

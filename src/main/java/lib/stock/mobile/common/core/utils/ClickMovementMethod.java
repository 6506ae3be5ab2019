package lib.stock.mobile.common.core.utils;

public class ClickMovementMethod {
}

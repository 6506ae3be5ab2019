/*
 * Two theme colors with no data attached.
 */
package app.common.event;

/**
 * 主题颜色枚举
 */
public enum ThemeColor {

    BLACK,

    WHITE;

    ThemeColor() {
    }
}

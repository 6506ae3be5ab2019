/*
 * Four login states, each pairing a numeric code from 1 to 4 with a Chinese display label; getName
 * returns that label, not the constant's name.
 */
package app.login.state;

public enum LoginStatus {
    WAKE_UP_NO_LOGIN(1, "唤醒(无登录)"),
    WAKE_UP_LOGIN(2, "唤醒(登录)"),
    LOGIN(3, "登录"),
    LOGIN_OUT(4, "登出");

    public final int value;
    public final String label;

    LoginStatus(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getName() {
        return label;
    }

    public int getValue() {
        return value;
    }
}

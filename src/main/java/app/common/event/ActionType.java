/*
 * Message kinds, each carrying a string code equal to its constant name, which getType and the
 * public type field both return.
 */
package app.common.event;

/**
 * 消息类型枚举
 */
public enum ActionType {
    MSG("MSG"),

    COUNT("COUNT"),

    GET_LIKE("GET_LIKE"),

    LIKE("LIKE"),

    INIT("INIT"),

    FINISHED("FINISHED"),

    BANNED("BANNED"),

    ADD("ADD");

    public final String type;

    ActionType(final String argType) {
        this.type = argType;
    }

    public String getType() {
        return type;
    }
}

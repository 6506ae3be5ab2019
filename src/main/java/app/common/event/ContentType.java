/*
 * MIME type strings keyed by enum constant. The constant name differs from the value it carries,
 * so code must read type or getType rather than name().
 */
package app.common.event;

/**
 * 内容类型枚举
 */
public enum ContentType {
    /**
     * application/javascript内容类型
     */
    APPLICATION_JAVASCRIPT("application/javascript"),

    /**
     * application/json内容类型
     */
    APPLICATION_JSON("application/json"),

    /**
     * application/xml内容类型
     */
    APPLICATION_XML("application/xml"),

    /**
     * text/plain内容类型
     */
    TEXT_PLAIN("text/plain"),

    /**
     * text/json内容类型
     */
    TEXT_JSON("text/json"),

    /**
     * text/html内容类型
     */
    TEXT_HTML("text/html"),

    /**
     * text/xml内容类型
     */
    TEXT_XML("text/xml");

    /**
     * Gives the MIME string, e.g. APPLICATION_JSON yields "application/json".
     */
    public final String type;

    ContentType(final String argType) {
        this.type = argType;
    }

    public String getType() {
        return type;
    }
}

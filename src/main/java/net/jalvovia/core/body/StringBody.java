package net.jalvovia.core.body;

/**
 * 普通 String 内容，以 json 类型发送
 */
public class StringBody extends Body {

    /**
     * Sent as application/json; charset=utf-8, whatever the content is.
     */
    public String content;

    public StringBody(String content){
        this.content = content;
    }

}

/*
 * Holds a response body that has already been read fully into a String.
 */
package net.jalvovia.core;

public class ResponseBody {

    public String content;

    public ResponseBody(String content) {
        this.content = content;
    }
}

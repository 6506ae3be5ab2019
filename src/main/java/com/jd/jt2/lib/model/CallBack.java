/*
 * Builds a result object carrying a name, a success flag and a string payload. Builder.init or the
 * Builder constructor creates it; then success(Object) or error(Object) sets the flag, converts
 * the payload through DataWrapper then QuoteEscaper and returns the result directly, while build()
 * returns it with whatever data it already has.
 */
package com.jd.jt2.lib.model;

import app.web.util.DataWrapper;
import app.web.util.QuoteEscaper;

import java.util.Optional;

public class CallBack {

    private final String DATA = "data";
    /**
     * Fallback payload, a JSON object whose data field is null; it is the starting value and the
     * result whenever conversion produces nothing.
     */
    private final String DEFAULT_DATA = "{\"" + DATA + "\":null}";

    public boolean success = true;
    public final String name;
    public String data = DEFAULT_DATA;

    private CallBack(String name) {
        this.name = name;
    }


    private void setData(Object data) {
        // Optional.map skips both steps for a null argument and turns a null mapper result into
        // empty, so either case ends in DEFAULT_DATA; the cast requires the final mapped value to
        // be a String.
        this.data = (String) Optional.ofNullable(data)
                .map(new DataWrapper(this))
                .map(QuoteEscaper.INSTANCE)
                .orElse(DEFAULT_DATA);
    }

    public static class Builder {
        private final CallBack entity;

        public Builder(String name) {
            this.entity = new CallBack(name);
        }

        public static Builder init(String name) {
            return new Builder(name);
        }

        public CallBack build() {
            return entity;
        }

        /**
         * Unlike success(Object), this returns the builder, so chaining continues and build() must
         * end it.
         */
        public Builder success(boolean success) {
            entity.success = success;
            return this;
        }

        public CallBack error(Object data) {
            entity.success = false;
            entity.setData(data);
            return entity;
        }

        public CallBack success(Object data) {
            entity.success = true;
            entity.setData(data);
            return entity;
        }
    }


}

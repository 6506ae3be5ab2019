package com.jd.jt2.app.bean;

import java.util.List;

/**
 * One live-chat socket message: type is the action (add, count, finished) and data its entries.
 */
public class LiveChatDataBean {
    private String type;
    private List<LiveData> data;

    public String getType() {
        return type;
    }

    public List<LiveData> getData() {
        return data;
    }

    public static class LiveData {
        private From from;
        private String data;
        private String count;
        /**
         * Banned user ids as a bracketed list, e.g. "[12, 34]".
         */
        private String userId;

        public From getFrom() {
            return from;
        }

        /**
         * The chat text.
         */
        public String getData() {
            return data;
        }

        /**
         * The viewer count, as digits.
         */
        public String getCount() {
            return count;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class From {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}

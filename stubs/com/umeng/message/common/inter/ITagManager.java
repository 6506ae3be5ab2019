// Stand-in for Umeng push's ITagManager (not served): only its Result type is used.
package com.umeng.message.common.inter;

public interface ITagManager {
    String FAIL = "fail";

    class Result {
        public final String status;
        public final String msg;

        public Result(String status, String msg) {
            this.status = status;
            this.msg = msg;
        }
    }
}

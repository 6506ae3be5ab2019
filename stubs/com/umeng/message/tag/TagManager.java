// Stand-in for Umeng push's TagManager (not served): push is not available here, so tag calls fail through their callback.
package com.umeng.message.tag;

import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

public class TagManager {
    public interface TCallBack {
        void onMessage(boolean success, Object result);
    }

    public void addTags(TCallBack callback, String... tags) {
        if (callback != null) callback.onMessage(false, new ITagManager.Result(ITagManager.FAIL, PushAgent.NOT_AVAILABLE));
    }

    public void deleteTags(TCallBack callback, String... tags) {
        if (callback != null) callback.onMessage(false, new ITagManager.Result(ITagManager.FAIL, PushAgent.NOT_AVAILABLE));
    }
}

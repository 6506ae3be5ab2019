/*
 * Shared tag-request callback whose onMessage only casts its result to ITagManager.Result; success
 * flag and contents are not used.
 */
package app.push;

import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public final class TagResultCallback implements TagManager.TCallBack {
    @Override
    public final void onMessage(boolean success, Object resultObj) {
        ITagManager.Result result = (ITagManager.Result) resultObj;
    }
    public static final TagResultCallback INSTANCE = new TagResultCallback();
}

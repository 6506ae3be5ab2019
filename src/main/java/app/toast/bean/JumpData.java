/*
 * Holds jump-target fields and copies them to and from a Bundle under the field names;
 * CommentParam nests it as jumpData and errJumpData. Initializers such as "-1" hold only until the
 * Bundle constructor runs, which overwrites each field with getString and so gives null for any
 * missing key.
 */
package app.toast.bean;

import android.os.Bundle;

import com.jd.jrapp.library.common.bean.export.Bundleable;

import java.io.Serializable;

public class JumpData implements Serializable,Bundleable {
    private static final long serialVersionUID = 6408058107634085986L;
    public String jumpType = "-1";
    public String jumpUrl = "-1";
    public String jumpShare = "0";
    public String shareId = "-1";
    public String productId = "";

    public JumpData(Bundle bundle) {
        this.shareId = bundle.getString("shareId");
        this.productId = bundle.getString("productId");
        this.jumpType = bundle.getString("jumpType");
        this.jumpUrl = bundle.getString("jumpUrl");
        this.jumpShare = bundle.getString("jumpShare");
    }

    @Override
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("shareId",this.shareId);
        bundle.putString("productId",this.productId);
        bundle.putString("jumpType",this.jumpType);
        bundle.putString("jumpUrl",this.jumpUrl);
        bundle.putString("jumpShare",this.jumpShare);
        return bundle;
    }
}

/*
 * Holds the same jump fields as JumpData, plus a scheme URL and an optional nested CommentParam,
 * and converts them to and from a Bundle. As in JumpData, missing string keys become null, and
 * param stays null unless the bundle has a param entry.
 */
package app.toast.bean;

import android.os.Bundle;

import com.jd.jrapp.library.common.bean.export.Bundleable;

import java.io.Serializable;

public class JumpParam implements Serializable, Bundleable {
    private static final long serialVersionUID = 6408058107634085986L;
    public String jumpType = "-1";
    public String jumpUrl = "-1";
    public String jumpShare = "0";
    public String shareId = "-1";
    public String productId = "";

    public CommentParam param;
    public String schemeUrl = "";
    public JumpParam(Bundle bundle) {
        this.jumpType = bundle.getString("jumpType");
        this.jumpUrl = bundle.getString("jumpUrl");
        this.jumpShare = bundle.getString("jumpShare");
        this.shareId = bundle.getString("shareId");
        this.productId = bundle.getString("productId");
        this.schemeUrl = bundle.getString("schemeUrl");

        Bundle _bundle = bundle.getBundle("param");
        if (_bundle!=null)
            this.param = new CommentParam(_bundle);
    }

    @Override
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("jumpType", this.jumpType);
        bundle.putString("jumpUrl", this.jumpUrl);
        bundle.putString("jumpShare",this.jumpShare);
        bundle.putString("shareId",this.shareId);
        bundle.putString("productId",this.productId);
        // asBundle also writes fixed values for isForForward, requestCode and wakeUpUri. The
        // constructor does not read them, so they never come back as fields after a round trip.
        bundle.putBoolean("isForForward",false);
        bundle.putInt("requestCode",0);
        bundle.putString("schemeUrl",this.schemeUrl);
        bundle.putString("wakeUpUri","");
        if (this.param!=null)
            bundle.putBundle("param",this.param.asBundle());

        return bundle;
    }
}

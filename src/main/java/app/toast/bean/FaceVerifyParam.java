/*
 * Holds five face-verification settings and copies them to and from a Bundle, using the field
 * names as keys; CommentParam nests it under faceVerify. Missing keys read as null strings and a
 * faceConfig of 0. asBundle writes every field, nulls included, so the keys are always present.
 */
package app.toast.bean;

import android.os.Bundle;

import com.jd.jrapp.library.common.bean.export.Bundleable;

import java.io.Serializable;

public class FaceVerifyParam implements Serializable, Bundleable {

    private static final long serialVersionUID = 1L;
    public String businessId;
    public String appName;
    public String appAuthorityKey;
    public String verifyBusinessType;
    public int faceConfig;

    public FaceVerifyParam(Bundle bundle) {
        this.businessId = bundle.getString("businessId");
        this.appName = bundle.getString("appName");
        this.appAuthorityKey = bundle.getString("appAuthorityKey");
        this.verifyBusinessType = bundle.getString("verifyBusinessType");
        this.faceConfig = bundle.getInt("faceConfig");
    }

    @Override
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("businessId",this.businessId);
        bundle.putString("appName",this.appName);
        bundle.putString("appAuthorityKey",this.appAuthorityKey);
        bundle.putString("verifyBusinessType",this.verifyBusinessType);
        bundle.putInt("faceConfig",this.faceConfig);

        return bundle;
    }
}

/*
 * Carries a flat set of page and request parameters that travel between screens as a Bundle. The
 * constructor reads each key into a field, and asBundle writes the fields back under the same
 * names. JumpData, FaceVerifyParam and kplMap are stored as nested bundles and rebuilt only when
 * present. Absent nested entries leave those fields null, and asBundle skips null ones, so their
 * absence survives a round trip.
 */
package app.toast.bean;

import android.os.Bundle;

import app.prefs.StockUtils2;

import com.jd.jrapp.library.common.bean.export.Bundleable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentParam implements Serializable, Bundleable {
    /**
     * Fixed serial version, so Java serialization matches on this number rather than one computed
     * from the class's fields.
     */
    private static final long serialVersionUID = -1230803737157188582L;
    /**
     * Must be an ArrayList when asBundle runs, because it is cast before being stored; the same
     * holds for numList.
     */
    public List<String> skuList;
    public List<Integer> numList;
    /**
     * Initializers like this one hold only until the Bundle constructor runs: it overwrites every
     * string with getString, which yields null for a missing key. A bundle without openMode
     * therefore gives null here, not "0".
     */
    public String openMode = "0";
    /**
     * Missing int keys read as 0 and missing boolean keys as false, which matches the initial
     * values of the primitive fields.
     */
    public int faceIDType;
    public String type = "";
    public String period = "";
    public JumpData jumpData;
    public JumpData errJumpData;
    public String orderId = "";
    public String title;
    public String commentId;
    /**
     * Still read and written like the other fields despite the deprecation.
     */
    @Deprecated
    public boolean isForward = false;
    public String idcardRecogInfo;
    public int requestCode = 0;
    public String extJson = "";
    public String pageSource = "";
    public String pageType = "";
    public String personId = "";
    public boolean fundFixdFlag = false;

    public String dynId = "";
    public String createdPin = "";
    public int commentNum;
    public String fromPushInmail;

    public String assort = "";
    public String pageId = "";
    public String targetType = "";
    public String createPin = "";
    public String commentParentId = "";
    public String rateePin = "";
    public String rateeUid = "";
    public String typeId;

    /**
     * Converted to and from a nested bundle with StockUtils2.bundleToMap and mapToBundle; left
     * null when the bundle has no kplMap entry.
     */
    public Map<String,String> kplMap;

    public String source;
    public int radius;
    public String displayName;
    public String connectDevice;
    public String xviewType = "0";
    public FaceVerifyParam faceVerify;
    public int faceConfig = 0;
    public String kepAppKey2 = "";


    public String serviceType = "";
    public String sku = "";

    /**
     * Expects a non-null bundle. Every field is assigned from it, so any value missing from the
     * bundle ends up null, 0 or false, whatever the initializer said.
     */
    public CommentParam(Bundle bundle) {
        this.skuList = bundle.getStringArrayList("skuList");
        this.numList = bundle.getIntegerArrayList("numList");
        this.openMode = bundle.getString("openMode");
        this.faceIDType = bundle.getInt("faceIDType");
        this.type = bundle.getString("type");
        this.period = bundle.getString("period");

        // A nested object is built only from a sub-bundle that exists; for example, a bundle
        // without jumpData leaves jumpData null rather than an empty JumpData.
        Bundle pbundle = bundle.getBundle("jumpData");
        if (pbundle!=null)
            this.jumpData = new JumpData(pbundle);

        Bundle _bundle = bundle.getBundle("errJumpData");
        if (_bundle!=null)
            this.errJumpData = new JumpData(_bundle);

        this.orderId = bundle.getString("orderId");
        this.title = bundle.getString("title");
        this.commentId = bundle.getString("commentId");
        this.isForward = bundle.getBoolean("isForward");
        this.idcardRecogInfo = bundle.getString("idcardRecogInfo");
        this.requestCode = bundle.getInt("requestCode");
        this.extJson = bundle.getString("extJson");
        this.pageSource = bundle.getString("pageSource");
        this.pageType = bundle.getString("pageType");
        this.personId = bundle.getString("personId");
        this.fundFixdFlag = bundle.getBoolean("fundFixdFlag");
        this.dynId = bundle.getString("dynId");
        this.createdPin = bundle.getString("createdPin");
        this.commentNum = bundle.getInt("commentNum");
        this.fromPushInmail = bundle.getString("fromPushInmail");

        this.assort = bundle.getString("assort");
        this.pageId = bundle.getString("pageId");
        this.targetType = bundle.getString("targetType");
        this.createPin = bundle.getString("createPin");
        this.commentParentId = bundle.getString("commentParentId");
        this.rateePin = bundle.getString("rateePin");
        this.rateeUid = bundle.getString("rateeUid");
        this.typeId = bundle.getString("typeId");

        Bundle kplMap = bundle.getBundle("kplMap");
        if (kplMap!= null)
            this.kplMap = StockUtils2.bundleToMap(kplMap);

        this.source = bundle.getString("source");
        this.radius = bundle.getInt("radius");
        this.displayName = bundle.getString("displayName");
        this.connectDevice = bundle.getString("connectDevice");
        this.xviewType = bundle.getString("xviewType");

        Bundle verfiyBundle = bundle.getBundle("faceVerify");
        if (verfiyBundle!= null)
            this.faceVerify = new FaceVerifyParam(verfiyBundle);

        this.faceConfig = bundle.getInt("faceConfig");
        this.kepAppKey2 = bundle.getString("kepAppKey2");
        this.serviceType = bundle.getString("serviceType");
        this.sku = bundle.getString("sku");
    }

    /**
     * Writes every scalar field, nulls included, so each string key is present even with a null
     * value, and a null reads back as null through the constructor. Round trips are therefore
     * stable.
     */
    @Override
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        // Lists are written only when non-null, so a null list reads back as null rather than
        // empty.
        if (this.skuList!=null)
            bundle.putStringArrayList("skuList",(ArrayList<String>) this.skuList);
        if (this.numList!=null)
            bundle.putIntegerArrayList("numList",(ArrayList<Integer>) this.numList);

        bundle.putString("openMode",this.openMode);
        bundle.putInt("faceIDType",this.faceIDType);
        bundle.putString("type",this.type);
        bundle.putString("period",this.period);

        if (this.jumpData!=null)
            bundle.putBundle("jumpData",this.jumpData.asBundle());
        if (this.errJumpData!=null)
            bundle.putBundle("errJumpData",this.errJumpData.asBundle());

        bundle.putString("orderId",this.orderId);
        bundle.putString("title",this.title);
        bundle.putString("commentId",this.commentId);
        bundle.putBoolean("isForward",this.isForward);
        bundle.putString("idcardRecogInfo",this.idcardRecogInfo);
        bundle.putInt("requestCode",this.requestCode);
        bundle.putString("extJson",this.extJson);
        bundle.putString("pageSource",this.pageSource);
        bundle.putString("pageType",this.pageType);
        bundle.putString("personId",this.personId);
        bundle.putBoolean("fundFixdFlag",this.fundFixdFlag);
        bundle.putString("dynId",this.dynId);
        bundle.putString("createdPin",this.createdPin);
        bundle.putInt("commentNum",this.commentNum);
        bundle.putString("fromPushInmail",this.fromPushInmail);

        bundle.putString("assort",this.assort);
        bundle.putString("pageId",this.pageId);
        bundle.putString("targetType",this.targetType);
        bundle.putString("createPin",this.createPin);
        bundle.putString("commentParentId",this.commentParentId);
        bundle.putString("rateePin",this.rateePin);
        bundle.putString("rateeUid",this.rateeUid);
        bundle.putString("typeId",this.typeId);
        if (this.kplMap!=null)
            bundle.putBundle("kplMap", StockUtils2.mapToBundle(this.kplMap));
        bundle.putString("source",this.source);
        bundle.putInt("radius",this.radius);
        bundle.putString("displayName",this.displayName);
        bundle.putString("connectDevice",this.connectDevice);
        bundle.putString("xviewType",this.xviewType);
        if (this.faceVerify!=null)
            bundle.putBundle("faceVerify",this.faceVerify.asBundle());
        bundle.putInt("faceConfig",this.faceConfig);
        bundle.putString("kepAppKey2",this.kepAppKey2);
        // An extra question key is always written as an empty string; the constructor never reads
        // it back.
        bundle.putString("question","");
        bundle.putString("serviceType",this.serviceType);
        bundle.putString("sku",this.sku);

        return bundle;
    }

}

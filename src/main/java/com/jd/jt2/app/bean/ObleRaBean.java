/*
 * Holds one training record in fifty-one private fields covering text, ids, flags, counters and
 * times. Each field sits behind a get/set pair that returns or stores the value unchanged. No
 * method validates, converts or derives anything: flags such as isLogin or isShare are Strings,
 * counters are ints and times are longs. Several values come as a raw field plus a Str field
 * (infoType, chargeType, createDttm, modifyDttm, issuerDttm), and the two are stored separately,
 * so a caller changing one must also set the other. ObleRaResponseBean carries one instance as
 * trainingInfo.
 */
package com.jd.jt2.app.bean;

public class ObleRaBean {
    private String status;
    private String ctx;
    /**
     * The lower-case i in ownerid carries into getOwnerid/setOwnerid, so the bean property is
     * ownerid, not ownerId.
     */
    private String ownerid;
    private String modifyUser;
    private String videoUrl;
    private String helper;
    /**
     * infoType and infoTypeStr are stored independently, so setInfoType leaves infoTypeStr as it
     * was.
     */
    private String infoType;
    private String preScreening;
    private String site;
    private String coverImgUrl;
    private String subheadTitle;
    private String ownerCode;
    private String courseIntroduction;
    private String lecturerAccount;
    private String trainingType;
    private String videoDuration;
    private String trainingId;
    /**
     * isSynchro, isRecommend, isShare, isConfirm, isLogin and isLoginRead are all Strings. Their
     * accessors are named like getIsSynchro, and any text, including null, is accepted.
     */
    private String isSynchro;
    private String isRecommend;
    /**
     * modifyDttm is a long and modifyDttmStr a separate String, and neither setter updates the
     * other. After setModifyDttm(5), modifyDttmStr still reads its old value.
     */
    private long modifyDttm;
    private String mainTitle;
    /**
     * issuerDttmStr sits apart from the long issuerDttm declared further down, and the two are
     * never reconciled here.
     */
    private String issuerDttmStr;
    private String isShare;
    private String isConfirm;
    private String modifyDttmStr;
    /**
     * lecturer, lecturerAccount, lecturerHead and lecturerIntroduction are stored separately with
     * no cross-check.
     */
    private String lecturer;

    private String infoTypeStr;
    private String companyLogo;
    private String lecturerIntroduction;
    private String exhibitionMode;
    private String authorCode;
    /**
     * readCnt and actualReadCnt are separate ints, as in LivePlayBackBean, so a caller wanting
     * both must set both.
     */
    private int readCnt;
    /**
     * A long, so it can hold values beyond the int range used by the count fields.
     */
    private long trainStartDttm;
    private String createDttmStr;
    /**
     * createDttm (long) and createDttmStr (String) are held side by side without conversion.
     */
    private long createDttm;
    private String issuerUser;
    private int signupCnt;
    /**
     * chargeTypeStr and chargeType are independent Strings, so setChargeType does not refresh
     * chargeTypeStr.
     */
    private String chargeTypeStr;
    private String lecturerHead;
    private String createUser;
    private String chargeType;
    private String isLogin;
    /**
     * A long here, and a fresh instance reads 0 from getIssuerDttm until it is set.
     */
    private long issuerDttm;
    private String isLoginRead;
    /**
     * collectionCnt, signupCnt, thumbsupCnt, buyCnt and readCnt are ints with no lower bound, and
     * a setter stores negative values unchanged.
     */
    private int collectionCnt;
    /**
     * signupStatus is free text separate from signupCnt, so changing one does not change the
     * other.
     */
    private String signupStatus;
    private int thumbsupCnt;
    private int buyCnt;
    private String shareImgUrl;
    private int actualReadCnt;
    /**
     * tickPosition is an int next to the String videoDuration declared above, so the two use
     * different types.
     */
    private int tickPosition;

    /**
     * Getters run in alphabetical order of property name, and the setters follow in the same
     * order.
     */
    public int getActualReadCnt() {
        return actualReadCnt;
    }

    public String getAuthorCode() {
        return authorCode;
    }

    public int getBuyCnt() {
        return buyCnt;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getChargeTypeStr() {
        return chargeTypeStr;
    }

    public int getCollectionCnt() {
        return collectionCnt;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    /**
     * Returns the raw long, and any formatted text is whatever was stored through
     * setCreateDttmStr.
     */
    public long getCreateDttm() {
        return createDttm;
    }

    public String getCreateDttmStr() {
        return createDttmStr;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Returns ctx exactly as set, and the class never parses or builds it.
     */
    public String getCtx() {
        return ctx;
    }

    public String getExhibitionMode() {
        return exhibitionMode;
    }

    public String getHelper() {
        return helper;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getInfoTypeStr() {
        return infoTypeStr;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    /**
     * Returns the stored String as is. No boolean form exists here, so callers compare the text
     * themselves.
     */
    public String getIsLogin() {
        return isLogin;
    }

    public String getIsLoginRead() {
        return isLoginRead;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getIsSynchro() {
        return isSynchro;
    }

    /**
     * Returns the long stored by setIssuerDttm, independent of getIssuerDttmStr.
     */
    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getIssuerDttmStr() {
        return issuerDttmStr;
    }

    public String getIssuerUser() {
        return issuerUser;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getLecturerAccount() {
        return lecturerAccount;
    }

    public String getLecturerHead() {
        return lecturerHead;
    }

    public String getLecturerIntroduction() {
        return lecturerIntroduction;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public long getModifyDttm() {
        return modifyDttm;
    }

    public String getModifyDttmStr() {
        return modifyDttmStr;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public String getOwnerid() {
        return ownerid;
    }

    public String getPreScreening() {
        return preScreening;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public int getSignupCnt() {
        return signupCnt;
    }

    public String getSignupStatus() {
        return signupStatus;
    }

    public String getSite() {
        return site;
    }

    public String getStatus() {
        return status;
    }

    public String getSubheadTitle() {
        return subheadTitle;
    }

    public int getThumbsupCnt() {
        return thumbsupCnt;
    }

    public int getTickPosition() {
        return tickPosition;
    }

    public long getTrainStartDttm() {
        return trainStartDttm;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Setters assign without validation, so null strings and negative counts are stored as given
     * and returned by the matching getter.
     */
    public void setActualReadCnt(int actualReadCnt) {
        this.actualReadCnt = actualReadCnt;
    }

    public void setAuthorCode(String authorCode) {
        this.authorCode = authorCode;
    }

    public void setBuyCnt(int buyCnt) {
        this.buyCnt = buyCnt;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setChargeTypeStr(String chargeTypeStr) {
        this.chargeTypeStr = chargeTypeStr;
    }

    public void setCollectionCnt(int collectionCnt) {
        this.collectionCnt = collectionCnt;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setCreateDttm(long createDttm) {
        this.createDttm = createDttm;
    }

    public void setCreateDttmStr(String createDttmStr) {
        this.createDttmStr = createDttmStr;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setExhibitionMode(String exhibitionMode) {
        this.exhibitionMode = exhibitionMode;
    }

    public void setHelper(String helper) {
        this.helper = helper;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setInfoTypeStr(String infoTypeStr) {
        this.infoTypeStr = infoTypeStr;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsLoginRead(String isLoginRead) {
        this.isLoginRead = isLoginRead;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setIsSynchro(String isSynchro) {
        this.isSynchro = isSynchro;
    }

    /**
     * Takes a long, so passing an int widens without loss.
     */
    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setIssuerDttmStr(String issuerDttmStr) {
        this.issuerDttmStr = issuerDttmStr;
    }

    public void setIssuerUser(String issuerUser) {
        this.issuerUser = issuerUser;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setLecturerAccount(String lecturerAccount) {
        this.lecturerAccount = lecturerAccount;
    }

    public void setLecturerHead(String lecturerHead) {
        this.lecturerHead = lecturerHead;
    }

    public void setLecturerIntroduction(String lecturerIntroduction) {
        this.lecturerIntroduction = lecturerIntroduction;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setModifyDttmStr(String modifyDttmStr) {
        this.modifyDttmStr = modifyDttmStr;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * Sets ownerid only, since ownerCode is a separate field with its own setter.
     */
    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public void setPreScreening(String preScreening) {
        this.preScreening = preScreening;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setSignupCnt(int signupCnt) {
        this.signupCnt = signupCnt;
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Status is a String here, so any text is accepted.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubheadTitle(String subheadTitle) {
        this.subheadTitle = subheadTitle;
    }

    public void setThumbsupCnt(int thumbsupCnt) {
        this.thumbsupCnt = thumbsupCnt;
    }

    public void setTickPosition(int tickPosition) {
        this.tickPosition = tickPosition;
    }

    public void setTrainStartDttm(long trainStartDttm) {
        this.trainStartDttm = trainStartDttm;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

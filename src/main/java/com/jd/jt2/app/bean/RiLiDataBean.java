/*
 * A Serializable record of one entry with public fields. Every String starts as an empty string
 * rather than null and every long starts at 0, so an unset field never reads null unless a caller
 * assigns null to it.
 */
package com.jd.jt2.app.bean;

import java.io.Serializable;

public class RiLiDataBean implements Serializable {
    /**
     * id :
     * userId :
     * reservationType :
     * address :
     * startTime :
     * endTime :
     * remark :
     * createdTime :
     * createdUser :
     * modifyDttm :
     * dealStatus :
     * dealContent :
     */

    public String id = "";
    public String userId = "";
    public String reservationType = "";
    public String address = "";
    public long startTime;
    public long endTime;
    public String remark = "";
    public long createdTime;
    public String createdUser = "";
    public long modifyDttm;
    public String dealStatus = "";
    public String dealContent = "";


}

/*
 * Maps one row of the config_report table, keyed by an id the caller assigns, and holds a view
 * path, a position, a name and an up/down flag stored as text.
 */
package com.jd.jr.autodata.storage.reportbean;

import com.litesuits.orm.db.enums.AssignType;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

@Table("config_report")
public class ConfigInfo {

    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;

    public String viewPathId;

    public String position;


    public String name;

    public String upOrDown;

    /**
     * True only when upOrDown is exactly "1"; a null upOrDown throws NullPointerException.
     */
    public Boolean getUpOrDown() {
        return upOrDown.equals("1");
    }


    @Override
    public String toString() {

        return new StringBuilder().append("viewPathId:")
                .append(viewPathId)
                .append(",postion:")
                .append(position)
                .append(",name:")
                .append(name)
                .append(",upOrDown:")
                .append(upOrDown)
                .toString();
    }
}

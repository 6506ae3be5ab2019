/*
 * Holds one app module entry: a type, a name, a position and a selected flag. clone builds an
 * independent copy through the four-argument constructor.
 */
package com.jd.jt2.app.bean;

import androidx.annotation.NonNull;

public class AppModuleDataBean {
    private String dataType;
    private String name;
    private int dataPosition;
    private boolean isSelect;

    /**
     * Leaves dataType and name null, dataPosition 0 and isSelect false until the setters run.
     */
    public AppModuleDataBean(){

    }

    public int getDataPosition() {
        return dataPosition;
    }

    public String getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public AppModuleDataBean(String dataType, String name, int dataPosition, boolean isSelect) {
        this.dataType = dataType;
        this.name = name;
        this.dataPosition = dataPosition;
        this.isSelect = isSelect;
    }

    @NonNull
    @Override
    public AppModuleDataBean clone() {
        // Does not call super.clone, and the class does not implement Cloneable, so no
        // CloneNotSupportedException can arise. The two String fields are shared with the copy,
        // which is harmless because Strings are immutable.
        return new AppModuleDataBean(dataType,name,dataPosition,isSelect);
    }
}

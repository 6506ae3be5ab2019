/*
 * Holds one titled group of grid entries, each a GridDataBean with display, navigation and
 * selection fields. The outer bean only stores and returns what it is given. GridDataBean adds a
 * clone that copies every field into a new instance, so a copy's selection flag can change without
 * touching the source entry.
 */
package com.jd.jt2.app.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class MyAppsDataBean {

    private String title;
    private String dataType;
    private List<GridDataBean> gridData;

    /**
     * The argument order is dataType then title, unlike the field order, so passing the two
     * strings the other way round still compiles. The list is stored as passed, so later changes
     * the caller makes to it show through getGridData.
     */
    public MyAppsDataBean(String dataType, String title, List<GridDataBean> gridData) {
        this.dataType = dataType;
        this.title = title;
        this.gridData = gridData;
    }

    public String getDataType() {
        return dataType;
    }

    public List<GridDataBean> getGridData() {
        return gridData;
    }

    public String getTitle() {
        return title;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setGridData(List<GridDataBean> gridData) {
        this.gridData = gridData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so it needs no outer instance. The no-argument constructor leaves the strings
     * null, itemType 0 and isSelect false.
     */
    public static class GridDataBean {

        private String name;
        private String iconUrl;
        private int itemType;
        private String classType;
        private boolean isSelect;
        private String pageUrl;
        private String code;

        public GridDataBean() {
        }

        public String getClassType() {
            return classType;
        }

        public String getCode() {
            return code;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public GridDataBean(String name, String iconUrl, int itemType, String classType, boolean isSelect, String pageUrl, String code) {
            this.name = name;
            this.iconUrl = iconUrl;
            this.itemType = itemType;
            this.classType = classType;
            this.isSelect = isSelect;
            this.pageUrl = pageUrl;
            this.code = code;
        }

        /**
         * Builds the copy through the seven-argument constructor instead of super.clone, so no
         * Cloneable declaration or CloneNotSupportedException is involved. Every field is a
         * primitive or an immutable String, so the copy shares no mutable state with the original.
         */
        @NonNull
        @Override
        public GridDataBean clone() {
            return new GridDataBean(this.name, this.iconUrl, this.itemType, this.classType, this.isSelect, this.pageUrl, this.code);
        }
    }

}

/*
 * Main screen tabs mapped to explicit position indexes.
 */
package app.common.event;

/**
 * 主界面标签页索引枚举
 */
public enum TabIndex {
    /**
     * Declaration order differs from index, so ordinal() is not the tab position: DATA has ordinal
     * 1 but index 3.
     */
    HOME_INDEX_ENUM(0),

    DATA_INDEX_ENUM(3),

    RESEARCH_INDEX_ENUM(2),

    INFO_INDEX_ENUM(1),

    MINE_INDEX_ENUM(4);

    public final int index;

    TabIndex(final int argIndex) {
        this.index = argIndex;
    }

    public int getCurrentIndex() {
        return index;
    }
}

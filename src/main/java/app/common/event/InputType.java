/*
 * Input widget kinds, each with a numeric code from 1 to 8 and a display name.
 */
package app.common.event;

/**
 * 输入框类型枚举
 */
public enum InputType {
    /**
     * 单选
     */
    RADIO_TEXT(1, "RadioText"),
    /**
     * 多选
     */
    CHECKBOX_TEXT(2, "CheckboxText"),
    /**
     * 单选图片
     */
    RADIO_IMAGE(3, "RadioImage"),
    /**
     * 多选图片
     */
    CHECKBOX_IMAGE(4, "CheckboxImage"),
    /**
     * 单行输入
     */
    INPUT_SINGLE(5, "InputSingle"),
    /**
     * 多行输入
     */
    INPUT_MULTIPLE(6, "InputMultiple"),
    /**
     * 下拉框
     */
    SELECT_SINGLE(7, "Select"),
    /**
     * 文件上传
     */
    FILE_UPLOAD(8, "FileUpload");

    /**
     * Numeric code in declaration order, e.g. RADIO_TEXT is 1 and FILE_UPLOAD is 8.
     */
    public final int type;

    /**
     * Not always the constant name in camel case: SELECT_SINGLE carries "Select", not a name
     * derived from SELECT_SINGLE.
     */
    public final String typeName;

    InputType(final int argType, final String argTypeName) {
        this.type = argType;
        this.typeName = argTypeName;
    }

    /**
     * 获取输入类型
     *
     * @return 具体类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取输入类型名称
     *
     * @return 类型名称
     */
    public String getTypeName() {
        return typeName;
    }
}

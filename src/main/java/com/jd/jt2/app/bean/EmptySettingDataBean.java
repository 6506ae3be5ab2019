/*
 * Declares an empty class with no fields or methods; its type alone is what it carries.
 */
package com.jd.jt2.app.bean;

public class EmptySettingDataBean {
}

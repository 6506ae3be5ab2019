/*
 * Adds no members; it carries only what BaseResponseBean declares.
 */
package com.jd.jt2.app.bean;

public class FeedbackResponseBean extends BaseResponseBean {
}

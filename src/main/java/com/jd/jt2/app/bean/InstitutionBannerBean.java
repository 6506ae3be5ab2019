package com.jd.jt2.app.bean;

/**
 * List element of InstitutionBannerResponseBean; no code reads its fields.
 */
public class InstitutionBannerBean {
}

package com.jd.jt2.app.bean;

/**
 * Profile of the current user
 */
public class UserBean {

    /**
     * The id of the current user
     */
    public String userId = "";

    /**
     * phone number of the current user
     */
    public String phone = "";

    /**
     * Name of the current user
     */
    public String name = "";

    /**
     * Avatar of the current user
     */
    public String headImg = "";

    /**
     * Nickname of the current user
     */
    public String nickname = "";

    /**
     * Email of the current user
     */
    public String userEmail = "";

    /**
     * The address of the current user
     */
    public String address = "";

    /**
     * Landline number of the current user
     */
    public String landlineNumber = "";

    /**
     * Company of the current user
     */
    public String company = "";

    /**
     * Department of the current user
     */
    public String department = "";

}

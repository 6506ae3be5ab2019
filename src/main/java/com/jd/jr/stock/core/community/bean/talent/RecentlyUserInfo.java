/*
 * Contains no fields or methods of its own.
 */
package com.jd.jr.stock.core.community.bean.talent;

public class RecentlyUserInfo {
}

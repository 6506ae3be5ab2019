/*
 * Holds the list of community tab beans for a nested list category.
 */
package com.jd.jr.stock.core.view.nestedlist.bean

import com.jd.jr.stock.core.newcommunity.bean.CommunityTabBean

class CategoryBean{
    var tabBeanList : ArrayList<CommunityTabBean> = ArrayList()
}

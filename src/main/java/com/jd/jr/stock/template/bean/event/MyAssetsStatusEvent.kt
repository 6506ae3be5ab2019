/*
 * Defines an event type with no payload whose message is always empty.
 */
package com.jd.jr.stock.template.bean.event

import app.ui.adapter2.BaseEvent

class MyAssetsStatusEvent : BaseEvent() {

    override fun getEventMsg(): String {
        return ""
    }


}

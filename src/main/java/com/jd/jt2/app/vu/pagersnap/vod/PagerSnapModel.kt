/*
 * Model bound to a PagerSnapPresenter, exposing an RxJava error Consumer that logs each
 * Throwable's message and stack trace at error level.
 */
package com.jd.jt2.app.vu.pagersnap.vod

import android.util.Log
import app.pagersnap.comment.PagerSnapPresenter
import com.jd.jt2.lib.mvp.BaseModel
import io.reactivex.rxjava3.functions.Consumer

class PagerSnapModel(pagerSnapPresenter: PagerSnapPresenter) : BaseModel<PagerSnapPresenter>(pagerSnapPresenter) {

    @JvmField
    val errorConsumer = Consumer<Throwable> { t -> Log.e(tag, t.message, t) }

}

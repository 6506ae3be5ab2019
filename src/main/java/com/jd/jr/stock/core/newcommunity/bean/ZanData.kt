/*
 * Immutable holder of three integer counts and a recording-success flag.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class ZanData(
        val perTotalCount: Int,
        val selfLaudCount: Int,
        val isRecordSuccess: Boolean,
        val totalCount: Int
)

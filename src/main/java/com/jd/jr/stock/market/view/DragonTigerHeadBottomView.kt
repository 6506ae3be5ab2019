/*
 * Lists header rows in a vertical list, where each row shows the values of the first two entries
 * of an item's data list in two text views. setData builds a new HeadBottomAdapter on every call
 * instead of updating the old one. Passing null data sets a null adapter, which clears the list.
 */
package com.jd.jr.stock.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.StockUtils2
import com.jd.jr.stock.frame.widget.CustomRecyclerView
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager
import com.jd.jr.stock.market.R
import com.jd.jr.stock.market.bean.DragonTigerDetailHeadItemBean

class DragonTigerHeadBottomView : CustomRecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        layoutManager = CustomLinearLayoutManager(context)
    }

    fun setData(context: Context, data: List<DragonTigerDetailHeadItemBean>?) {
        // A new adapter is made on each call, so every item is laid out again even when only one
        // value changed.
        val adapter: RecyclerView.Adapter<*>? = if (data != null) HeadBottomAdapter(context, data) else null
        setAdapter(adapter)
    }

    class HeadBottomAdapter(val context: Context, var items: List<DragonTigerDetailHeadItemBean>?) : RecyclerView.Adapter<HeadBottomAdapter.HeadBottomViewHolder>() {

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return if (items != null) items!!.size else 0
        }

        override fun onBindViewHolder(holder: HeadBottomViewHolder, position: Int) {
            val data = items?.get(position)
            if (data != null) {
                val itemList = data.data
                if (itemList != null) {
                    // A value that StockUtils2.isEmptyString treats as empty is shown as "--".
                    // With one entry, only the first text view is written.
                    if (!itemList.isEmpty()) {
                        holder.name1View.text = if (!StockUtils2.isEmptyString(itemList[0].value)) itemList[0].value else "--"
                    }
                    if (itemList.size >= 2) {
                        holder.name2View.text = if (!StockUtils2.isEmptyString(itemList[1].value)) itemList[1].value else "--"
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadBottomViewHolder {
            // Passing the parent with attachToRoot false gives the item layout params from the
            // parent, while leaving the attaching to RecyclerView.
            val itemView = LayoutInflater.from(context).inflate(R.layout.shhxj_view_tiger_head_bottom_item, parent,false)
            return HeadBottomViewHolder(itemView)
        }

        class HeadBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The !! throws at holder creation if the item layout lacks tv_name1 or tv_name2.
             */
            val name1View: TextView = itemView.findViewById(R.id.tv_name1)!!
            val name2View: TextView = itemView.findViewById(R.id.tv_name2)!!
        }

    }

}

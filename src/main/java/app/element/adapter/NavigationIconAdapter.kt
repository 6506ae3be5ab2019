/*
 * Shows navigation items as cells with an icon and a title, each inflated from one layout and
 * filled from a NavigationItemBean. The caller sets itemWidth and iconSize before cells are bound,
 * because each bind copies them onto the cell. updateTextColor changes the title color that later
 * binds use.
 */
package app.element.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.StockUtils2
import app.ui.adapter2.AbstractRecyclerAdapter
import app.ui.adapter2.BasicViewHolder
import com.jd.jr.stock.template.R
import com.jd.jr.stock.template.bean.NavigationItemBean

class NavigationIconAdapter(val context: Context) : AbstractRecyclerAdapter<NavigationItemBean>() {
    /**
     * Width in pixels given to every bound cell; it stays 0 unless the caller sets it.
     */
    var itemWidth = 0
    var iconSize = 0
    private var textColor: String = "#363C46"

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(context).inflate(R.layout.element_icons_text_layout, null)
        return IconViewHolder(view)
    }

    override fun bindView(viewHolder: RecyclerView.ViewHolder, realPosition: Int) {
        if (viewHolder is IconViewHolder) {
            val iconItem = list[realPosition]
            viewHolder.titleView.text = iconItem?.title
            // An unparseable textColor makes parseColor throw, so the title falls back to a fixed
            // color instead.
            if (textColor.isNotEmpty()) {
                try {
                    viewHolder.titleView.setTextColor(Color.parseColor(textColor))
                } catch (e: Exception) {
                    viewHolder.titleView.setTextColor(Color.parseColor("#CFD0D1"))
                }
            }
            val icons = iconItem?.iconUrl
            // Only the first URL in the list is loaded.
            if (icons != null && icons.isNotEmpty()) {
                StockUtils2.loadImage(icons[0], viewHolder.iconView)
            }
            //设置icon大小
            val iconParams: ViewGroup.LayoutParams = viewHolder.iconView.layoutParams
            iconParams.width = iconSize
            iconParams.height = iconSize
            viewHolder.iconView.layoutParams = iconParams
            //设置单个Item宽度
            val params = LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // Replaces the cell's layout params outright: the width is itemWidth and the height
            // wraps the content.
            viewHolder.itemView.layoutParams = params
        }
    }

    /**
     * A null array resets the default color, an empty array keeps the current one, and otherwise
     * only the first entry is used, starting with the next bind.
     */
    fun updateTextColor(color: Array<String>?) {
        if (color != null) {
            if (color.isNotEmpty()) {
                this.textColor = color[0]
            }
        }else{
            this.textColor="#363C46"
        }
    }

    class IconViewHolder(itemView: View) : BasicViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_icons)!!
        val titleView: TextView = itemView.findViewById(R.id.tv_icons)!!
    }
}

/*
 * Click listener for the right cell of a two-column ETF category row; it keeps the adapter, the
 * category and the row index and hands them to EtfListAdapter.openCategory.
 */
package app.market.adapter2;

import android.view.View;

import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;

// Opens the right category of a two-column row
public class EtfCategoryRightClick implements View.OnClickListener {
    public final EtfListAdapter owner;
    public final USEtfCategoryBean.FirstCategory category;
    public final int index;

    public EtfCategoryRightClick(EtfListAdapter owner, USEtfCategoryBean.FirstCategory category, int index) {
        this.owner = owner;
        this.category = category;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The right cell of row n maps to 2n+2, e.g. row 0 gives 2 and row 2 gives 6, one past its
        // left neighbour.
        EtfListAdapter.openCategory(owner, category, index * 2 + 2);
    }

}

package app.home.grid;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final VelleDexView owner;

  public GridSpanSizeLookup(VelleDexView owner) {
    this.owner = owner;
  }

  //根据itemView类型进行Span跨度设置
  @Override
  public int getSpanSize(int position) {
    int viewType = owner.recyclerView.getAdapter().getItemViewType(position);
    // 4 must match the span count VelleDexView gives its GridLayoutManager, or full-width items
    // stop filling a row.
    int spanCount = 4;
    // app items (view type 2) take one column, all other items fill the row
    if (viewType == 2) {
      spanCount = 1;
    }
    return spanCount;
  }
}

/*
 * Item decoration that gives each calendar cell a fixed bottom gap and no other offset.
 */
package app.activity.callbacks;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.config.YuYueRiLiActivity;

public class DayItemSpacing extends RecyclerView.ItemDecoration {
  private final int bottomSpace;

  public DayItemSpacing(YuYueRiLiActivity activity, int bottomSpace) {
    this.bottomSpace = bottomSpace;
  }

  @Override
  public void getItemOffsets(
      @NonNull Rect outRect,
      @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    // This overload resets outRect to zero on every side, so only the bottom gap set next applies.
    // With bottomSpace 8, each item gets 8 pixels beneath it.
    super.getItemOffsets(outRect, position, parent);
    outRect.bottom = bottomSpace;
  }
}

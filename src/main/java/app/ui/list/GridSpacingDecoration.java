/*
 * Adds horizontal space between the two columns of a grid list. It splits one spacing value across
 * the two facing sides of each pair, so the outer edges of the grid get no inset.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public GridSpacingDecoration(SubjectAdapter subjectAdapter, int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
								   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		int position = params.getViewLayoutPosition();
		// This calls the position-based overload first. The base ItemDecoration version of it
		// resets outRect to zero, so top and bottom stay zero and only left and right are set
		// below.
		getItemOffsets(outRect, position, parent);

		int gridPosition = parent.getChildLayoutPosition(view);
		// In a two-span grid where each item takes one span, even positions are the left column.
		// With spacing 30, the left item gets right 15 and the right item gets left 15, which
		// makes a 30px gap between them.
		if (gridPosition % 2 == 0) {
			//左列只在右侧留出一半间距
			outRect.left = 0;
			outRect.right = spacing / 2;
		} else {
			//右列只在左侧留出一半间距
			outRect.left = spacing /2;
			outRect.right = 0;
		}
	}
}

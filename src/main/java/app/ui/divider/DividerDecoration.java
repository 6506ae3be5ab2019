/*
 * Draws dividers between RecyclerView items laid out by a LinearLayoutManager. getItemOffsets
 * reserves the divider's intrinsic size after each item. onDraw paints an uninset background
 * drawable in that gap and then the inset divider on top, so the inset margins show the
 * background. Other layout managers get neither offsets nor drawing.
 */
package app.ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.ralrarix.stock.core.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Line drawable inset by the given left and right dimensions; its intrinsic height sets the
	 * vertical gap.
	 */
	public InsetDrawable divider;
	public InsetDrawable backgroundDivider;

	public DividerDecoration(Context context, int leftInsetRes, int rightInsetRes) {
		// A resource id of 0 means no inset on that side.
		int leftInset = leftInsetRes != 0 ? context.getResources().getDimensionPixelSize(leftInsetRes) : 0;
		int rightInset = rightInsetRes != 0 ? context.getResources().getDimensionPixelSize(rightInsetRes) : 0;
		this.divider = new InsetDrawable(AppUtils.getDrawableCompat(context, R.drawable.shhxj_core_divider), leftInset, 0, rightInset, 0);
		// Has no inset and is drawn under the divider, filling the space the insets leave.
		this.backgroundDivider = new InsetDrawable(AppUtils.getDrawableCompat(context, R.drawable.shhxj_core_divider_bg), 0, 0, 0, 0);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (parent.getLayoutManager() instanceof LinearLayoutManager) {
			if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
				// Vertical lists get the gap below each item, including the last one.
				outRect.set(0, 0, 0, divider.getIntrinsicHeight());
			} else {
				outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (parent.getLayoutManager() instanceof LinearLayoutManager) {
			int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
			if (orientation == RecyclerView.VERTICAL) {
				final int left = parent.getPaddingLeft();
				final int right = parent.getWidth() - parent.getPaddingRight();
				final int childCount = parent.getChildCount();
				// Stops one child short, so no divider is drawn below the last attached child even
				// though its offset is still reserved.
				for (int i = 0; i < childCount - 1; i++) {
					View child = parent.getChildAt(i);
					if (child != null && child.getLayoutParams() instanceof RecyclerView.LayoutParams) {
						RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
						// The divider starts below the child's bottom margin; for example, bottom
						// 200, margin 8 and an intrinsic height of 2 give bounds from 208 to 210.
						final int top = child.getBottom() + params.bottomMargin;
						final int bottom = divider.getIntrinsicHeight() + top;
						backgroundDivider.setBounds(left, top, right, bottom);
						// The background is drawn first so the inset divider paints over it.
						backgroundDivider.draw(c);
						divider.setBounds(left, top, right, bottom);
						divider.draw(c);
					}
				}
			} else {
				final int top = parent.getPaddingTop();
				final int bottom = parent.getHeight() - parent.getPaddingBottom();
				final int childCount = parent.getChildCount();
				// Horizontal lists draw a strip after every attached child, including the last
				// one.
				for (int i = 0; i < childCount; i++) {
					View child = parent.getChildAt(i);
					if (child != null && child.getLayoutParams() instanceof RecyclerView.LayoutParams) {
						RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
						final int left = child.getRight() + layoutParams.rightMargin;
						// The strip's width is the divider's intrinsic height, measured from the
						// child's right edge plus its right margin.
						final int right = divider.getIntrinsicHeight() + left;
						backgroundDivider.setBounds(left, top, right, bottom);
						backgroundDivider.draw(c);
						divider.setBounds(left, top, right, bottom);
						divider.draw(c);
					}
				}
			}
		}

	}
}

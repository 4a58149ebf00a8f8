/*
 * Draws a line of mHeight pixels over each visible child of a RecyclerView, starting at the
 * child's bottom edge. The line spans the list's width inside its left and right padding and uses
 * the background colour.
 */
package com.ixnotix.jclient.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnotix.jclient.R;

/**
 * A thin line below each row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public DividerDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.background));
        // One density-independent pixel rounded to whole pixels and never less than 1, so density
        // 1.5 gives 2 and 0.75 gives 1.
        mHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the children, and no item offset is reserved, so the line lies
        // over the top of the next row.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}

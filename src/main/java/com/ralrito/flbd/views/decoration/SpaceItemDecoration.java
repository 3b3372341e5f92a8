/*
 * getItemOffsets reserves the gap and onDraw paints it beneath the items. The paint starts
 * transparent, so gaps stay invisible until setSpaceColor is called, and space is 0 until setSpace
 * is called.
 */
package com.ralrito.flbd.views.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels below and to the right of each item, filled with the space colour.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(Context context) {
        paint.setColor(Color.TRANSPARENT);
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setSpaceColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For each child it paints a bottom strip that runs to right + space, so it also
            // covers the corner, then a right strip beside the child. Space 10 around a child at
            // left 0, top 0, right 100, bottom 50 paints (0,50,110,60) and (100,0,110,50).
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + space, child.getBottom() + space, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
        }
    }
}

/*
 * Forces an exact, square measurement taken from the width constraint, but may switch to the
 * parent's laid-out width and height instead.
 */
package com.mibenor.sourcecodeviewer.helpers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {

    private final double aspectRatio;

    public SquareLayout(Context context) {
        super(context);
        this.aspectRatio = 1;
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aspectRatio =1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height is taken from the width to keep the layout square
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(widthMeasureSpec);
        // Both specs use EXACTLY, so children see a fixed size whatever mode the parent originally
        // passed.
        int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);


        ViewParent parent = getParent();

        // The parent's size comes from getWidth and getHeight, which are zero until the parent has
        // been laid out.
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) parent;

            if (widthMeasureSpec2 < parentView.getWidth() || heightMeasureSpec2 < parentView.getHeight()) {
                // In this branch the result takes the parent's dimensions and is not square unless
                // the parent is.
                widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(parentView.getWidth(), MeasureSpec.EXACTLY);
                heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(parentView.getHeight(), MeasureSpec.EXACTLY);

            }
        }
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
    }
}

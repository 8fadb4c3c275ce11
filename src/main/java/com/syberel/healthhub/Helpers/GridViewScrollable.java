package com.syberel.healthhub.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView of fixed height that keeps its own scrolling inside a scrolling page: while a finger
 * is on it, the page around it does not take the gesture.
 */
public class GridViewScrollable extends GridView {

    public GridViewScrollable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(event);
    }
}

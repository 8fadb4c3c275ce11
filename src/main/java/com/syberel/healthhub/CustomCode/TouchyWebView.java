/*
 * A WebView that stops enclosing views from intercepting its touches, so drags move the page
 * content instead of a parent scroll container. It does this after every over-scroll, and on each
 * touch when the content is taller than the view.
 */
package com.syberel.healthhub.CustomCode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Even after the content hits an edge, the parent is kept from taking over the ongoing
        // gesture.
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keep touch events in the web view while its content is scrollable
        if (computeVerticalScrollRange() > getMeasuredHeight()) {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for the looping view pager library (not served by any registry): turns a pager to its
// next page every interval, back to the first after the last, while the pager is in its window.
package com.kenilt.loopingviewpager.scroller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoScroller implements View.OnAttachStateChangeListener {

    private final ViewPager viewPager;
    private final ViewPager.OnPageChangeListener listener;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                int page = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount();
                viewPager.setCurrentItem(page, page != 0);
                if (listener != null) {
                    listener.onPageSelected(page);
                }
            }
            schedule();
        }
    };

    public AutoScroller(ViewPager viewPager, ViewPager.OnPageChangeListener listener, long interval) {
        this.viewPager = viewPager;
        this.listener = listener;
        this.interval = interval;
        viewPager.addOnAttachStateChangeListener(this);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        handler.removeCallbacks(next);
        schedule();
    }

    private void schedule() {
        if (autoScroll && viewPager.isAttachedToWindow()) {
            handler.postDelayed(next, interval);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        handler.removeCallbacks(next);
        schedule();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        handler.removeCallbacks(next);
    }
}

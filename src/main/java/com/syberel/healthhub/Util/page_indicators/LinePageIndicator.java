/*
 * Custom view that draws one filled bar per ViewPager page across its whole width. The current
 * page's bar is painted in the primary colour and the others in grey. setViewPager stores the
 * pager and adds a page-change listener that redraws on every selection. onDraw reads the page
 * count and the current item from the pager on each draw, so nothing about the pages is cached in
 * the view.
 */
package com.syberel.healthhub.Util.page_indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.syberel.healthhub.R;

/**
 * A row of short lines, one per page of a ViewPager, with the current page's line highlighted.
 */
public class LinePageIndicator extends View {

    /**
     * Fraction of each page's slot that is left empty, half on each side of the bar, so
     * neighbouring bars never touch.
     */
    private static final float GAP_FRACTION = 0.2f;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints get their colours once here; a view created without this two-argument
        // constructor would draw with default paint colours.
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.colorGray));
    }

    public void setViewPager(ViewPager viewPager) {
        // Each call adds another listener; the listener only invalidates, so the bars follow the
        // pager without the view tracking the position itself.
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // Redraws at once so the bars appear before the first page change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with a non-empty adapter is attached; the zero-count
        // check also keeps the division below from running with no pages.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Example: a 300 px wide view with 3 pages gives slots of 100 px and a 20 px gap, so the
        // bar for page 1 runs from 110 to 190 px.
        float width = (float) getWidth() / count;
        float gap = width * GAP_FRACTION;
        for (int i = 0; i < count; i++) {
            Paint paint = i == viewPager.getCurrentItem() ? selectedPaint : unselectedPaint;
            canvas.drawRect(i * width + gap / 2, 0, (i + 1) * width - gap / 2, getHeight(), paint);
        }
    }
}

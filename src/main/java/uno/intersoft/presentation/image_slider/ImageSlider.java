/*
 * Stacks a ViewPager under a row of dot views at its bottom centre. setAdapter builds one dot per
 * page, and each page selection dims every dot but the selected one. A LoopTimer, given the
 * five-second period twice, runs a step that advances the pager and wraps to the first page.
 * onAttachedToWindow or setAdapter starts it, and onDetachedFromWindow stops it.
 */
package uno.intersoft.presentation.image_slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

/**
 * Images that slide one after the other, every few seconds and by swiping, with a row of dots that
 * marks the image shown.
 */
public class ImageSlider extends FrameLayout {

    private static final long SLIDE_PERIOD_MS = 5000L;

    private final ViewPager pager;
    private final LinearLayout pageIndicator;
    private final LoopTimer loopTimer;

    public ImageSlider(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageIndicator = new LinearLayout(context);
        addView(pageIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                markPage(position);
            }
        });
        // Each tick moves to the next page modulo the count, so with 3 pages, page 2 goes back to
        // 0. With no adapter, or with 0 or 1 pages, nothing moves.
        loopTimer = new LoopTimer(SLIDE_PERIOD_MS, SLIDE_PERIOD_MS, () -> {
            final int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            return Unit.INSTANCE;
        });
    }

    public void setAdapter(final ImageSliderAdapter adapter) {
        pager.setAdapter(adapter);
        // Dots from a previous adapter are removed before the new set is built, so the row matches
        // the new page count.
        pageIndicator.removeAllViews();
        // Converts 8 dp to pixels. At density 2.0 each dot is 16 px square, with 8 px margins at
        // the sides and 16 px above and below.
        final int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            final View dotView = new View(getContext());
            dotView.setBackground(dot);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            pageIndicator.addView(dotView, params);
        }
        // Marks the current page straight away, without waiting for a page change.
        markPage(pager.getCurrentItem());
        if (isAttachedToWindow()) {
            loopTimer.start();
        }
    }

    public void setPageIndicatorVisible(final boolean visible) {
        pageIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without an adapter there is nothing to slide, so the timer is left for setAdapter to
        // start.
        if (pager.getAdapter() != null) {
            loopTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        loopTimer.stop();
        super.onDetachedFromWindow();
    }

    private void markPage(final int position) {
        for (int i = 0; i < pageIndicator.getChildCount(); i++) {
            // Only the dot at the position is fully opaque. A position with no dot leaves every
            // dot dimmed to 0.4.
            pageIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}

/*
 * A ViewFlipper that builds one child per adapter item and flips through them every
 * INTERVAL_MILLIS. Each new row slides up from below while the old one slides off the top over
 * half a second.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.peltenia.video.ui.adapter.BaseMarqueeAdapter;

/**
 * Shows its adapter's rows one at a time, each scrolling up in turn every three seconds.
 */
public class CustomMarqueeView extends ViewFlipper {
    private static final int INTERVAL_MILLIS = 3000;
    private BaseMarqueeAdapter<?> adapter;

    public CustomMarqueeView(Context context) {
        this(context, null);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MILLIS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: 1 is one height below and -1 is one height
     * above.
     */
    private static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        return animation;
    }

    public BaseMarqueeAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseMarqueeAdapter<?> adapter) {
        this.adapter = adapter;
        // The old rows are dropped and flipping stops before the rebuild, so a null adapter leaves
        // the view empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View item = adapter.createItemView(this);
            adapter.convert(this, item, i);
            addView(item);
        }
        // With no rows or a single row there is nothing to flip to.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}

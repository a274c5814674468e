/*
 * Height animations for showing and hiding a view. expand and collapse both drive the view's
 * layout height frame by frame through animateHeight. At the end each puts back the height the
 * layout asked for, so the view keeps its usual sizing rules once the animation is over.
 */
package com.garrelin.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a view by animating its height. expand ends VISIBLE at its own height,
 * collapse ends GONE; both leave the layout height as it was before.
 */
public class Animation {

    /**
     * Milliseconds each animation runs.
     */
    private static final long DURATION = 200;

    public static void expand(final View view) {
        final int layoutHeight = view.getLayoutParams().height;
        int parentWidth = ((View) view.getParent()).getWidth();
        // Measured at the parent's exact width with unlimited height, so getMeasuredHeight is the
        // full content height; the parent must be a View that is already laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Height goes to 0 before VISIBLE so the view does not flash at full size on the first
        // frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, view.getMeasuredHeight(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getLayoutParams().height = layoutHeight;
                view.requestLayout();
            }
        });
    }

    public static void collapse(final View view) {
        final int layoutHeight = view.getLayoutParams().height;
        // Starts from the current drawn height, so a view that is not yet laid out animates from
        // 0.
        animateHeight(view, view.getHeight(), 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = layoutHeight;
                view.requestLayout();
            }
        });
    }

    private static void animateHeight(final View view, int from, int to, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Each frame writes the animated int and setLayoutParams asks for a new layout;
                // from 0 to 120, the value at 100 ms (halfway) is 60 under the default ease-in-out
                // curve.
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(listener);
        animator.start();
    }
}

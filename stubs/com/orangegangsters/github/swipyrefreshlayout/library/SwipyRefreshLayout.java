// Stand-in for SwipyRefreshLayout: holds one list; a vertical drag past a threshold with the list
// at its top (TOP) or its bottom (BOTTOM) starts a refresh, shown by a spinner until the code
// clears it with setRefreshing(false).
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import c.g.a.a.a.i;

public class SwipyRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(i direction);
    }

    public boolean f;
    public OnRefreshListener listener;
    public ProgressBar spinner;
    public float startY;
    public boolean dragging;
    public final int touchSlop;
    public final float threshold;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        f = refreshing;
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            // The spinner always sits at the top, even for a BOTTOM pull, unlike the library,
            // which shows it at the edge being pulled.
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL));
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !f) {
            float dy = event.getY() - startY;
            View list = getChildAt(0);
            // Both edges always count here; the library answers only the edges its direction
            // setting allows, and this stub has no setter for that.
            dragging = Math.abs(dy) > touchSlop
                    && (dy > 0 ? !list.canScrollVertically(-1) : !list.canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(event);
        } else if (action == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            float dy = event.getY() - startY;
            if (Math.abs(dy) > threshold && listener != null) {
                setRefreshing(true);
                listener.onRefresh(dy > 0 ? i.TOP : i.BOTTOM);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}

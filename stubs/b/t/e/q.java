// Stand-in for AndroidX's ItemTouchHelper, attached by hand by the app: a row dragged to the
// right past half its width, or flung right fast enough, is swiped and its callback's c is called.
package b.t.e;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class q extends RecyclerView.n implements RecyclerView.o {
    public static final int RIGHT = 8;

    public final g m_2;
    public RecyclerView r;
    public final List<f_2> p = new ArrayList<>();
    public RecyclerView.b0 x;
    public int y = -1;
    public VelocityTracker t;
    public e_2 A;
    public b.i.m.d_2 z;
    public float f, g;
    public int q_2;
    public float downX, downY;

    public q(g callback) {
        m_2 = callback;
    }

    /**
     * Only right swipes are tracked: dragDirs and the three-argument a are never used here,
     * whereas ItemTouchHelper also drags rows and reports moves.
     */
    public final RecyclerView.q B = new RecyclerView.q() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                y = event.getPointerId(0);
                x = rowAt(event.getY() + recyclerView.getScrollY());
                if (t != null) {
                    t.recycle();
                }
                t = VelocityTracker.obtain();
            }
            if (t != null) {
                t.addMovement(event);
            }
            float dx = event.getX() - downX;
            return event.getActionMasked() == MotionEvent.ACTION_MOVE && x != null && (m_2.swipeDirs & RIGHT) != 0
                    && dx > q_2 && dx > Math.abs(event.getY() - downY);
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (x == null) {
                return;
            }
            t.addMovement(event);
            float dx = Math.max(0, event.getX() - downX);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                x.itemView.setTranslationX(dx);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                t.computeCurrentVelocity(1000, g);
                RecyclerView.b0 holder = x;
                x = null;
                y = -1;
                // The row snaps back to zero translation before c runs, with no slide-out
                // animation, whereas ItemTouchHelper animates the row away before reporting the
                // swipe.
                m_2.a(holder);
                if (action == MotionEvent.ACTION_UP && (dx > holder.itemView.getWidth() / 2f || t.getXVelocity() >= f)) {
                    m_2.c(holder, RIGHT);
                }
            }
        }
    };

    public RecyclerView.b0 rowAt(float contentY) {
        for (RecyclerView.b0 holder : r.holders) {
            if (contentY >= holder.itemView.getTop() && contentY < holder.itemView.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (x != null && x.itemView == view) {
            x = null;
        }
    }

    public abstract static class g {
        public final int dragDirs, swipeDirs;

        public g(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public abstract boolean a(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target);

        public abstract void c(RecyclerView.b0 viewHolder, int direction);

        public void a(RecyclerView.b0 viewHolder) {
            viewHolder.itemView.setTranslationX(0);
        }
    }

    public static class f_2 {
        public RecyclerView.b0 e;
    }

    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean b = true;
    }
}

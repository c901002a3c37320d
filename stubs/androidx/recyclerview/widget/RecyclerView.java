// Stand-in for AndroidX's RecyclerView: a vertically scrolling list that creates and binds one row
// per adapter item, changes its rows when the adapter notifies, reuses removed rows through its
// pool, tells its scroll listeners of scrolls and hands touches to its item-touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final List<b0> holders = new ArrayList<>();
    public final List<r> scrollListeners = new ArrayList<>();
    public final List<n> decorations = new ArrayList<>();
    public final List<q> q_2 = new ArrayList<>();
    public q r;
    public List<o> D;
    public final RecycledViewPool pool = new RecycledViewPool();
    public e_2 adapter;
    public LinearLayoutManager layoutManager;
    public boolean hasFixedSize;
    public int lastLaidOutPosition = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null adapter fails here on adapter.b_4, unlike AndroidX, which accepts null and empties
     * the list.
     */
    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.b_4.observers.remove(this);
        }
        this.adapter = adapter;
        adapter.b_4.observers.add(this);
        onChanged();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    /**
     * Stored but never read in this stub; AndroidX uses it to skip relayouts when items change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /** Rows change without animation here, so no animator is kept. */
    public void setItemAnimator(Object animator) {
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    public void h(r listener) {
        scrollListeners.add(listener);
    }

    public void g(n decoration) {
        decorations.add(decoration);
    }

    public void f0(n decoration) {
        decorations.remove(decoration);
    }

    /**
     * Removes every row, then creates and binds one row per item, so all items have rows at once.
     * AndroidX instead binds only the rows near the visible area.
     */
    public void onChanged() {
        removeRows(0, holders.size());
        insertRows(0, adapter.a());
    }

    public void insertRows(int start, int count) {
        for (int position = start; position < start + count; position++) {
            int viewType = adapter.c(position);
            b0 holder = pool.take(viewType);
            if (holder == null) {
                holder = adapter.f(rows, viewType);
                holder.viewType = viewType;
            }
            holder.owner = this;
            holders.add(position, holder);
            adapter.e(holder, position);
            rows.addView(holder.itemView, position);
            if (D != null) {
                for (o listener : new ArrayList<>(D)) {
                    // Attach listeners are told as soon as a row is added, whether or not it is on
                    // screen. AndroidX tells them when the row is laid out in view.
                    listener.onChildViewAttachedToWindow(holder.itemView);
                }
            }
        }
    }

    public void removeRows(int start, int count) {
        for (int i = 0; i < count; i++) {
            b0 holder = holders.remove(start);
            rows.removeViewAt(start);
            holder.owner = null;
            holder.itemView.setTranslationX(0);
            pool.put(holder);
            if (D != null) {
                for (o listener : new ArrayList<>(D)) {
                    listener.onChildViewDetachedFromWindow(holder.itemView);
                }
            }
        }
    }

    public void rebindRows(int start, int count) {
        for (int position = start; position < start + count; position++) {
            adapter.e(holders.get(position), position);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (r listener : new ArrayList<>(scrollListeners)) {
            listener.b(this, l - oldl, t - oldt);
        }
    }

    /** As in RecyclerView, a layout that changes the rows on screen is told as a scroll by 0, 0. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int last = layoutManager == null ? -1 : layoutManager.k1();
        if (last != lastLaidOutPosition) {
            lastLaidOutPosition = last;
            for (r listener : new ArrayList<>(scrollListeners)) {
                listener.b(this, 0, 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (q listener : q_2) {
            if (listener.onInterceptTouchEvent(this, event)) {
                r = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (r != null) {
            r.onTouchEvent(this, event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                r = null;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public abstract static class e_2<VH extends b0> {
        public final AdapterDataObservable b_4 = new AdapterDataObservable();

        public abstract VH f(ViewGroup parent, int viewType);

        public abstract void e(VH holder, int position);

        public abstract int a();

        public int c(int position) {
            return 0;
        }

        public final void d() {
            b_4.b();
        }

        public final void notifyItemRangeInserted(int start, int count) {
            for (RecyclerView view : b_4.observers) {
                view.insertRows(start, count);
            }
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (RecyclerView view : b_4.observers) {
                view.removeRows(start, count);
            }
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView view : b_4.observers) {
                view.rebindRows(start, count);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }
    }

    public static class AdapterDataObservable {
        public final List<RecyclerView> observers = new ArrayList<>();

        public void b() {
            for (RecyclerView view : observers) {
                view.onChanged();
            }
        }
    }

    public static class b0 {
        public final View itemView;
        public RecyclerView owner;
        public int viewType;

        public b0(View itemView) {
            this.itemView = itemView;
        }

        public final int i() {
            return owner == null ? -1 : owner.holders.indexOf(this);
        }
    }

    public static class RecycledViewPool {
        public final List<b0> scrap = new ArrayList<>();

        /**
         * The pool keeps every removed row without limit, unlike AndroidX's pool, which holds five
         * rows per view type by default.
         */
        public void put(b0 holder) {
            scrap.add(holder);
        }

        public b0 take(int viewType) {
            for (int i = 0; i < scrap.size(); i++) {
                if (scrap.get(i).viewType == viewType) {
                    return scrap.remove(i);
                }
            }
            return null;
        }

        public void a() {
            scrap.clear();
        }
    }

    public abstract static class r {
        public void a(RecyclerView recyclerView, int newState) {
        }

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface q {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    public interface o {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class n {
    }
}

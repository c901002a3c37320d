/*
 * Lists posts saved in the private SQLite database "News", table posts, and deletes one when it is
 * swiped right. onCreate loads a banner, then loadSavedPosts reads every row into savedPosts and
 * binds an adapter to that list. It then attaches an item touch helper to the list by hand and
 * wires the more button. The swipe callback removes the entry from savedPosts, notifies the
 * adapter and deletes matching rows, using the handle that stays open until onDestroy.
 */
package com.dalvevio.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h;
import b.m.d.BackStackRecord;
import b.m.d.FragmentManager;
import b.t.e.q;

import c.d.b.a.a.e_2;
import app.adapters.NewsFeedAdapter;
import app.ui.MoreFragment;
import app.models.NewsItem;

import com.google.android.gms.ads.AdView;
import com.dalvevio.R;

import java.util.ArrayList;
import java.util.List;

public class Downloads extends h {
    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public TextView noNewsText;
    public NewsFeedAdapter adapter;
    /**
     * Static and shared like Category's flag, and reset on each onCreate.
     */
    public static boolean moreOpen;
    public ImageView moreButton;
    @Override
    public void onBackPressed() {
        // Only mobile and Wi-Fi are checked; a device without one of them has no info for it.
        // With neither connected, Back opens MainActivity instead of leaving, and this activity
        // stays underneath it.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        if (mobileState != NetworkInfo.State.CONNECTED &&
                wifiState != NetworkInfo.State.CONNECTED) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        // A new screen starts with its more panel closed, whatever an earlier one left.
        moreOpen = false;
        // Stays null until loadSavedPosts opens the database, and onDestroy closes it only when it
        // is set.
        database = null;
        recyclerView = findViewById(R.id.downloadRV);
        noNewsText=findViewById(R.id.noNewsTV);
        moreButton=findViewById(R.id.moreBtnDownloads);
        a.a.b.b.a_2.Z(this,
                initializationStatus -> {
                });
        AdView bannerAd = findViewById(R.id.adViewDownloads);
        e_2 adRequest = new e_2.a_2().a();
        bannerAd.b(adRequest);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        loadSavedPosts();
        // Builds the helper around swipeCallback, then binds it to recyclerView through its
        // fields.
        q touchHelper = new q(swipeCallback);
        // attach the swipe helper to the list
        RecyclerView target = this.recyclerView;
        RecyclerView previous = touchHelper.r;
        // If the helper already holds this list, nothing changes. If it held another list, it is
        // unregistered from that list's decorations, touch listeners and attach listeners. Its
        // recover animations, velocity tracker and gesture objects are dropped.
        if (previous != target) {
            if (previous != null) {
                previous.f0(touchHelper);
                RecyclerView attached = touchHelper.r;
                RecyclerView.q touchListener = touchHelper.B;
                attached.q_2.remove(touchListener);
                if (attached.r == touchListener) {
                    attached.r = null;
                }
                List<RecyclerView.o> listeners = touchHelper.r.D;
                if (listeners != null) {
                    listeners.remove(touchHelper);
                }
                for (int i = touchHelper.p.size() - 1; i >= 0; i--) {
                    q.f_2 recoverAnimation = touchHelper.p.get(0);
                    touchHelper.m_2.a(recoverAnimation.e);
                }
                touchHelper.p.clear();
                touchHelper.x = null;
                touchHelper.y = -1;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                q.e_2 gestureListener = touchHelper.A;
                if (gestureListener != null) {
                    gestureListener.b = false;
                    touchHelper.A = null;
                }
                if (touchHelper.z != null) {
                    touchHelper.z = null;
                }
            }
            // Attaching reads the swipe escape velocity and maximum velocity from dimension
            // resources and the scaled touch slop from ViewConfiguration. The helper is then
            // registered in the same three places on the new list.
            touchHelper.r = target;
            if (target != null) {
                Resources resources = target.getResources();
                touchHelper.f = resources.getDimension(b.t.b_2.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(b.t.b_2.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q_2 = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.g(touchHelper);
                RecyclerView attached = touchHelper.r;
                RecyclerView.q touchListener = touchHelper.B;
                attached.q_2.add(touchListener);
                RecyclerView current = touchHelper.r;
                // The list's listener list D is created on first use.
                if (current.D == null) {
                    current.D = new ArrayList<>();
                }
                current.D.add(touchHelper);
                touchHelper.A = touchHelper.new e_2();
                touchHelper.z = new b.i.m.d_2(touchHelper.r.getContext(), touchHelper.A);
            }
        }
        moreButton.setOnClickListener(this::onMoreClicked);
    }

    /**
     * Closes the handle opened in loadSavedPosts, which the swipe callback uses until then.
     */
    @Override
    public void onDestroy() {
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
    /**
     * Same toggle as in Category, but into R.id.moreFragD, and it builds each BackStackRecord
     * directly.
     */
    public void onMoreClicked(View v){
        FragmentManager fragmentManager = n();
        if (!moreOpen) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.h(R.anim.popup,R.anim.popup_exit);
            transaction.b(R.id.moreFragD,new MoreFragment());
            transaction.d();
            moreOpen=true;
        } else {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.h(R.anim.popup,R.anim.popup_exit);
            transaction.g(fragmentManager.H(R.id.moreFragD));
            transaction.d();
            moreOpen=false;
        }
    }
    // swipe an item to the right to delete it
    public q.g swipeCallback = new q.g(0, q.RIGHT) {

        @Override
        public boolean a(RecyclerView recyclerView,
                         RecyclerView.b0  viewHolder,
                         RecyclerView.b0 target) {
            return false;
        }

        @Override
        public void c(RecyclerView.b0  viewHolder, int direction) {
            // Removes only the swiped entry from the list, but the SQL deletes every row with that
            // title, so duplicate titles vanish from the table together.
            int position = viewHolder.i();
            NewsItem deletedPost = (NewsItem) savedPosts.get(position);

            savedPosts.remove(position);
            adapter.notifyItemRemoved(position);

            database.execSQL("Delete from posts where title=?", new Object[]{deletedPost.title});

        }
    };
    public List<Object> savedPosts = new ArrayList<>();
    /**
     * Reads columns by index: 1 date, 2 title, 3 image URL, 4 content and 5 link; column 0 is not
     * read. An empty table still gets an adapter over the empty list. On SQLException no adapter
     * is set, and the empty-list message still shows.
     */
    public final void loadSavedPosts() {
        try {
            database = this.openOrCreateDatabase("News", MODE_PRIVATE, null);
            Cursor cursor = database.rawQuery("SELECT * FROM posts", null);
            if (cursor.moveToFirst()) {
                do {
                    NewsItem item = new NewsItem();
                    item.date = cursor.getString(1);
                    item.title = cursor.getString(2);
                    item.imageUrl = cursor.getString(3);
                    item.content = cursor.getString(4);
                    item.link = cursor.getString(5);
                    savedPosts.add(item);
                } while (cursor.moveToNext());
            }
            adapter = new NewsFeedAdapter(this, savedPosts);
            recyclerView.setAdapter(adapter);
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The message is shown only here, at load time. Swiping away the last post does not show
        // it.
        if (savedPosts.size() == 0) {
            noNewsText.setVisibility(View.VISIBLE);
        }
    }
}

package com.dalvevio.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NewsFeedAdapter;
import app.models.NewsItem;
import app.diff.PostDiffCallback;
import app.core.VolleySingleton;
import app.timers.MainRefreshTimer;
import app.timers.MainRetryTimer;
import app.ui.CategoryListFragment;
import app.ui.MoreFragment;
import app.ui.SearchFragment;

import b.b.k.h;
import b.m.d.FragmentManager;
import b.m.d.FragmentTransaction;
import b.t.e.n;

import c.a.b.w.g;
import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.j;
import c.d.b.a.a.k;
import c.d.b.a.d.n.q;
import c.d.b.a.g.a.bi2;
import c.d.b.a.g.a.mi2;
import c.d.b.a.g.a.sh2;
import c.d.b.a.g.a.va;
import c.d.b.a.g.a.vh2;
import c.d.b.a.g.a.z4;
import c.d.b.a.g.a.zg2;
import c.g.a.a.a.i;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.dalvevio.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends h implements InAppUpdateManager.d_2, View.OnTouchListener {
    //Initialize Variables
    public static List<NewsItem> allNewsItems = new ArrayList<>();
    public ArrayList<c.d.b.a.a.t.j> nativeAds = new ArrayList<>();
    public c.d.b.a.a.d_2 adLoader;
    public String requestUrl;
    public ImageView menuButton;
    public InAppUpdateManager manager;
    public ConstraintLayout mainLayout;
    public SwipyRefreshLayout refreshLayout;
    public NewsFeedAdapter postAdapter;
    /**
     * Static, so other screens' adapters can read them. A new MainActivity sets them back to
     * false, since it starts with neither panel open.
     */
    public static boolean moreMenuOpen = false, searchOpen = false;
    public boolean postsLoaded = false;
    public List<Integer> pageNumbers;
    public int adInsertPosition = 3, currentPage = 1, lastVisiblePosition = 0;
    public boolean retryRequested;
    public CountDownTimer connectionTimer;
    public static boolean nightModeEnabled;
    public static j interstitialAd;
    public TextView titleView;
    public ImageButton searchButton;
    public ShimmerFrameLayout shimmerView;
    public List<Object> feedItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
    public ImageView moreButton;
    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        moreMenuOpen = searchOpen = false;

        //Obtain shared preferences
        prefs = getSharedPreferences("com.dalvevio", Context.MODE_PRIVATE);

        //Initialize Views
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, diffs dispatched to the adapter change rows without animation.
        recyclerView.setItemAnimator(null);
        menuButton = findViewById(R.id.menuBtn);
        titleView = findViewById(R.id.titleHome);
        moreButton = findViewById(R.id.moreBtn);

        refreshLayout = findViewById(R.id.swipy);
        refreshLayout.setSoundEffectsEnabled(true);
        shimmerView = findViewById(R.id.shimmer_view_container);
        shimmerView.setVisibility(View.VISIBLE);
        mainLayout = findViewById(R.id.mainBackCL);
        searchButton = findViewById(R.id.searchview);
        searchButton.setOnTouchListener(this);


        //Check If The User Pref is Set For Dark Mode
        //If it is then set Dark mode enabled else Disable it
        if (prefs.getBoolean("Night Mode", false)) {
            b.b.k.j.p(2);
        } else {
            b.b.k.j.p(1);
        }

        /*checkConnectionAndLoad method checks for internet connection
         * if connection is there it loads the posts
         * if connection is not there it shows an alert dialog*/
        checkConnectionAndLoad();

        /*pageNumbers are the numbers of the web pages loaded
         * so far, one entry per loaded post*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                pageNumbers = new ArrayList<>();
            }
        }).start();


        /*in app update for checking if new update for application is available
         * if yes it asks the user to download it*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupInAppUpdate();
            }
        }, 100);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.searchview:
                if (searchOpen) {
                    FragmentManager fragmentManager = n();
                    FragmentTransaction transaction = fragmentManager.e();
                    transaction.h(R.anim.popup, R.anim.popup_exit);
                    transaction.g(fragmentManager.H(R.id.searchFragment));
                    transaction.d();
                    searchOpen = false;
                }
                break;
        }
        // A touch on the search button closes an open search first. Returning false leaves the
        // touch unconsumed, so the search button's click listener still runs.
        return false;
    }


    /*Below method is to load the first page
     * first page means first three posts*/
    public void showFirstPage(JSONArray jsonArray) {
        // The search list starts again with the first page, as the feed does.
        allNewsItems.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                postsLoaded = false;
                JSONObject object = jsonArray.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.link = object.getString("link");

                // The date is read by fixed positions, so it must look like "yyyy-MM-ddTHH:mm..."
                // with the hour at index 11. The hour is shown on a 12-hour clock (12:10 is
                // "12:10 PM", 00:10 "12:10 AM", 09:05 "9:05 AM") and the minute slice keeps its
                // colon. A time of 15:30 becomes "3:30 PM" after the first ten characters.
                String date = object.getString("date");
                String datePart = date.substring(0, 10);
                String rightTime;
                String hour = date.substring(11, 13);
                int hourInt = Integer.parseInt(hour);
                if (hourInt >= 12) {
                    String minute = date.substring(13, 16);
                    hourInt = hourInt - 12;
                    String hourTime = String.valueOf(hourInt == 0 ? 12 : hourInt);

                    rightTime = datePart + "     " + hourTime + minute + " PM";
                } else {
                    String time = (hourInt == 0 ? 12 : hourInt) + date.substring(13, 16);
                    rightTime = datePart + "     " + time + " AM";
                }
                item.date = rightTime;

                JSONObject titleObject = object.getJSONObject("title");
                item.title = titleObject.getString("rendered");

                JSONObject contentObject = object.getJSONObject("content");
                item.content = contentObject.getString("rendered");

                JSONObject embedded = new JSONObject(object.getString("_embedded"));
                JSONArray imgArray = embedded.getJSONArray("wp:featuredmedia");
                String imageUrl = "";
                // When there are several featured media entries, the last source_url wins. With
                // none, the image URL stays empty.
                for (int k = 0; k < imgArray.length(); k++) {
                    JSONObject imgObject = imgArray.getJSONObject(k);
                    imageUrl = imgObject.getString("source_url");
                }
                item.imageUrl = imageUrl;


                feedItems.add(item);
                allNewsItems.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //save the page number, this page is now loaded
            pageNumbers.add(currentPage);
        }
        postsLoaded = true;

        //start loading native ads
        setupNativeAds();

        //Setup Adapter
        setupAdapter(feedItems);

        //Increment page count since first page is loaded
        currentPage++;

        //stop shimmer animation
        if (shimmerView.d) {
            shimmerView.d();
            shimmerView.setVisibility(View.GONE);
        }

        //Stop refresh layout if it was refreshing
        if (refreshLayout.f) {
            refreshLayout.setRefreshing(false);
        }

        //now load next page
        //we have loaded first page but more pages may also be there
        loadNextPage();
    }


    /*this method gets jsonArray of items and adds to the recyclerview
     * it also starts loading the native ads*/
    public void addPostsFromResponse(PostDiffCallback diffCallback, JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                postsLoaded = false;
                JSONObject object = jsonArray.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.link = object.getString("link");

                // Same fixed-position date rule as in showFirstPage. An hour of 15 with minute 30
                // shows as "3:30 PM".
                String date = object.getString("date");
                String datePart = date.substring(0, 10);
                String rightTime;
                String hour = date.substring(11, 13);
                int hourInt = Integer.parseInt(hour);
                if (hourInt >= 12) {
                    String minute = date.substring(13, 16);
                    hourInt = hourInt - 12;
                    String hourTime = String.valueOf(hourInt == 0 ? 12 : hourInt);

                    rightTime = datePart + "     " + hourTime + minute + " PM";
                } else {
                    String time = (hourInt == 0 ? 12 : hourInt) + date.substring(13, 16);
                    rightTime = datePart + "     " + time + " AM";
                }
                item.date = rightTime;

                JSONObject titleObject = object.getJSONObject("title");
                item.title = titleObject.getString("rendered");

                JSONObject contentObject = object.getJSONObject("content");
                item.content = contentObject.getString("rendered");

                JSONObject embedded = new JSONObject(object.getString("_embedded"));
                JSONArray imgArray = embedded.getJSONArray("wp:featuredmedia");
                String imageUrl = "";
                for (int k = 0; k < imgArray.length(); k++) {
                    JSONObject imgObject = imgArray.getJSONObject(k);
                    imageUrl = imgObject.getString("source_url");
                }
                item.imageUrl = imageUrl;


                feedItems.add(item);
                allNewsItems.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //add the page number, this page is now loaded
            pageNumbers.add(currentPage);
        }
        postsLoaded = true;
        setupNativeAds();
        recyclerView.getRecycledViewPool().a();
        // Both lists are copies, so the diff sees a fixed before and after even if feedItems
        // changes later.
        diffCallback.newPosts = new ArrayList<>(feedItems);
        //compute the diff between old and new posts and dispatch it to the adapter
        n.b(diffCallback, true).a(postAdapter);

        if (shimmerView.d) {
            shimmerView.d();
            shimmerView.setVisibility(View.GONE);
        }

        if (refreshLayout.f) {
            refreshLayout.setRefreshing(false);
        }

        new MainRetryTimer(MainActivity.this, 3000, 1000).start();

        //only advance the page here from the fourth page on
        if (currentPage >= 4) {
            currentPage++;
        }
    }


    //setup in app update manager
    public void setupInAppUpdate() {
        showHolidayGreeting();
        setupListeners();
        manager = InAppUpdateManager.h(this, 101);
        manager.g = true;
        manager.f = d.a.a.a.a.a_2.FLEXIBLE;
        manager.d_4 = "Newsdesk is updated";
        manager.n();
        manager.e = "RESTART";
        manager.n();
        manager.i = MainActivity.this;
        manager.l(true);
        setupAds();
    }


    public final void setupNativeAds() {
        q.z(this, "context cannot be null");
        sh2 adClient = bi2.j.b;
        va adapterCreator = new va();
        c.d.b.a.a.d_2 loader = null;
        mi2 loaderBuilder = (mi2) new vh2(adClient, this, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).b(this, false);
        c.d.b.a.a.t.j.a_2 adLoadedListener = ad -> {
            nativeAds.add(ad);

            //if the ad whose request was made has been
            //finished loading then insert the native ad
            if (!adLoader.a()) {
                insertNativeAds();
            }
        };
        try {
            loaderBuilder.v2(new z4(adLoadedListener));
        } catch (RemoteException e) {
            q.u3("Failed to add google native ad listener", e);
        }
        c_2 adListener = new c_2() {
            @Override
            public void d(k errorCode) {
                // Same check as the success listener, so a failed request still places the ads
                // collected by earlier loads. nativeAds keeps growing across pages and is emptied
                // only by a pull from the top.
                if (!adLoader.a()) {
                    insertNativeAds();
                }
            }
        };
        try {
            loaderBuilder.H6(new zg2(adListener));
        } catch (RemoteException e) {
            q.u3("Failed to set AdListener.", e);
        }
        try {
            loader = new c.d.b.a.a.d_2(this, loaderBuilder.i2());
        } catch (RemoteException e) {
            q.q3("Failed to build AdLoader.", e);
        }

        // The listeners above read adLoader, so it has to be assigned before the request on the
        // next line is made.
        adLoader = loader;
        // One ad is requested per call, and a call happens after every page that loads.
        loader.b(new e_2.a_2().a(), 1);
    }

    /*This method checks whether internet is connected if not then it shows a
     * dialog asking the user to check the connection
     * if connection is there it proceeds to load items*/
    public final void checkConnectionAndLoad() {
        if (isNetworkConnected()) {
            shimmerView.c();
            loadFirstPage();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // Not cancellable, so the user must pick Downloads, Retry or Exit. Retry re-enters
            // this method and shows the dialog again while still offline.
            builder.setCancelable(false);
            builder.setTitle("No Internet").setMessage("Check Your Internet")
                    .setNeutralButton("Downloads", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MainActivity.this, Downloads.class));
                        }
                    })
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnectionAndLoad();
                        }
                    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            }).show();
        }
        // This timer starts on every call, online or not, and each Retry replaces the one still
        // running. After 30 s with no posts parsed and a network present, it stops the shimmer
        // and offers a retry. The tick callback is empty because only the end matters.
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
        connectionTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long ms) {

            }

            @Override
            public void onFinish() {
                if (!postsLoaded) {
                    if (isNetworkConnected()) {
                        if (shimmerView.a()) {
                            shimmerView.d();
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle("Connnection Failed").setMessage("Do You Want To Retry ?")
                                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Checked again because posts may have arrived while the
                                        // dialog was open.
                                        if (!postsLoaded) {
                                            //retry, then delete all cached pages
                                            retryConnection(MainActivity.this);
                                            retryRequested = true;
                                            clearCache(getApplicationContext());
                                        }
                                    }
                                }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishAffinity();
                            }
                        }).show();
                    }
                }
            }
        }.start();
    }


    public static void retryConnection(MainActivity context) {
        context.checkConnectionAndLoad();
    }

    public static void clearCache(Context context) {
        try {
            // The cache directory itself is passed in, so it is removed along with its contents.
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Children are removed first because a directory can only be deleted once it is empty. The
     * walk stops at the first child that fails and leaves the rest in place. A null or missing
     * path returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteRecursive(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    //called to insert native ads into the recyclerview
    public final void insertNativeAds() {

        if (nativeAds.size() <= 0) {
            return;
        }

        // Ads are spread evenly over the current feed. With 12 posts and 2 ads the offset is 12 /
        // 2 + 1 = 7, so the first ad goes to row 3 and the next to row 10. An empty ad list
        // returns above, which also keeps this from dividing by zero.
        int offset = (feedItems.size() / nativeAds.size()) + 1;

        for (c.d.b.a.a.t.j ad : nativeAds) {
            // An ad is placed only while at least three existing entries would still follow it.
            // With 10 entries the highest allowed row is 7. adInsertPosition carries over between
            // calls and is set back to 3 only by a pull from the top.
            // An ad already in the feed stays where it is.
            if (!feedItems.contains(ad) && adInsertPosition < feedItems.size() - 2) { //this is to avoid any exception
                try {
                    feedItems.add(adInsertPosition, ad);
                    adInsertPosition = adInsertPosition + offset;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    //if index out of bounds that means our ads
                    //is more than allowed ones
                    if (nativeAds.size() > feedItems.size()) {
                        //remove the extra ad that is not inserted
                        nativeAds.remove(nativeAds.size() - 1);
                        nativeAds.trimToSize();
                    }
                }

            }
        }
        postAdapter.d();
    }

    //Checks if there is internet connection
    public final boolean isNetworkConnected() {
        // Only mobile and Wi-Fi count as connected; any other transport reports as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }


    public final void loadFirstPage() {
        requestUrl = "https://newsdesk.example/wp-json/wp/v2/posts?_embed&page=1&per_page=3";
        // The error callback is empty. A failed first load leaves postsLoaded false and is picked
        // up by the 30 s timer in checkConnectionAndLoad.
        g request = new g(requestUrl, this::showFirstPage, error -> {
        });
        VolleySingleton.getInstance(getApplicationContext()).enqueue(request);
    }

    public final void loadNextPage() {
        requestUrl = "https://newsdesk.example/wp-json/wp/v2/posts?_embed&page=" + currentPage + "&per_page=3";
        final PostDiffCallback diffCallback = new PostDiffCallback();
        // This copy is taken when the request is queued. The diff run after the response compares
        // against it, so later changes to feedItems do not alter it.
        diffCallback.oldPosts = new ArrayList<>(feedItems);
        // A failed page is dropped silently. Since nothing is recorded for it in pageNumbers, the
        // next pull from the bottom asks for the same page again.
        g request = new g(requestUrl, jsonArray -> addPostsFromResponse(diffCallback, jsonArray), error -> {
        });
        VolleySingleton.getInstance(getApplicationContext()).enqueue(request);
    }

    //Called when user wants to update to latest version
    public void onUpdateButtonClick(View view) {
        manager.m();
    }

    /*Setup Listeners for various
     * UI Elements in the Homepage*/
    public final void setupListeners() {

        //Opens Up The Side Menu
        menuButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the category list also closes the more and search panels if
                        // either is open.
                        new CategoryListFragment().w0(n(), "TAG");
                        if (moreMenuOpen) {
                            FragmentManager fragmentManager = n();
                            FragmentTransaction transaction = fragmentManager.e();
                            transaction.h(R.anim.popup, R.anim.popup_exit);
                            transaction.g(fragmentManager.H(R.id.moreFrag)).d();
                            moreMenuOpen = false;
                        }
                        if (searchOpen) {
                            FragmentManager fragmentManager = n();
                            FragmentTransaction transaction = fragmentManager.e();
                            transaction.h(R.anim.popup, R.anim.popup_exit);
                            transaction.g(fragmentManager.H(R.id.searchFragment)).d();
                            searchOpen = false;
                        }
                    }
                }
        );

        //listener for swipe to refresh for window
        refreshLayout.setOnRefreshListener(direction -> {
            // postsLoaded stays false until a response has been parsed, so pulls made before the
            // first page arrives are ignored.
            if (direction == i.TOP && postsLoaded) {
                PostDiffCallback diffCallback = new PostDiffCallback();
                diffCallback.oldPosts = new ArrayList<>(feedItems);
                //clear the posts and dispatch the diff to the adapter
                adInsertPosition = 3;
                // Order matters here. The snapshot is taken before clearing, so the diff removes
                // every row. adInsertPosition goes back to 3 so ads restart at the same row in the
                // new feed.
                feedItems.clear();
                nativeAds.clear();
                diffCallback.newPosts = new ArrayList<>(feedItems);
                n.b(diffCallback, true).a(postAdapter);
                pageNumbers.clear();
                //finally reset the page numbers and load first page
                postAdapter.d();
                currentPage = 1;
                loadFirstPage();
            } else if (direction == i.BOTTOM && postsLoaded && !pageNumbers.isEmpty()) {
                //load the page after the last loaded one
                currentPage = pageNumbers.get(pageNumbers.size() - 1) + 1;
                loadNextPage();
            }
            new MainRefreshTimer(MainActivity.this, 10000, 1000).start();
        });


        //Opens up more clicked
        moreButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentManager fragmentManager = n();
                        // The button toggles: the first tap adds MoreFragment into moreFrag and
                        // the next tap removes it.
                        if (!moreMenuOpen) {
                            FragmentTransaction transaction = fragmentManager.e();
                            transaction.h(R.anim.popup, R.anim.popup_exit);
                            transaction.b(R.id.moreFrag, new MoreFragment()).d();
                            moreMenuOpen = true;
                        } else {
                            FragmentTransaction transaction = fragmentManager.e();
                            transaction.h(R.anim.popup, R.anim.popup_exit);
                            transaction.g(fragmentManager.H(R.id.moreFrag)).d();
                            moreMenuOpen = false;
                        }
                    }
                });

        recyclerView.h(new RecyclerView.r() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.k1();
            }
        });


        //called when user clicks on search
        searchButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = new SearchFragment();
                        Bundle activityBundle = new Bundle();
                        activityBundle.putString("activity", "main");
                        fragment.l0(activityBundle);
                        FragmentTransaction transaction = n().e();
                        transaction.h(R.anim.popup, R.anim.popup_exit);
                        transaction.b(R.id.searchFragment, fragment).d();
                        searchOpen = true;
                    }
                });


    }

    /*Setup recyclerview with the adapter here and add the items*/
    public final void setupAdapter(List<Object> feedItems) {

        //call adapter
        postAdapter = new NewsFeedAdapter(this, feedItems);

        recyclerView.setAdapter(postAdapter);


    }

    @Override
    public void onDestroy() {
        for (Object object : feedItems) {
            if (object instanceof AdView) {
                ((AdView) object).a();
            }
        }
        // A screen that is gone shows no retry dialog.
        connectionTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        for (Object object : feedItems) {
            if (object instanceof AdView) {
                ((AdView) object).c();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        for (Object object : feedItems) {
            if (object instanceof AdView) {
                ((AdView) object).d();
            }
        }
        super.onResume();
    }

    //Initialize the banner and interstitial ads
    public final void setupAds() {
        a.a.b.b.a_2.Z(this, status -> {
        });
        final AdView bannerAd = findViewById(R.id.adView);
        bannerAd.b(new e_2.a_2().a());

        interstitialAd = new j(MainActivity.this);
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new e_2.a_2().a());

        interstitialAd.c(new c_2() {
            @Override
            public void b() {
                // Load the next interstitial.
                interstitialAd.b(new e_2.a_2().a());
            }
        });
    }

    public final void showHolidayGreeting() {
        SimpleDateFormat sdf_month = new SimpleDateFormat("MM");
        SimpleDateFormat sdf_day = new SimpleDateFormat("dd");
        String strday, strmonth;

        Date date = new Date();
        strday = sdf_day.format(date);
        strmonth = sdf_month.format(date);

        // "MM" and "dd" are zero-padded, hence the comparison with "01". The chain shows at most
        // one greeting per day, using the device's default time zone.
        if ((strday.equals("01")) && (strmonth.equals("01"))) {
            Toast.makeText(getApplicationContext(), "Happy New Year", Toast.LENGTH_LONG).show();
        } else if ((strday.equals("15")) && (strmonth.equals("08"))) {
            Toast.makeText(getApplicationContext(), "Happy Independence Day", Toast.LENGTH_LONG).show();
        } else if ((strday.equals("26")) && (strmonth.equals("01"))) {
            Toast.makeText(getApplicationContext(), "Happy Republic Day", Toast.LENGTH_LONG).show();
        }
        // The background changes only on the second and third greeting days, not the first.
        if (((strday.equals("15")) && (strmonth.equals("08"))) || ((strday.equals("26")) && (strmonth.equals("01")))) {


            mainLayout.setBackgroundResource(R.drawable.indian_flag);
        }
    }

}

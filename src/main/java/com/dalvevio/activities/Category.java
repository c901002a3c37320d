/*
 * Shows one category's posts as a vertical feed, fetched three at a time as JSON arrays from the
 * URL in the intent extra "C_Url", with the extra "title" as heading. loadInitialData starts a
 * 30-second watchdog and, when online, calls fetchFirstPage. Its response goes to showFirstPage,
 * which parses into items and the static allPosts, builds the adapter and chains fetchNextPage,
 * whose response addPostsFromResponse merges through a diff. Both parsers call loadNativeAds,
 * whose callbacks splice ads into items through insertNativeAds. A top swipe resets feed, ads and
 * paging and reloads page 1, and a bottom swipe requests the page after the last one recorded.
 */
package com.dalvevio.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h;
import b.m.d.FragmentManager;
import b.m.d.FragmentTransaction;
import b.t.e.n;

import c.a.b.w.g;
import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.k;
import c.d.b.a.a.t.j;
import c.d.b.a.d.n.q;
import c.d.b.a.g.a.bi2;
import c.d.b.a.g.a.mi2;
import c.d.b.a.g.a.sh2;
import c.d.b.a.g.a.va;
import c.d.b.a.g.a.vh2;
import c.d.b.a.g.a.z4;
import c.d.b.a.g.a.zg2;
import app.timers.CategoryRefreshTimer;
import app.timers.CategoryRetryTimer;
import app.adapters.NewsFeedAdapter;
import app.core.VolleySingleton;
import app.diff.PostDiffCallback;
import app.ui.SearchFragment;
import app.ui.MoreFragment;
import app.models.NewsItem;
import c.g.a.a.a.i;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.dalvevio.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category extends h {

    /**
     * Updated on every scroll event of the list from layoutManager. Being static, it holds the
     * value from the latest scroll of any instance.
     */
    public static int lastVisiblePosition;
    /**
     * Static, so it outlives this activity and is shared by every instance. Page 1 empties it and
     * every page appends to it.
     */
    public static List<NewsItem> allPosts = new ArrayList<>();
    /**
     * The list the adapter shows, mixing NewsItem posts with ad objects. Both parsers append to
     * it, insertNativeAds inserts into it and a top refresh clears it.
     */
    public List<Object> items = new ArrayList<>();
    public TextView titleText;
    public ImageView menuButton,moreButton;
    public NewsFeedAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
    public c.d.b.a.a.d_2 adLoader;
    /**
     * Ads handed back by the loader. Each one is inserted into items at most once, and a top
     * refresh empties the list.
     */
    public ArrayList<j> nativeAds = new ArrayList<>();
    public String url;
    /**
     * page is the number put into the next request URL. adInterval is the index where the next ad
     * goes: it starts at 3 and grows by insertNativeAds' offset after each insert.
     */
    public int page = 1, adInterval = 3;
    public static boolean moreOpen = false,searchOpen = false;
    public SwipyRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Gets one entry per post in a parsed response, the page it came from, even when that post
     * fails to parse. A bottom swipe continues from its last entry, and a top refresh clears it.
     */
    public List<Integer> pageIndexes;
    /**
     * True only while a response is being parsed, and a top swipe is ignored while it is set.
     */
    public boolean loading;
    /**
     * loaded turns true once a page has been parsed and tells the watchdog not to show its dialog.
     * showRetryDialog is cleared by Back so that neither dialog appears afterwards.
     */
    public boolean loaded,showRetryDialog=true;
    public CountDownTimer watchdog;
    /**
     * The watchdog dialog's Retry button calls this to rerun loadInitialData on the given
     * instance.
     */
    public static void retry(Category category){
        category.loadInitialData();
    }
    /**
     * Deletes the app's cache directory and everything in it, directory included. Any exception is
     * printed and swallowed.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works depth first, deleting children before their directory, because a directory must be
     * empty to be deleted. For dir holding file a and folder b with file c, the order is a, c, b,
     * dir. The first failed delete stops the walk and returns false, and null or a path that is
     * neither file nor directory also gives false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursive(new File(fileOrDirectory, child)))
                        return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showRetryDialog=false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A new screen starts with neither panel open.
        moreOpen = searchOpen = false;
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        menuButton=findViewById(R.id.menuBtn);
        moreButton=findViewById(R.id.moreBtn);
        titleText=findViewById(R.id.titleHome);
        swipeRefresh=findViewById(R.id.swipy);
        shimmerLayout=findViewById(R.id.shimmer_view_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        mainLayout=findViewById(R.id.mainBackCL);
        searchButton=findViewById(R.id.searchview);
        // Starts the watchdog and the first-page request before the title is set and before the
        // delayed setup below runs.
        loadInitialData();
        if(getIntent().getExtras()!=null)
        titleText.setText(getIntent().getExtras().getString("title"));
        // The thread clears MainActivity's static night-mode flag, hides the menu button and
        // creates pageIndexes, which both parsers append to.
        new Thread(() -> {
            MainActivity.nightModeEnabled=false;
            menuButton.setVisibility(View.GONE);
            pageIndexes=new ArrayList<>();
        }).start();

        // After 100 ms on the main thread, the greeting, the click, swipe and scroll listeners and
        // the banner ad are set up. Until then the buttons and swipe do nothing.
        new Handler().postDelayed(() -> {
            showHolidayGreeting();
            setupListeners();
            setupAds();
        }, 100);
    }
    /**
     * Handles a later page. Unlike showFirstPage, it keeps the adapter and dispatches a diff against
     * it.
     */
    public void addPostsFromResponse(PostDiffCallback diffCallback, JSONArray response){
        // A post missing any field throws JSONException before items.add, so it is skipped, but
        // its page is still added to pageIndexes below.
        for (int i = 0; i < response.length(); i++) {
            try {
                loading=true;
                loaded=false;
                JSONObject post = response.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.link = post.getString("link");
                String dateString = post.getString("date");
                // Reads fixed positions of the ISO-style date: characters 0 to 9 hold the date, 11
                // and 12 the hour, and 13 to 15 the ":MM" part. A date shorter than 16 characters
                // throws StringIndexOutOfBoundsException, which the catch below does not handle.
                String date = dateString.substring(0, 10);
                String hour = dateString.substring(11, 13);
                // show the time on a 12-hour clock
                boolean pm = Integer.parseInt(hour) >= 12;
                // With hour "14" and ":30" this gives "2:30 PM". Hour "09" gives "9:30 AM", "12"
                // is PM and "00" shows as 12 AM.
                if (pm) {
                    int hr = Integer.parseInt(hour);
                    hr -= 12;
                    item.date = date+"     "+(hr == 0 ? 12 : hr)+dateString.substring(13, 16)+" PM";
                } else {
                    item.date = date+"     "+(Integer.parseInt(hour) == 0 ? 12 : Integer.parseInt(hour))+dateString.substring(13, 16)+" AM";
                }
                item.title = post.getJSONObject("title").getString("rendered");
                item.content = post.getJSONObject("content").getString("rendered");
                // "_embedded" is read as a string and parsed again. The image is the source_url of
                // the last featured-media entry, or empty when the array is empty.
                JSONObject embedded = new JSONObject(post.getString("_embedded"));
                JSONArray mediaDetails = embedded.getJSONArray("wp:featuredmedia");
                String postImage="";
                for (int j = 0; j < mediaDetails.length(); j++) {
                    JSONObject mediaDetail = mediaDetails.getJSONObject(j);
                    postImage=mediaDetail.getString("source_url");
                }
                item.imageUrl = postImage;
                items.add(item);
                allPosts.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pageIndexes.add(page);

        }
        // The flags are set only after the whole array is parsed, so the watchdog counts a page as
        // loaded even when every post in it failed.
        loading=false;
        loaded=true;
        // Asks for more ads on every page, so newly delivered ones get spread through the longer
        // feed.
        loadNativeAds();
        recyclerView.getRecycledViewPool().a();
        // oldPosts is the snapshot fetchNextPage took before sending the request. Comparing it
        // with the current items lets the adapter receive only the changes, instead of a rebind.
        diffCallback.newPosts=new ArrayList<>(items);
        n.a(diffCallback).a(adapter);
        // The loading placeholder is stopped and hidden once real posts are in, and the refresh
        // spinner is turned off.
        if (shimmerLayout.d) {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
        }
        if (swipeRefresh.f) {
            swipeRefresh.setRefreshing(false);
        }
        // Started with a 1000 ms duration and a 1000 ms tick, and given this activity.
        new CategoryRetryTimer(Category.this, 1000, 1000).start();
        if(page>=4){
            page++;
        }
    }
    /**
     * Same parsing as addPostsFromResponse, but it first empties allPosts, builds a fresh adapter
     * over items and advances page. For example, page 1 is parsed, page becomes 2 and
     * fetchNextPage asks for "…2&per_page=3", so the first screen fills with up to six posts.
     */
    public void showFirstPage(JSONArray response){
        // The search list holds this category's posts only, from its first page on.
        allPosts.clear();
        for (int i = 0; i < response.length(); i++) {
            try {
                loading=true;
                loaded=false;
                JSONObject post = response.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.link = post.getString("link");
                String dateString = post.getString("date");
                String date = dateString.substring(0, 10);
                String hour = dateString.substring(11, 13);
                // show the time on a 12-hour clock
                boolean pm = Integer.parseInt(hour) >= 12;
                if (pm) {
                    int hr = Integer.parseInt(hour);
                    hr -= 12;
                    item.date = date+"     "+(hr == 0 ? 12 : hr)+dateString.substring(13, 16)+" PM";
                } else {
                    item.date = date+"     "+(Integer.parseInt(hour) == 0 ? 12 : Integer.parseInt(hour))+dateString.substring(13, 16)+" AM";
                }
                item.title = post.getJSONObject("title").getString("rendered");
                item.content = post.getJSONObject("content").getString("rendered");
                JSONObject embedded = new JSONObject(post.getString("_embedded"));
                JSONArray mediaDetails = embedded.getJSONArray("wp:featuredmedia");
                String postImage="";
                for (int j = 0; j < mediaDetails.length(); j++) {
                    JSONObject mediaDetail = mediaDetails.getJSONObject(j);
                    postImage=mediaDetail.getString("source_url");
                }
                item.imageUrl = postImage;
                items.add(item);
                allPosts.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pageIndexes.add(page);

        }
        loading=false;
        loaded=true;
        loadNativeAds();
        // The adapter is given the items list itself, so later inserts by insertNativeAds and the
        // diff path act on the same list.
        setupAdapter(items);
        page++;
        if (shimmerLayout.d) {
            shimmerLayout.d();
            shimmerLayout.setVisibility(View.GONE);
        }
        if (swipeRefresh.f) {
            swipeRefresh.setRefreshing(false);
        }
        fetchNextPage();
    }
    /**
     * Builds a native-ad loader with two callbacks and starts a load. Each delivered ad is
     * appended to nativeAds, and both callbacks call insertNativeAds whenever adLoader.a() returns
     * false.
     */
    public final void loadNativeAds() {

        q.z(this, "context cannot be null");
        bi2 clientRegistry = bi2.j;
        sh2 adClient = clientRegistry.b;
        va adapterCreator = new va();
        c.d.b.a.a.d_2 loader = null;
        mi2 loaderBuilder = (mi2) new vh2(adClient, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).b(this, false);
        // The lambda reads the adLoader field, not the local loader. The field is assigned just
        // before the load starts.
        j.a_2 adLoadListener = nativeAd -> {
            nativeAds.add(nativeAd);
            if (!adLoader.a()) {
                insertNativeAds();
            }
        };

        try {
            loaderBuilder.v2(new z4(adLoadListener));
        } catch (RemoteException e) {
            q.u3("Failed to add google native ad listener", e);
        }

        c_2 listener = new c_2() {
            @Override
            public void d(k it) {
                if (!adLoader.a()) {
                    insertNativeAds();
                }
            }
        };
        try {
            loaderBuilder.H6(new zg2(listener));
        } catch (RemoteException e) {
            q.u3("Failed to set AdListener.", e);
        }

        try {
            // If building throws, the error is logged and loader stays null.
            loader = new c.d.b.a.a.d_2(this, loaderBuilder.i2());

        } catch (RemoteException e) {
            q.q3("Failed to build AdLoader.", e);

        }
        this.adLoader = loader;
        loader.b(new e_2.a_2().a(), 1);
    }
    /**
     * Each call walks every loaded ad and inserts those not yet in items. Example with 10 items
     * and 2 ads: offset is 10/2+1 = 6. The first ad goes to index 3, making 11 items, and
     * adInterval becomes 9. The second ad is then skipped because 9 is not below 11-2.
     */
    public final void insertNativeAds() {
        if (nativeAds.size() <= 0) {
            return;
        }
        // spread the loaded native ads evenly through the feed
        int offset = items.size() / nativeAds.size() + 1;
        for (j ad : nativeAds) {

            try {
                // Ads never land in the last two positions. adInterval carries over between calls
                // until a top refresh resets it.
                // An ad already in the feed stays where it is.
                if (!items.contains(ad) && adInterval < items.size() - 2) {
                    items.add(adInterval, ad);
                    adInterval += offset;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                if (nativeAds.size() > items.size()) {
                    nativeAds.remove(nativeAds.size() - 1);
                    nativeAds.trimToSize();
                }

            }
        }
        adapter.d();
    }

    /**
     * The page number is appended straight after C_Url, so that extra must end with an open page
     * parameter. Page 3 gives C_Url+"3&per_page=3". Failed requests are ignored here, and only the
     * watchdog reacts to them.
     */
    public final void fetchNextPage() {
        url = getIntent().getExtras().getString("C_Url") + page+"&per_page=3";
        final PostDiffCallback diffCallback = new PostDiffCallback();
        // Copies items before the request is sent, so the diff in addPostsFromResponse starts from
        // the feed as it was at that moment.
        diffCallback.oldPosts = new ArrayList<>(items);
        g request = new g(url,
                response -> {
                    addPostsFromResponse(diffCallback,response);
                },
                error -> {

                });
        // Add the request to the RequestQueue
        VolleySingleton.getInstance(getApplicationContext()).enqueue(request);
    }


    /**
     * Only mobile and Wi-Fi are checked. Any other transport counts as
     * offline.
     */
    public final boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();

        // Either transport being connected is enough.
        if (mobileState == NetworkInfo.State.CONNECTED ||
                wifiState == NetworkInfo.State.CONNECTED) {
            return true;
        } else {
            return false;
        }
    }
    public final void fetchFirstPage() {
        // Always requests page 1. Its response goes to showFirstPage, which rebuilds the adapter.
        url = getIntent().getExtras().getString("C_Url") +1+ "&per_page=3";
        // A failed request does nothing here. loaded then stays false, and the watchdog's dialog
        // becomes the only way to retry.
        g request = new g(url,
                response -> {
                    showFirstPage(response);
                },
                error -> {

                });
        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(getApplicationContext()).enqueue(request);
    }

    public final void setupListeners() {
        // Toggles MoreFragment: the first click adds it to R.id.moreFrag, the next removes
        // whatever fragment is there, and both use the popup animations.
        moreButton.setOnClickListener(v -> {
            FragmentManager fragmentManager = n();
            // moreOpen is static, so adapters can read it. Each new screen starts with it false.
            if (!moreOpen) {
                FragmentTransaction transaction = fragmentManager.e();
                transaction.h(R.anim.popup, R.anim.popup_exit);
                transaction.b(R.id.moreFrag,new MoreFragment()).d();
                moreOpen=true;
            } else {
                FragmentTransaction transaction = fragmentManager.e();
                transaction.h(R.anim.popup, R.anim.popup_exit);
                transaction.g(fragmentManager.H(R.id.moreFrag)).d();
                moreOpen=false;
            }
        });
        // A top pull is ignored while a response is parsing. It snapshots items, clears the feed
        // and ads, and applies the empty diff to the adapter. It then resets adInterval,
        // pageIndexes and page, and refetches page 1. A bottom pull needs shimmerLayout.a() to be
        // false and at least one recorded page, and continues after the last one: a last entry of
        // 4 requests page 5.
        swipeRefresh.setOnRefreshListener(direction -> {
            if (direction == i.TOP && !loading) {
                final PostDiffCallback diffCallback = new PostDiffCallback();
                diffCallback.oldPosts = new ArrayList<>(items);
                adInterval=3;
                items.clear();
                nativeAds.clear();
                diffCallback.newPosts=new ArrayList<>(items);
                n.b(diffCallback,true).a(adapter);
                pageIndexes.clear();
                page=1;
                fetchFirstPage();
            } else if (direction == i.BOTTOM && !shimmerLayout.a() && !pageIndexes.isEmpty()) {
                page=pageIndexes.get(pageIndexes.size()-1)+1;
                fetchNextPage();
            }
            // Started after every swipe, including one where neither branch ran.
            new CategoryRefreshTimer(this,10000,1000).start();
        });
        recyclerView.h(new RecyclerView.r() {
            @Override
            public void a(RecyclerView recyclerView, int i) {
            }
            @Override
            public void b(RecyclerView recyclerView, int i, int i2) {
                lastVisiblePosition=layoutManager.k1();

            }
        });
        // Each click adds a new SearchFragment and sets searchOpen. Unlike the more button, it
        // does not toggle.
        searchButton.setOnClickListener(v -> {
            FragmentTransaction transaction = n().e();
            transaction.h(R.anim.popup,R.anim.popup_exit);
            transaction.b(R.id.searchFragment,new SearchFragment()).d();
            searchOpen = true;
        });
    }
    /**
     * Starts a 30-second watchdog. If nothing has loaded by then and the device is online, a retry
     * dialog appears. Every call, including each Retry, replaces the watchdog still running.
     */
    public final void loadInitialData() {
        // Cancels the old watchdog so that only one countdown can end in a dialog.
        if (watchdog != null) {
            watchdog.cancel();
        }
        watchdog = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long l) {

            }
            @Override
            public void onFinish() {
                // The dialog appears only when nothing has loaded, the device is online and Back
                // has not been pressed. The offline case is handled by the dialog below instead.
                if(!(loaded) && isOnline()) {
                    if(showRetryDialog) {
                        if (shimmerLayout.a()) {
                            shimmerLayout.d();
                        }
                        new AlertDialog.Builder(Category.this)
                                .setTitle("Connnection Failed")
                                .setMessage("Do You Want To Retry ?")
                                .setPositiveButton("Retry", (dialog, which) -> {
                                    // Retry restarts loading through retry and then clears the app
                                    // cache.
                                    retry(Category.this);
                                    clearCache(getApplicationContext());
                                })
                                .setNegativeButton("Exit", (dialog, which) -> finishAffinity())
                                .setCancelable(false)
                                .show();
                    }
                }
            }
        }.start();

        // load the first page when online
        if (isOnline()) {
            // When offline, the dialog's Retry calls this method again, which restarts the
            // watchdog and rechecks the connection.
            shimmerLayout.c();
            fetchFirstPage();
        } else {
            if (showRetryDialog)
                new AlertDialog.Builder(this)
                        .setTitle("No Internet")
                        .setMessage("Check Your Internet")
                        .setPositiveButton("Retry", (dialog, which) -> loadInitialData())
                        .setNegativeButton("Exit", (dialog, which) -> finishAffinity())
                        .setCancelable(false)
                        .show();
        }
    }


    /**
     * Replaces any existing adapter. It is called only for a first page, so a top refresh always
     * rebinds the list.
     */
    public final void setupAdapter(List<Object> posts) {
        adapter = new NewsFeedAdapter(this, posts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The three lifecycle methods below walk items and call a method on each entry that is an
        // AdView.
        for (Object object : items){
            if (object instanceof AdView) {
                ((AdView) object).a();
            }
        }
        // A screen that is gone shows no retry dialog.
        watchdog.cancel();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        for (Object object : items){
            if (object instanceof AdView) {
                ((AdView) object).c();
            }
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        for (Object object : items){
            if (object instanceof AdView) {
                ((AdView) object).d();
            }
        }
        super.onResume();

    }

    /**
     * Runs the ads initialization call with an empty callback, then loads the banner R.id.adView
     * with a newly built request.
     */
    public final void setupAds() {
        a.a.b.b.a_2.Z(this, initializationStatus -> {
        });
        AdView bannerAd = findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().a();
        bannerAd.b(adRequest);
    }
    /**
     * Compares the device's local day and month as two-digit strings. Each of three fixed
     * day-month pairs shows a toast. The last two pairs also switch the background to the flag
     * drawable, and every other day, the first pair included, gets colorRoot.
     */
    public final void showHolidayGreeting() {
        Date date = new Date();
        SimpleDateFormat formatterD = new SimpleDateFormat("dd");
        SimpleDateFormat formatterM = new SimpleDateFormat("MM");

        String dayDate = formatterD.format(date);
        String monthDate = formatterM.format(date);
        if (dayDate.equals("01") && monthDate.equals("01")) {
            Toast.makeText(getApplicationContext(),"Happy New Year", Toast.LENGTH_LONG).show();

        }
        if (dayDate.equals("15") && monthDate.equals("08")) {
            Toast.makeText(getApplicationContext(),"Happy Independence Day", Toast.LENGTH_LONG).show();

        }
        if (dayDate.equals("26") && monthDate.equals("01")) {
            Toast.makeText(getApplicationContext(),"Happy Republic Day", Toast.LENGTH_LONG).show();
        }
        if ((dayDate.equals("15") && monthDate.equals("08")) || (dayDate.equals("26") && monthDate.equals("01"))){
            mainLayout.setBackgroundResource(R.drawable.indian_flag);
        }
        else {
            mainLayout.setBackgroundResource(R.color.colorRoot);
        }
    }
    /**
     * Both are found in onCreate and used later by setupListeners and showHolidayGreeting.
     */
    public ImageButton searchButton;
    public ConstraintLayout mainLayout;
}

/*
 * Loads a news article from a web page and shows it with the same controls as a saved post. The
 * address comes from the intent's data URI when the screen is opened through a link, and otherwise
 * from the link extra. startLoading fetches the page on a background thread, and loadArticle
 * parses it with jsoup and posts the title, body HTML and image back to the UI thread. A 30-second
 * CountDownTimer offers a retry while contentLoaded is still false, and a missing network gets its
 * own retry dialog. saveNews stores the parsed article, with the current time as its date, unless
 * its title is already saved.
 */
package com.dalvevio.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.h;
import b.m.d.FragmentManager;

import c.b.a.Glide;
import c.b.a.q.RequestOptions;
import c.d.b.a.a.e_2;
import c.d.b.a.a.j;
import app.timers.OpenLinkAdLoader;
import app.ui.ImageViewerFragment;
import app.ui.MoreFragment;
import c.f.s;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.dalvevio.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public class OpenLink extends h {

    public Uri dataUri;
    /**
     * Set by the background thread only after a successful fetch and parse; both the timeout and
     * its Retry button check it before reloading.
     */
    public boolean contentLoaded = false;
    /**
     * Filled while the page is parsed and read later by sharing, saveNews and the image viewer;
     * imageUrl stays null when the page has fewer than three images.
     */
    public String postTitle, postBody, imageUrl, linkUrl;
    public ShimmerFrameLayout shimmerLayout;
    public ScrollView scrollView;
    public Button shareButton;
    public WebView webView;

    public TextView titleView;
    public ImageView thumbnailView, facebookIcon, whatsappIcon, youtubeIcon, twitterIcon, sponsorIcon, moreButton;
    public FrameLayout moreFragmentLayout;
    /**
     * moreFragmentShown tracks the panel in i_moreRLFrag; fragmentShown tracks the image viewer in
     * fragmentOpenLink, which onBackPressed takes down first.
     */
    public boolean moreFragmentShown = false;
    public boolean fragmentShown = false;

    public ImageButton downloadButton;
    public SQLiteDatabase database = null;
    public SharedPreferences preferences;

    public j interstitialAd;
    /**
     * At most one runs at a time: startLoading cancels the previous timer and onDestroy cancels
     * the last one.
     */
    public CountDownTimer loadTimer;

    @Override
    public void onBackPressed() {
        // With the image viewer up, a back press only takes the viewer down. Otherwise normal back
        // handling runs first. Then, when interstitialAd.a() is true, f() is called on it, and
        // MainActivity is started in every case.
        if(fragmentShown){
            n().e().h(R.anim.popup, R.anim.popup_exit)
                    .g(n().H(R.id.fragmentOpenLink)).d();
            fragmentShown = false;
        }
        else{
            super.onBackPressed();

            if(interstitialAd.a()){
                interstitialAd.f();
            }
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_link);
        preferences = getSharedPreferences("com.dalvevio", Context.MODE_PRIVATE);

        webView = findViewById(R.id.wv);

        titleView = findViewById(R.id.i_title);
        thumbnailView = findViewById(R.id.i_thumbnail);
        shareButton = findViewById(R.id.i_shareNews);

        facebookIcon = findViewById(R.id.i_fbIco);
        whatsappIcon = findViewById(R.id.i_whatsappIco);
        youtubeIcon = findViewById(R.id.i_youtubeIco);
        twitterIcon = findViewById(R.id.i_twitterIco);
        sponsorIcon = findViewById(R.id.i_sahatraders);

        shimmerLayout = findViewById(R.id.i_shimmer);

        scrollView = findViewById(R.id.scrollView);

        // The shimmer placeholder shows from the start and is hidden only after loadArticle
        // succeeds.
        shimmerLayout.setVisibility(View.VISIBLE);
        moreButton = findViewById(R.id.i_moreBtn);
        moreFragmentLayout = findViewById(R.id.i_moreRLFrag);
        downloadButton = findViewById(R.id.DwnldBtnOpenLink);

        //FacebookIcon Onclick
        facebookIcon.setOnClickListener(v -> {
            Uri webpage = Uri.parse("https://www.facebook.com/examplenews");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        });

        //Whatsapp Icon
        whatsappIcon.setOnClickListener(v -> {
            Uri number = Uri.parse("smsto:5550100101");
            Intent waSender = new Intent(Intent.ACTION_SENDTO, number);
            waSender.setPackage("com.whatsapp");
            try {
                startActivity(waSender);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp.", Toast.LENGTH_SHORT).show();
            }
        });


        //YoutubeIcon Onclick
        youtubeIcon.setOnClickListener(v -> {
            Uri webpage = Uri.parse("https://www.youtube.com/channel/UCexamplechannel");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        });

        //Twitter Icon Onclick
        twitterIcon.setOnClickListener(v -> {
            Uri webpage = Uri.parse("https://twitter.com/examplenews");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        });

        //Sponsor Icon
        sponsorIcon.setOnClickListener(v -> {
            Uri number = Uri.parse("smsto:5550100102");
            Intent waSender = new Intent(Intent.ACTION_SENDTO, number);
            waSender.setPackage("com.whatsapp");
            try {
                startActivity(waSender);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp.", Toast.LENGTH_SHORT).show();
            }
        });

        //ShareOnClick
        shareButton.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares the same address the page was loaded from: the data URI if the screen was
            // opened through a link, else the link extra.
            sendIntent.putExtra(Intent.EXTRA_TEXT, dataUri != null ? dataUri.toString() : getIntent().getExtras().getString("link"));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });

        moreButton.setOnClickListener(v -> {
            FragmentManager fragmentManager = n();
            // Toggles the panel, switching the container's visibility together with adding or
            // taking down the MoreFragment so both match moreFragmentShown.
            if(!moreFragmentShown){
                moreFragmentLayout.setVisibility(View.VISIBLE);
                fragmentManager.e().h(R.anim.popup, R.anim.popup_exit)
                        .b(R.id.i_moreRLFrag, new MoreFragment()).d();
                moreFragmentShown = true;
            }
            else {
                moreFragmentLayout.setVisibility(View.GONE);
                fragmentManager.e().h(R.anim.popup, R.anim.popup_exit)
                        .g(fragmentManager.H(R.id.i_moreRLFrag)).d();
                moreFragmentShown = false;
            }
        });

        thumbnailView.setOnClickListener(v -> {
            hideMoreFragment();
            // The viewer gets only the image URL under link, which is null if no third image was
            // found, and is placed in R.id.fragmentOpenLink.
            ImageViewerFragment imageViewer = new ImageViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("link", imageUrl);
            imageViewer.l0(bundle);
            n().e().h(R.anim.popup, R.anim.popup_exit)
                    .b(R.id.fragmentOpenLink, imageViewer)
                    .d();
            fragmentShown = true;
        });

        // Saving reads postTitle, postBody and imageUrl, which stay null until loadArticle has
        // parsed a page.
        downloadButton.setOnClickListener(v -> saveNews());

        a.a.b.b.a_2.Z(OpenLink.this, status -> {});

        AdView adView = findViewById(R.id.i_adView);
        e_2 adRequest = new e_2.a_2().a();
        adView.b(adRequest);

        // This is the interstitial checked in onBackPressed; OpenLinkAdLoader receives this
        // activity.
        interstitialAd = new j(this);
        interstitialAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.b(new e_2.a_2().a());
        interstitialAd.c(new OpenLinkAdLoader(this));

        // Loading starts only after every view and listener is set, because the background thread
        // posts its results straight to these views.
        startLoading();
    }

    @Override
    public void onDestroy() {
        // A screen that is gone shows no retry dialog.
        loadTimer.cancel();
        super.onDestroy();
    }

    public final void startLoading(){

        // One timer at a time: a retry replaces the one still running.
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        // The timer runs 30000 ms with 1000 ms ticks, and onTick does nothing, so only onFinish
        // matters. Thirty seconds after a start, if the article still isn't loaded while a network
        // is up, the shimmer is stopped and a non-cancellable dialog offers Retry or Exit. With no
        // network at that moment, the timer ends without a dialog.
        loadTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) { }
            @Override
            public void onFinish() {
                if(!(contentLoaded) && isNetworkAvailable()) {
                    if(shimmerLayout.a()){
                        shimmerLayout.d();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(OpenLink.this);
                    builder.setCancelable(false);
                    builder.setTitle("Connnection Failed")
                    .setMessage("Do You Want To Retry ?")
                    .setPositiveButton("Retry", (dialog, which) -> {
                        // Retry reloads only if the content still hasn't arrived while the dialog
                        // was open; Exit closes the whole task through finishAffinity.
                        if (!contentLoaded) {
                            startLoading();
                        }
                    })
                    .setNegativeButton("Exit", (dialog, which) -> finishAffinity()).show();
                }
            }
        }.start();

        // The WebView settings are applied before the thread starts. The fetch runs off the UI
        // thread because Android refuses network calls on the main thread, and every view update
        // is posted back with runOnUiThread.
        if(isNetworkAvailable()){
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);

            new Thread(() -> {
                runOnUiThread(() -> shimmerLayout.c());

                dataUri = getIntent().getData();
                // linkUrl is assigned inside the call, so saveNews and sharing later use the
                // address that was actually loaded.
                loadArticle(linkUrl = dataUri != null ? dataUri.toString() : getIntent().getExtras().getString("link"));
            }).start();

        }
        else{
            // Without a network the timer still runs but ends without a dialog. This dialog's
            // Retry calls startLoading again, which replaces that timer.
            AlertDialog.Builder builder = new AlertDialog.Builder(OpenLink.this);
            builder.setCancelable(false);
            builder.setTitle("No Internet")
                    .setMessage("Check Your Internet")
                    .setPositiveButton("Retry", (dialog, which) -> startLoading())
                    .setNegativeButton("Exit", (dialog, which) -> finishAffinity()).show();
        }
    }

    /**
     * Runs on the background thread. An IOException is only logged and leaves contentLoaded false,
     * so the timer can offer a retry. A NullPointerException anywhere in the fetch or parse
     * instead shows a dialog whose only choice is to exit.
     */
    public final void loadArticle(String url) {
        try {

            Document article =  s.g(url).get();
            //Collect the article body elements by class
            Validate.notEmpty("article-post-content clearfix");
            // Elements carrying the class given here are collected from the whole document and
            // passed, with the document, to showArticle on the UI thread.
            Elements contentElements = Collector.collect(new Evaluator.Class("article-post-content clearfix"), article);

            runOnUiThread(() -> showArticle(article, contentElements));

            //Image Processing start: the third image, if the page has one
            Elements images = article.select("img");
            // Takes the src of the third img on the page. For example, a page with five images
            // yields images.get(2); with two or fewer images, imageUrl is null.
            imageUrl = images.size() > 2 ? images.get(2).attr("src") : null;
            runOnUiThread(() -> {

                RequestOptions options = new RequestOptions()
                        .b()
                        .k(R.mipmap.jt_placeholder)
                        .g(R.mipmap.jt_placeholder);
                // Loads imageUrl into thumbnailView with the options just built.
                Glide.g(OpenLink.this)
                        .j(imageUrl)
                        .a(options)
                        .x(thumbnailView);
            });

            //Image Processing end

            // Content Visibility
            runOnUiThread(() -> {
                scrollView.setVisibility(View.VISIBLE);
                shimmerLayout.d();
                shimmerLayout.setVisibility(View.GONE);
            });

            // Set last, after the UI updates are queued, so the timer and Retry see true only when
            // the whole parse has gone through.
            contentLoaded = true;
        } catch (IOException e) {
            e.printStackTrace();
        }catch (NullPointerException npe){
            runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(OpenLink.this);
                builder.setCancelable(false);
                builder.setTitle("Link is not reachable")
                        .setMessage("Close the app and open the link again.")
                        .setNegativeButton("Exit", (dialog, which) -> finishAffinity()).show();
            });
        }
    }

    /**
     * Runs on the UI thread. Each matched element is wrapped in the styled page and loaded into
     * the same WebView, so with several matches the last one stays on screen and is what postBody
     * keeps. With no match, the WebView and postBody are left untouched.
     */
    public void showArticle(Document article, Elements contentElements) {
        postTitle = article.title();
        titleView.setText(article.title());

        for (Element content : contentElements) {

            postBody = content.html();

            String htmlString;

            // Night Mode defaults to false and then selects the light palette; both variants keep
            // embedded media within the screen width.
            if(preferences.getBoolean("Night Mode",false)){
                htmlString = "<html><head><style>" +
                        "video{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        "iframe{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        "img{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        ".wp-caption alignnone{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        "body{max-width: 100%; color: #fff; background-color: #2D313D;font-size: 18px;line-height: 1.6;}" +
                        "</style></head><body>";}
            else {
                htmlString = "<html><head><style>" +
                        "video{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        "iframe{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        "img{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        ".wp-caption alignnone{max-width: 100%; height: auto; margin-top: 10px;margin-bottom:10px;}" +
                        "body{max-width: 100%; color: #1b1719; background-color: #fff;font-size: 18px;line-height: 1.6;}" +
                        "</style></head><body>";
            }
            htmlString = htmlString + content.html() + "</body></html>";

            webView.loadDataWithBaseURL("",htmlString, "text/html", "UTF-8", "");
        }
    }

    /**
     * Safe to call at any time: it acts only while the panel is showing, then hides the container,
     * takes down the fragment in i_moreRLFrag and clears the flag.
     */
    public final void hideMoreFragment(){
        if(moreFragmentShown){
            FragmentManager fragmentManager = n();
            moreFragmentLayout.setVisibility(View.GONE);
            fragmentManager.e()
                    .h(R.anim.popup, R.anim.popup_exit)
                    .g(fragmentManager.H(R.id.i_moreRLFrag))
                    .d();

            moreFragmentShown = false;
        }
    }

    /**
     * Saves the loaded article at most once per title: the table is created if needed, a title
     * lookup decides, and only a miss inserts a row.
     */
    public final void saveNews() {
        database = openOrCreateDatabase("News", MODE_PRIVATE, null);

        database.execSQL("CREATE TABLE IF NOT EXISTS posts(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , date VARCHAR(11) , title VARCHAR(255) , img VARCHAR(255) , body VARCHAR(255) ,link VARCHAR(255))");
        database.close();
        // If the lookup throws SQLException, exist stays 1, so no insert is tried and the
        // already-downloaded toast shows.
        int exist = 1; // Assume it exists by default

        Date currentTime = new Date();
        // The stored date is the save time in this pattern; hh is a 12-hour hour and there is no
        // AM/PM field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   hh:mm");

        try {
            database = openOrCreateDatabase("News", MODE_PRIVATE, null);
            String qry = "SELECT * FROM " + "posts" + " WHERE title=?";
            // The title is bound as a parameter. Before any page is parsed, postTitle is null and
            // String.valueOf searches for the text null.
            Cursor cursor = database.rawQuery(qry, new String[]{String.valueOf(postTitle)});
            if (cursor.getCount() == 0) {
                exist = 0;
            }
            cursor.close();
        } catch (SQLException se) {
            se.printStackTrace();
        }

        if (exist == 0) {
            try {

                // Values are bound rather than spliced into the SQL. SQLite does not enforce the
                // VARCHAR lengths, so the date string and long bodies are stored whole.
                database.execSQL("INSERT INTO posts(date , title , img , body ,link) VALUES(?, ?, ?, ?, ?)",
                        new Object[]{sdf.format(currentTime), String.valueOf(postTitle), String.valueOf(imageUrl),
                                String.valueOf(postBody), String.valueOf(linkUrl)});
                Toast.makeText(getApplicationContext(), "Downloaded", Toast.LENGTH_SHORT).show();

            } catch (SQLException e) {
                Toast.makeText(getApplicationContext(), "Error Saving", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "This News Is Already Downloaded", Toast.LENGTH_SHORT).show();
        }
        database.close();
    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED. A null NetworkInfo, as
     * on a device without that network type, counts as not connected. startLoading calls this
     * before fetching, and the timer calls it again when it ends.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }
}

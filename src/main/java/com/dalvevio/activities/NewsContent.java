/*
 * Shows one news post handed over in the launching intent's extras: the title goes to a TextView,
 * the body HTML is wrapped in a styled page for the WebView, and the image is loaded into a
 * thumbnail. Click handlers open external pages, start a share chooser, toggle a floating
 * MoreFragment panel and open a full-image viewer fragment. Two flags, moreFragmentShown and
 * fragmentShown, record which overlay is up, so hideMoreFragment and onBackPressed know what to
 * take down. saveNews stores the post in a local SQLite table and skips titles that are already
 * saved.
 */
package com.dalvevio.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.h;
import b.m.d.FragmentManager;
import b.m.d.FragmentTransaction;

import c.b.a.Glide;
import c.b.a.RequestBuilder;
import c.b.a.m.w.c.j;
import c.b.a.m.w.c.l;
import c.b.a.m.w.c.q;
import c.b.a.q.RequestOptions;
import c.d.b.a.a.e_2;
import app.ui.ImageViewerFragment;
import app.ui.MoreFragment;

import com.google.android.gms.ads.AdView;
import com.dalvevio.R;

public class NewsContent extends h {

    public TextView titleView;
    public ImageView thumbnailView;
    public WebView webView;

    /**
     * Filled from the intent extras in onCreate and read again later by sharing, the image viewer
     * and saveNews.
     */
    public String postDate, postTitle;
    public String imageUrl, postContent, linkUrl;
    public Button shareButton;

    public ImageView facebookIcon, whatsappIcon, youtubeIcon, twitterIcon, sponsorIcon, moreButton;
    public FrameLayout moreFragmentLayout;
    public AdView adView;

    /**
     * True while a MoreFragment sits in moreFragmentLayout; the more button sets it and
     * hideMoreFragment clears it.
     */
    public boolean moreFragmentShown = false;
    /**
     * True while the image viewer sits in R.id.fragment, so the next back press closes the viewer
     * instead of leaving the screen.
     */
    public boolean fragmentShown = false;

    public ImageButton downloadButton;
    /**
     * Opened and closed again inside each saveNews call; it stays null until the first save.
     */
    public SQLiteDatabase database = null;
    public SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        // A back press first takes down the image viewer by running the popup/popup_exit
        // transaction on the fragment found in R.id.fragment. The activity's normal back handling
        // runs only when no viewer is up.
        if(fragmentShown){
            n().e().h(R.anim.popup, R.anim.popup_exit)
                    .g(n().H(R.id.fragment)).d();
            fragmentShown = false;
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_content);
        // Private preferences file; its Night Mode key picks the page colours below.
        preferences = getSharedPreferences("com.dalvevio", Context.MODE_PRIVATE);

        titleView = findViewById(R.id.aa_title);
        thumbnailView = findViewById(R.id.aa_thumbnail);

        webView = findViewById(R.id.webView);

        shareButton = findViewById(R.id.shareNews);

        facebookIcon = findViewById(R.id.fbIco2);
        whatsappIcon = findViewById(R.id.whatsappIco2);
        youtubeIcon = findViewById(R.id.youtubeIco2);
        twitterIcon = findViewById(R.id.twitterIco2);

        sponsorIcon = findViewById(R.id.sahatraders);

        moreButton = findViewById(R.id.n_moreBtn);
        moreFragmentLayout = findViewById(R.id.n_moreRLFrag);

        adView = findViewById(R.id.adView2);
        downloadButton = findViewById(R.id.downloadNews);

        a.a.b.b.a_2.Z(NewsContent.this, status -> {});

        e_2 adRequest = new e_2.a_2().a();
        adView.b(adRequest);

        // Each value is a plain getString on the extras with no default, so a missing key leaves
        // that field null.
        postDate = getIntent().getExtras().getString("post_date");
        postTitle = getIntent().getExtras().getString("post_title");
        imageUrl = getIntent().getExtras().getString("post_image");
        postContent = getIntent().getExtras().getString("ad_imgUrl");
        linkUrl = getIntent().getExtras().getString("link");

        String htmlString;

        // Night Mode defaults to false, so without the preference the light palette is used (dark
        // text on white). Both variants cap video, iframe and image widths at 100%, so embedded
        // media fits the screen width.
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
        // The stored post HTML goes into the body unchanged; a null postContent would be appended
        // as the text null by string concatenation.
        htmlString = htmlString + postContent + "</body></html>";

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts inside the post can run; pinch zoom stays on while the
        // on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);


        // Empty base and history URLs are passed, so the page comes from the string and nothing is
        // fetched for the document itself.
        webView.loadDataWithBaseURL("", htmlString, "text/html", "UTF-8", "");

        //Set content
        titleView.setText(postTitle);
        RequestOptions options = new RequestOptions().r(l.a,
                new q());
        options.z = true; // scale-only transform flag
        options = options.k(R.mipmap.jt_placeholder)
                .g(R.mipmap.jt_placeholder);

        // Builds the request for imageUrl with the placeholder options set above and sends the
        // result into thumbnailView.
        RequestBuilder<?> thumbnailRequest = Glide.c(this).c(this).j(imageUrl).a(options).r(l.b, new j());
        thumbnailRequest.z = true;
        thumbnailRequest.x(thumbnailView);

        //Onclicks:

        //FacebookIcon
        facebookIcon.setOnClickListener(v -> {
            Uri webpage = Uri.parse("https://www.facebook.com/examplenews");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        });

        //Whatsapp Icon
        whatsappIcon.setOnClickListener(v -> {
            // The send-to intent is limited to the com.whatsapp package. If no app can take it,
            // the exception is caught and a toast asks for the install instead of the activity
            // crashing.
            Uri number = Uri.parse("smsto:5550100101");
            Intent waSender = new Intent(Intent.ACTION_SENDTO, number);
            waSender.setPackage("com.whatsapp");
            try {
                startActivity(waSender);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp.", Toast.LENGTH_SHORT).show();
            }
        });


        //Youtube Icon
        youtubeIcon.setOnClickListener(v -> {
            Uri webpage = Uri.parse("https://www.youtube.com/channel/UCexamplechannel");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        });


        //Twitter Icon
        twitterIcon.setOnClickListener(v -> {
            Uri webpage = Uri.parse("https://twitter.com/examplenews");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        });

        // Same flow as the WhatsApp icon, with a different smsto target.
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

        //Share Button
        shareButton.setOnClickListener(v -> {
            // Any open more panel is closed first. The system share chooser then carries only
            // linkUrl, as plain text.
            hideMoreFragment();

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, linkUrl);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });

        //More Icon
        moreButton.setOnClickListener(v -> {
            FragmentManager fragmentManager = n();
            // Toggles the panel. The container's visibility changes together with adding or taking
            // down the MoreFragment, which keeps the view in step with moreFragmentShown.
            if(!moreFragmentShown){
                moreFragmentLayout.setVisibility(View.VISIBLE);
                fragmentManager.e().h(R.anim.popup, R.anim.popup_exit)
                        .b(R.id.n_moreRLFrag, new MoreFragment()).d();
                moreFragmentShown = true;
            }
            else {
                moreFragmentLayout.setVisibility(View.GONE);
                hideMoreFragment();
            }
        });


        thumbnailView.setOnClickListener(v -> {
            hideMoreFragment();
            // The viewer gets the image URL and title in its argument bundle under link and title
            // and is placed in R.id.fragment. Setting fragmentShown makes the next back press
            // close it.
            ImageViewerFragment imageViewer = new ImageViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("link", this.imageUrl);
            bundle.putString("title", this.postTitle);
            imageViewer.l0(bundle);

            FragmentManager fragmentManager = n();
            FragmentTransaction fragmentTransaction = fragmentManager.e();
            fragmentTransaction.h(R.anim.popup, R.anim.popup_exit).b(R.id.fragment, imageViewer).d();
            fragmentShown = true;
        });

        downloadButton.setOnClickListener(v -> {
            saveNews();
            hideMoreFragment();
        });
    }

    /**
     * Does nothing when the panel isn't showing, so callers may call it unconditionally. Otherwise
     * it hides the container, runs the animated transaction on the fragment in n_moreRLFrag and
     * clears the flag.
     */
    public final void hideMoreFragment(){
        if(moreFragmentShown){
            FragmentManager fragmentManager = n();
            moreFragmentLayout.setVisibility(View.GONE);
            fragmentManager.e().h(R.anim.popup, R.anim.popup_exit)
                    .g(fragmentManager.H(R.id.n_moreRLFrag))
                    .d();
            moreFragmentShown = false;
        }
    }

    /**
     * Saves the current post at most once per title. The table is created if needed, a title
     * lookup decides what to do, and only a miss inserts a row.
     */
    public final void saveNews() {
        database = openOrCreateDatabase("News", MODE_PRIVATE, null);

        database.execSQL("CREATE TABLE IF NOT EXISTS posts(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , date VARCHAR(11) , title VARCHAR(255) , img VARCHAR(255) , body VARCHAR(255) ,link VARCHAR(255))");
        database.close();
        // exist starts at 1, so if the lookup throws SQLException no insert is tried and the
        // already-downloaded toast shows.
        int exist = 1; // Assume it exists by default


        try {
            database = openOrCreateDatabase("News", MODE_PRIVATE, null);
            String qry = "SELECT * FROM " + "posts" + " WHERE title=?";
            // The title is bound as a parameter. String.valueOf turns a null title into the text
            // null, which is then both searched for and stored.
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

                // Values are bound, not spliced into the SQL. SQLite does not enforce the VARCHAR
                // lengths, so long bodies are kept whole.
                database.execSQL("INSERT INTO posts(date , title , img , body ,link) VALUES(?, ?, ?, ?, ?)",
                        new Object[]{String.valueOf(postDate), String.valueOf(postTitle), String.valueOf(imageUrl),
                                String.valueOf(postContent), String.valueOf(linkUrl)});
                Toast.makeText(getApplicationContext(), "Downloaded", Toast.LENGTH_SHORT).show();

            } catch (SQLException e) {
                Toast.makeText(getApplicationContext(), "Error Saving", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "This News Is Already Downloaded", Toast.LENGTH_SHORT).show();
        }
        database.close();

    }
}

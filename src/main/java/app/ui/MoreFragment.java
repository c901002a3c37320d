/*
 * Provides the "more" menu panel with About, Share, Settings and Downloads buttons. Each button
 * first calls f() on MainActivity's interstitialAd when the ad exists and a() returns true. It
 * then closes whichever overlay is flagged open and starts its target. dismissMorePopup reads four
 * static flags on MainActivity and Category, removes the matching fragment with the popup
 * animations, and clears that flag. These flags must therefore stay in step with the fragments
 * actually shown.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import b.m.d.BackStackRecord;
import b.m.d.FragmentManager;
import b.m.d.FragmentTransaction;

import com.dalvevio.R;
import com.dalvevio.activities.About;
import com.dalvevio.activities.Category;
import com.dalvevio.activities.Downloads;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.SettingsActivity;

public class MoreFragment extends Fragment {

    public View rootView;
    public Button shareButton, aboutButton, settingsButton, downloadsButton;
    public RelativeLayout moreLayout;

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        aboutButton = rootView.findViewById(R.id.aboutBtn);
        shareButton = rootView.findViewById(R.id.share);
        settingsButton = rootView.findViewById(R.id.settings);
        moreLayout = rootView.findViewById(R.id.moreRL);
        downloadsButton = rootView.findViewById(R.id.downloadsMenuBtn);

        aboutButton.setOnClickListener((View v) -> {
            // The null check comes first, so a() is never called on a missing ad.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.a())
                MainActivity.interstitialAd.f();
            dismissMorePopup();
            q0(new Intent(k(), About.class));
        });

        shareButton.setOnClickListener((View v) -> {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.a())
                MainActivity.interstitialAd.f();
            dismissMorePopup();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is a Play Store link built from this app's package name, so it
            // follows the package used at runtime.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + k().getPackageName());
            sendIntent.setType("text/plain");
            // With a null title, createChooser still shows the system share chooser, just without
            // a custom heading.
            q0(Intent.createChooser(sendIntent, null));
        });

        settingsButton.setOnClickListener((View v) -> {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.a())
                MainActivity.interstitialAd.f();
            dismissMorePopup();
            Intent intent = new Intent(g(), SettingsActivity.class);
            q0(intent);
        });

        downloadsButton.setOnClickListener((View v) -> {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.a())
                MainActivity.interstitialAd.f();
            dismissMorePopup();
            Intent intent = new Intent(g(), Downloads.class);
            q0(intent);
        });

        return rootView;
    }

    public final void dismissMorePopup(){
        FragmentManager fragMgr;
        FragmentTransaction transaction;
        // Only the first flag found true is handled, in this order: main more menu, category more
        // menu, main search, category search. Any other set flag waits for a later call.
        if (MainActivity.moreMenuOpen){

            fragMgr = g().n();
            transaction = new BackStackRecord(fragMgr);
            transaction.h(R.anim.popup, R.anim.popup_exit);
            // Both "more" branches look up the fragment in the moreFrag container, and both search
            // branches look it up in searchFragment.
            Fragment fragment = fragMgr.H(R.id.moreFrag);
            transaction.g(fragment);
            transaction.d();
            // Clearing the flag after the removal makes a repeat call skip this branch instead of
            // removing the fragment again.
            MainActivity.moreMenuOpen = false;
        }
        else if (Category.moreOpen){

            fragMgr = g().n();
            transaction = new BackStackRecord(fragMgr);
            transaction.h(R.anim.popup, R.anim.popup_exit);
            Fragment fragment = fragMgr.H(R.id.moreFrag);
            transaction.g(fragment);
            transaction.d();
            Category.moreOpen = false;
        }
        else if (MainActivity.searchOpen){

            fragMgr = g().n();
            transaction = new BackStackRecord(fragMgr);
            transaction.h(R.anim.popup, R.anim.popup_exit);
            Fragment fragment = fragMgr.H(R.id.searchFragment);
            transaction.g(fragment);
            transaction.d();
            MainActivity.searchOpen = false;
        }
        else if (Category.searchOpen){

            fragMgr = g().n();
            transaction = new BackStackRecord(fragMgr);
            transaction.h(R.anim.popup, R.anim.popup_exit);
            Fragment fragment = fragMgr.H(R.id.searchFragment);
            transaction.g(fragment);
            transaction.d();
            Category.searchOpen = false;
        }
    }
}

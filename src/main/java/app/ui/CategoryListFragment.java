/*
 * Builds a menu of news categories from the bso_row layout. Two headers, state and jamuidist,
 * toggle hidden sub-lists. Every other entry starts the Category activity with a "title" extra and
 * a "C_Url" extra. Each URL is a WordPress REST posts query for a single category id and ends with
 * an empty page= parameter. The two expanded flags are fields of the fragment that the toggle
 * handlers read and flip.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import c.d.b.b.p.d_2;

import com.dalvevio.R;
import com.dalvevio.activities.Category;

public class CategoryListFragment extends d_2 {

    /**
     * Each flag tracks whether its sub-list is showing. Both start false, which matches the GONE
     * visibility set on each inflation below.
     */
    public boolean stateExpanded = false, jamuiExpanded = false;
    public LinearLayout stateLayout, jamuiLayout;
    public ScrollView scrollView;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Every id looked up below must exist in bso_row: a missing one yields null, and the
        // setOnClickListener call on it then throws a NullPointerException.
        View rootView = inflater.inflate(R.layout.bso_row, container, false);
        TextView state = rootView.findViewById(R.id.state);
        TextView national = rootView.findViewById(R.id.national);
        TextView international = rootView.findViewById(R.id.international);
        TextView economic = rootView.findViewById(R.id.economic);
        TextView sports = rootView.findViewById(R.id.sport);
        TextView bollywood = rootView.findViewById(R.id.bollywood);
        TextView astro = rootView.findViewById(R.id.astro);
        TextView health = rootView.findViewById(R.id.health);
        TextView jamui = rootView.findViewById(R.id.jamuidist);
        TextView bihar = rootView.findViewById(R.id.bihar);
        TextView jharkhand = rootView.findViewById(R.id.jharkhand);
        // This entry is found by R.id.jamui, while the toggle header above uses R.id.jamuidist, so
        // the two ids are easy to mix up.
        TextView jamuiBlock = rootView.findViewById(R.id.jamui);
        TextView gidhaur = rootView.findViewById(R.id.gidhaur);
        TextView barhat = rootView.findViewById(R.id.barhat);
        TextView laxmipur = rootView.findViewById(R.id.laxmipur);
        TextView aliganj = rootView.findViewById(R.id.aliganj);
        TextView sikandra = rootView.findViewById(R.id.sikandra);
        TextView sono = rootView.findViewById(R.id.sono);
        TextView chakai = rootView.findViewById(R.id.chakai);
        TextView khaira = rootView.findViewById(R.id.khaira);
        TextView jhajha = rootView.findViewById(R.id.jhajha);
        // These fields are kept so the lambdas below can reach the sub-lists after this method
        // returns.
        stateLayout = rootView.findViewById(R.id.stateExpandable);
        jamuiLayout = rootView.findViewById(R.id.jamuiExpandable);
        scrollView = rootView.findViewById(R.id.scroll);
        // Both sub-lists are hidden on every inflation, and only the header taps below reveal
        // them.
        stateLayout.setVisibility(View.GONE);
        jamuiLayout.setVisibility(View.GONE);

        // The header alternates: with the flag false, a tap shows the state sub-list and sets the
        // flag true; the next tap hides it and resets the flag.
        state.setOnClickListener((View v) -> {
            if (!stateExpanded){
                stateLayout.setVisibility(View.VISIBLE);
                stateExpanded = true;
            } else{
                stateLayout.setVisibility(View.GONE);
                stateExpanded = false;
            }
        });

        national.setOnClickListener((View v) -> {
            // Every link handler builds the same kind of intent for Category with two string
            // extras. Only the title text and the categories number differ between handlers.
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "National");
            // The categories value picks the category, for example 35 here and 36 for
            // International. _embed asks the WordPress API to embed related resources, and page=
            // is left without a value.
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=35&_embed&page=");
            q0(i);
        });

        international.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "International");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=36&_embed&page=");
            q0(i);
        });

        economic.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Economic");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=38&_embed&page=");
            q0(i);
        });

        sports.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "sports");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=39&_embed&page=");
            q0(i);
        });

        bollywood.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Bollywood");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=40&_embed&page=");
            q0(i);
        });

        astro.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Astrology");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=42&_embed&page=");
            q0(i);
        });

        health.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Health");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=43&_embed&page=");
            q0(i);
        });

        // The same toggle pattern as the state header, driven by jamuiExpanded and jamuiLayout.
        jamui.setOnClickListener((View v) -> {
            if (!jamuiExpanded){
                jamuiLayout.setVisibility(View.VISIBLE);
                jamuiExpanded = true;
            } else{
                jamuiLayout.setVisibility(View.GONE);
                jamuiExpanded = false;
            }
        });

        bihar.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Bihar");
            // State entries use ids 52 and 53, and the block entries use 69 and 76 to 84.
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=52&_embed&page=");
            q0(i);
        });

        jharkhand.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Jharkhand");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=53&_embed&page=");
            q0(i);
        });

        jamuiBlock.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Jamui");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=69&_embed&page=");
            q0(i);
        });

        // Listeners are registered in a different order from the lookups. Each view keeps its own
        // handler, so the order has no effect.
        barhat.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Barhat");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=77&_embed&page=");
            q0(i);
        });

        laxmipur.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Laxmipur");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=78&_embed&page=");
            q0(i);
        });

        sono.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Sono");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=81&_embed&page=");
            q0(i);
        });

        aliganj.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Aliganj");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=79&_embed&page=");
            q0(i);
        });

        chakai.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Chakai");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=82&_embed&page=");
            q0(i);
        });

        jhajha.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Jhajha");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=84&_embed&page=");
            q0(i);
        });

        // Gidhaur maps to 76, the lowest of the block ids 76 to 84, even though it is registered
        // near the end.
        gidhaur.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Gidhaur");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=76&_embed&page=");
            q0(i);
        });

        khaira.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Khaira");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=83&_embed&page=");
            q0(i);
        });

        // Sikandra uses 80, which falls between Aliganj at 79 and Sono at 81.
        sikandra.setOnClickListener((View v) -> {
            Intent i = new Intent(k(), Category.class);
            i.putExtra("title", "Sikandra");
            i.putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=80&_embed&page=");
            q0(i);
        });

        // The lambdas capture this fragment, so the flags and layouts they touch are the fields
        // set during this call.
        return rootView;
    }
}

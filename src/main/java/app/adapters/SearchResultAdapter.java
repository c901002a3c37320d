/*
 * Lists news titles as plain rows and opens the tapped article in NewsContent. items keeps the
 * full list, while filteredItems is what a() counts and e() binds. SearchResultFilter, returned by
 * getFilter, replaces filteredItems with the matches and calls b_4.b(). A tap shows the main
 * interstitial when its a() is true, then starts the article screen.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.NewsItem;

import com.dalvevio.R;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.NewsContent;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.e_2 implements Filterable {

    public Context context;
    public List<NewsItem> items;
    /**
     * Begins as the very list passed in, so no row is hidden until a filter runs.
     */
    public List<NewsItem> filteredItems;

    public SearchResultAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
        filteredItems = items;
    }

    @Override
    public RecyclerView.b0 f(ViewGroup parent, int viewType) {
        // Every row uses the same plain layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.news_row_item_plain, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void e(RecyclerView.b0 holder, int position) {
        SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
        viewHolder.searchedText.setText(filteredItems.get(position).title);
         // The listener keeps the bound position and looks it up in filteredItems at tap time.
         viewHolder.searchedLayout.setOnClickListener(view ->  openNewsItem(position, view));
    }


    public void openNewsItem(int position, View view) {

            if (MainActivity.interstitialAd.a()) {
                MainActivity.interstitialAd.f();
            }
            // Title, image, content and link go out under fixed keys; anime_description is always
            // null.
            Intent i = new Intent(context, NewsContent.class);
            i.putExtra("post_title", filteredItems.get(position).title);
            i.putExtra("anime_description", (String) null);
            i.putExtra("post_image", filteredItems.get(position).imageUrl);
            i.putExtra("ad_imgUrl", filteredItems.get(position).content);
            i.putExtra("link", filteredItems.get(position).link);
            context.startActivity(i);
      }

    @Override
    public int a() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new SearchResultFilter(this);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class SearchResultViewHolder extends RecyclerView.b0 {

        public TextView searchedText;
        public ConstraintLayout searchedLayout;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            searchedText = itemView.findViewById(R.id.searchedText);
            searchedLayout = itemView.findViewById(R.id.searchedCL);
        }
    }
}

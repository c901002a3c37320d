/*
 * Shows a mixed list of news rows and native ad rows and lets it be narrowed by title search.
 * items holds everything given to the constructor, while filteredItems is the list that a(), c()
 * and e() read. The Filter from getFilter builds a new list on its worker thread and swaps it into
 * filteredItems in publishResults. c() picks the row kind, f() inflates the matching layout and
 * holder, and e() fills it, so all three must agree on the kinds. Tapping a news row closes an
 * open more or search panel or else opens NewsContent; a long press shares the link.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.NativeAdViewHolder;
import app.models.NewsItem;

import b.m.d.BackStackRecord;
import b.m.d.FragmentManager;
import b.m.d.FragmentTransaction;

import c.b.a.Glide;
import c.b.a.m.w.c.l;
import c.b.a.m.w.c.q;
import c.b.a.q.RequestOptions;
import c.d.b.a.a.t.j;
import c.d.b.a.g.a.n2;
import c.d.b.a.g.a.o4;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dalvevio.R;
import com.dalvevio.activities.Category;
import com.dalvevio.activities.Downloads;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.NewsContent;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedAdapter extends RecyclerView.e_2<RecyclerView.b0> implements Filterable {
    /**
     * Full list. Each element is either a NewsItem or a j ad; any other type gets kind 0 and fails
     * the NewsItem cast in e().
     */
    public List<Object> items;
    /**
     * Rows actually shown. It starts as the same list object as items, so until a search runs,
     * changes made through items show up here too.
     */
    public List<Object> filteredItems;
    /**
     * Built once and reused for every thumbnail load, with jt_placeholder passed to both k() and
     * g().
     */
    public RequestOptions requestOptions;

    public Context context;

    public NewsFeedAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        RequestOptions baseOptions = new RequestOptions().r(l.a, new q());
        baseOptions.z = true;
        requestOptions = baseOptions
                                 .k(R.mipmap.jt_placeholder)
                                 .g(R.mipmap.jt_placeholder);
    }

    @Override
    public int c(int position) {
        // Row kind is 1 for any j instance and 0 otherwise; a list of NewsItem, ad, NewsItem gives
        // 0, 1, 0.
        return filteredItems.get(position) instanceof j ? 1 : 0;
    }

    @Override
    public RecyclerView.b0 f(ViewGroup parent, int viewType) {
        // Any viewType other than 1 gets a news row, so this must stay in step with c(): 1 means
        // the ad layout and holder.
        if (viewType != 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.news_row_item, parent, false);
            return new NewsViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.banner_ad_row, parent, false);

            return new NativeAdViewHolder(itemView);
        }
    }

    @Override
    public void e(RecyclerView.b0 holder, int position) {
        // Branches on c(position) again instead of on the holder's class; since f() built the
        // holder from the same value, the casts below match.
        if (c(position) != 1) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            NewsItem item = (NewsItem) filteredItems.get(position);
            newsViewHolder.title.setText(item.title);
            newsViewHolder.date.setText(item.date);
            Glide.e(context).j(item.imageUrl).a(requestOptions).b().x(newsViewHolder.thumbnail);
            newsViewHolder.container.setOnClickListener(view -> onNewsClick(item, view)
            );
            newsViewHolder.container.setOnLongClickListener(view -> shareNewsItem(item, view));

        }else {
            j nativeAd = (j) filteredItems.get(position);
            UnifiedNativeAdView adView = ((NativeAdViewHolder) holder).adView;
            // The ad must be an o4 for this cast to hold; its field a is read for the headline,
            // body and button texts.
            o4 nativeAdImpl = (o4) nativeAd;

            String headline;
            // Each of the three text reads can throw RemoteException; the exception goes to q3 and
            // the view is given null, so one failed read doesn't stop the rest of the row from
            // binding.
            try {
                headline = nativeAdImpl.a.c();
            } catch (RemoteException ex) {
                c.d.b.a.d.n.q.q3("", ex);
                headline = null;
            }
            ((TextView) adView.getHeadlineView()).setText(headline);

            String body;
            try {
                body = nativeAdImpl.a.d();
            } catch (RemoteException ex) {
                c.d.b.a.d.n.q.q3("", ex);
                body = null;
            }
            ((TextView) adView.getBodyView()).setText(body);

            String callToAction = null;
            try {
                callToAction = nativeAdImpl.a.e();
            } catch (RemoteException ex) {
                c.d.b.a.d.n.q.q3("", ex);
            }
            ((Button) adView.getCallToActionView()).setText(callToAction);

            n2 icon = nativeAdImpl.c_4;

            // INVISIBLE rather than GONE keeps the view's space, so ad rows keep their shape
            // whether or not an icon exists.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Price, store, star rating and advertiser follow one rule: a null value hides the
            // view, anything else fills and shows it.
            if (nativeAd.b() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.b());
            }

            if (nativeAd.d() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.d());
            }

            if (nativeAd.c() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.c().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }
    }



    @Override
    public int a() {return filteredItems.size();}

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence searchKey) {
                String searchString =  searchKey.toString();
                // Runs on the filter's worker thread: filteredItems changes only in publishResults.
                // Ad rows are not news items and never match.
                List<Object> filteredList;
                // An empty key hands back items itself, ads included, not a copy; any other key
                // builds a new list holding only matching news.
                if (searchString.isEmpty()){
                    filteredList = items;
                }else {
                    filteredList = new ArrayList<>();
                    for (Object item : items) {
                        // Both sides are lowercased, so the key "tok" matches the title "Tokyo
                        // update".
                        if (item instanceof NewsItem && ((NewsItem) item).title.toLowerCase().contains(searchString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults filterResults =  new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread, where a(), c() and e() read the list;
                // the unchecked cast holds because performFiltering only stores a List here.
                filteredItems = (List<Object>) filterResults.values;
                b_4.b();
            }
        };

    }


    /**
     * Removes the fragment in the container with this id, with the popup animations. The context
     * must be a b.m.d.e_2, or the cast throws.
     */
    public final void closeFragment(int containerId) {
        FragmentManager fragmentManager = ((b.m.d.e_2) context).n();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.h(R.anim.popup, R.anim.popup_exit);
        fragmentTransaction.g(fragmentManager.H(containerId));
        fragmentTransaction.d();
    }

    public void onNewsClick(NewsItem item, View view) {
        // Checks run in this order and only the first open panel is closed; the article opens only
        // when none is open, so a tap with a panel open just closes it.
        if (MainActivity.moreMenuOpen || Category.moreOpen) {
            //close more menu when content is clicked while more menu is open
            closeFragment(R.id.moreFrag);
            MainActivity.moreMenuOpen = false;
            Category.moreOpen = false;
        }else if (Downloads.moreOpen){
            closeFragment(R.id.moreFragD);
            Downloads.moreOpen = false;
        }else if (MainActivity.searchOpen || Category.searchOpen){
            // close search drawer when a content is open while the searcher is open
            closeFragment(R.id.searchFragment);
            MainActivity.searchOpen = false;
            Category.searchOpen = false;
        }else {
            // The interstitial is shown only when MainActivity has created one and a() is true. The
            // content screen opens either way.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.a()) {
                MainActivity.interstitialAd.f();
            }
            // Extras go under fixed keys; anime_description is always null and ad_imgUrl carries
            // item.content, so renaming a key changes what the receiving intent holds.
            Intent i = new Intent(context, NewsContent.class);
            i.putExtra("post_date", item.date);
            i.putExtra("post_title", item.title);
            i.putExtra("anime_description", (String) null);
            i.putExtra("post_image", item.imageUrl);
            i.putExtra("ad_imgUrl", item.content);
            i.putExtra("link", item.link);
            context.startActivity(i);
        }
    }

    /**
     * Sends the link as plain text through the system chooser with a null title. Returning true
     * marks the long click as consumed, so the row's click listener does not also run.
     */
    public boolean shareNewsItem(NewsItem item, View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, item.link);
        i.setType("text/plain");
        Intent shareIntent = Intent.createChooser(i, null);
        context.startActivity(shareIntent);
        return true;
    }


    /**
     * Looks each child up once per inflated row; an id missing from the layout leaves its field
     * null. As an inner class, each holder keeps a reference to its adapter.
     */
    public class NewsViewHolder extends RecyclerView.b0 {

        public ImageView thumbnail, menuButton, moreButton;
        public TextView title, date, homeTitle;
        public ConstraintLayout container, backgroundLayout;
        public LinearLayout dateLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            container = itemView.findViewById(R.id.constrant);
            date = itemView.findViewById(R.id.datee);
            dateLayout = itemView.findViewById(R.id.dateLayout);
            backgroundLayout = itemView.findViewById(R.id.mainBackCL);
            menuButton = itemView.findViewById(R.id.menuBtn);
            moreButton = itemView.findViewById(R.id.moreBtn);
            homeTitle = itemView.findViewById(R.id.titleHome);
        }
    }
}

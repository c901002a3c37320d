package app.adapters;

import android.widget.Filter;

import app.models.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFilter extends Filter {

    public final SearchResultAdapter adapter;

    public SearchResultFilter(SearchResultAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String searchString =  constraint.toString();

        // An empty key restores the adapter's full list, the same object. Otherwise titles are
        // matched case-insensitively by substring. This runs on the filter's worker thread, so
        // the adapter's list is left alone until publishResults.
        List<NewsItem> filteredList;
        if (searchString.isEmpty()){
            filteredList = adapter.items;
        }else {
            filteredList = new ArrayList<>();
            for (NewsItem item: adapter.items){
                if (item.title.toLowerCase().contains(searchString.toLowerCase())){
                    filteredList.add(item);
                }
            }
        }

        FilterResults filterResults =  new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Sets the list on the main thread before b_4.b() so the adapter reads the final result.
        adapter.filteredItems = (List<NewsItem>) results.values;
        adapter.b_4.b();
    }
}

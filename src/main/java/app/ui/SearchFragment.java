package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SearchResultAdapter;
import app.models.NewsItem;

import com.dalvevio.R;
import com.dalvevio.activities.Category;
import com.dalvevio.activities.MainActivity;

import java.util.List;

public class SearchFragment extends Fragment {

    public View rootView;
    public RecyclerView resultsRecyclerView;
    public EditText searchEditText;
    public SearchResultAdapter resultsAdapter;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_view, container, false);
        resultsRecyclerView = rootView.findViewById(R.id.searchedRecyclerView);
        searchEditText = rootView.findViewById(R.id.searchNews);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(k()));

        // If g_2 is non-null, the search covers MainActivity.allNewsItems; if it is null, it
        // covers Category.allPosts. Only presence matters, and no bundle value is read.
        if (g_2 != null)
            setResults(MainActivity.allNewsItems);
        else
            setResults(Category.allPosts);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters on the whole current text through a new filter from the adapter.
                // It depends on setResults having run first.
                resultsAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }

    /**
     * Builds a new adapter each time instead of updating the old one. It must run after
     * resultsRecyclerView is assigned.
     */
    public final void setResults(List<NewsItem> results){
        resultsAdapter = new SearchResultAdapter(k(), results);
        resultsRecyclerView.setAdapter(resultsAdapter);
        // tell the adapter's observers that the data set changed
        resultsAdapter.b_4.b();
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
    }

}

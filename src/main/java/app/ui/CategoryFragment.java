/*
 * Shows recipe categories in a two-column grid read from a JSON asset, with a search box that
 * filters them by name and a swipe gesture that reloads them. onCreateView sets up the views and
 * empty lists, then loadCategories parses the asset into categories, copies id, name and image
 * into parallel string arrays and binds a new adapter. The search listener rebuilds categories
 * from those arrays on each text change. A swipe waits three seconds, clears the list and loads
 * again. The arrays change only in loadCategories, so search filters the last full load rather
 * than the current filtered list.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.PelveVan.ice_cream_recipes_offline.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.news.adapter.CategoryAdapter;

/**
 * 分类
 */
public class CategoryFragment extends Fragment{

    RecyclerView recyclerView;
    CategoryAdapter categoryAdapter;
    List<CategoryItem> categories;
    ProgressBar progressBar;
    int queryLength = 0;

    ArrayList idList;
    ArrayList nameList;
    ArrayList imageList;

    String idArray[];
    String nameArray[];
    String imageArray[];

    SwipeRefreshLayout refreshLayout = null;
    // Runs the delayed reload; a reload still waiting when the view goes is dropped.
    final Handler refreshHandler = new Handler(Looper.getMainLooper());

    /**
     * Converts density-independent pixels to whole pixels for the current screen; e.g. 3 dp at
     * density 2.0 gives 6 px, and at density 1.5 gives 4.5, which Math.round turns into 5.
     */
    private int dpToPx( int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * On focus loss the search collapses and its text is emptied without submitting; while focus
     * is held nothing happens.
     */
    private static void collapseOnFocusLost(final MenuItem item, final SearchView searchView,
                                            final View view, boolean hasFocus) {
        if (!hasFocus) {
            item.collapseActionView();
            searchView.setQuery("", false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Spaces a grid of spanCount columns evenly; it works from the adapter position alone, so it
     * assumes every item takes exactly one span.
     */
    public static class CategorySpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public CategorySpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets( Rect outRect, View view,  RecyclerView parent,  RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {

                // Column offsets are chosen so each column's left plus right totals spacing and
                // every gap between neighbours equals spacing. Example with spanCount 2 and
                // spacing 6: column 0 gets left 6, right 3; column 1 gets left 3, right 6; outer
                // edges are 6 and the middle gap is 3+3=6.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top offset while every row gets a bottom one, so rows
                // sit one spacing apart with spacing above and below the grid.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges the outer sides get 0. With 2 columns and spacing 6, column 0 gets
                // left 0, right 3 and column 1 gets left 3, right 0; rows after the first get a
                // top offset only.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Stops the spinner, empties the list with a removal notice, then reloads from the asset,
     * which also rebuilds the search arrays and binds a fresh adapter.
     */
    private void finishRefresh() {
        refreshLayout.setRefreshing(false);
        clearCategories();
        loadCategories();
    }

    private void onRefresh() {
        // The reload waits 3000 ms on the main looper so the refresh indicator stays visible;
        // finishRefresh then runs on the UI thread.
        refreshHandler.postDelayed(this::finishRefresh, 3000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping all pending messages stops a queued finishRefresh from touching the swipe
        // layout and recycler after the view is gone.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Appends to categories instead of replacing it, so a reload must empty the list first. A JSON
     * error stops parsing at the failing entry but keeps the entries already added, and the arrays
     * are still rebuilt and bound.
     */
    private void loadCategories() {
        JSONObject obj;
        try {
            obj = new JSONObject(readGdprJson());

            // Expects a top-level object with an array under NEWSCATEGORY whose entries hold
            // category_name, an integer cid and category_image.
            JSONArray arrRecipe = obj.getJSONArray("NEWSCATEGORY");

            for(int i=0; i<arrRecipe.length(); i++) {

                JSONObject objCategory = arrRecipe.getJSONObject(i);

                CategoryItem item = new CategoryItem();
                item.setName(objCategory.getString("category_name"));
                item.setId(objCategory.getInt("cid"));
                item.setImage(objCategory.getString("category_image"));

                categories.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The parallel id, name and image lists are rebuilt from categories on every load, so after
        // a refresh search shows each category once.
        idList.clear();
        nameList.clear();
        imageList.clear();
        for(int i = 0; i<categories.size(); i++) {
            CategoryItem item = categories.get(i);

            idList.add(String.valueOf(item.getId()));
            // toArray gets the previous array; when that is too short it returns a new one sized
            // to the list. The three arrays therefore grow one slot per category and stay
            // index-aligned with each other.
            idArray = (String[]) idList.toArray(idArray);

            nameList.add(item.getName());
            nameArray = (String[]) nameList.toArray(nameArray);

            imageList.add(item.getImage());
            imageArray = (String[]) imageList.toArray(imageArray);
        }

        bindAdapter();
    }

    public void clearCategories() {
        int size = this.categories.size();
        // Nothing is removed or announced when the list is already empty; otherwise the notice
        // covers positions 0 to size-1 of the bound adapter.
        if (size > 0) {
            this.categories.subList(0, size).clear();
            categoryAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Reads the whole GDPR.json asset as UTF-8, taking available() as its full size; an
     * IOException is logged and null is returned.
     */
    public String readGdprJson() {
        String json = null;
        try {
            InputStream is = this.requireContext().getAssets().open("GDPR.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void bindAdapter() {
        // A new adapter is made on every load and every search instead of notifying the old one,
        // so the recycler rebuilds its rows each time.
        categoryAdapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search, menu);


        MenuItem item = menu.findItem(R.id.search);
        // The search item's action view must be an androidx SearchView, as imported, or this cast
        // fails.
        final SearchView sv = (SearchView) item.getActionView();

        sv.setQueryHint(getResources().getString(R.string.search_query_text));

        sv.setOnQueryTextFocusChangeListener((view, hasFocus) -> collapseOnFocusLost(item, sv, view, hasFocus));

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {

                // Filters by case-insensitive substring over the stored names; e.g. the query
                // "choc" keeps "Chocolate" but not "Mint". An empty query matches every name and
                // restores the full list. The length check only skips names shorter than the
                // query, which could not contain it anyway.
                queryLength = query.length();
                categories.clear();

                for(int i=0; i<nameArray.length; i++) {
                    if(queryLength <= nameArray[i].length() && nameArray[i].toLowerCase().contains(query.toLowerCase())) {

                        CategoryItem item = new CategoryItem();
                        item.setId(Integer.parseInt(idArray[i]));
                        item.setName(nameArray[i]);
                        item.setImage(imageArray[i]);

                        categories.add(item);
                    }
                }

                bindAdapter();
                // False lets the SearchView carry on with its default handling of the text change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news_category, container, false);

        setHasOptionsMenu(true);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.drawer_category));

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressBar);

        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        // Two columns, matching the span count of 2 given to the decoration below; changing one
        // without the other breaks the spacing arithmetic.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.addItemDecoration(new CategorySpacingDecoration(2, dpToPx(3), true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        categories = new ArrayList<>();

        idList = new ArrayList<>();
        nameList = new ArrayList<>();
        imageList = new ArrayList<>();

        // Zero-length typed arrays give the toArray calls in loadCategories a String[] to start
        // from.
        idArray = new String[idList.size()];
        nameArray = new String[nameList.size()];
        imageArray = new String[imageList.size()];

        loadCategories();

        refreshLayout.setOnRefreshListener(this::onRefresh);

        return view;
    }
}

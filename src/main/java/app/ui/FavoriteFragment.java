/*
 * Lists the user's saved recipes from FavoriteStore in one column, shows an empty-state text when
 * there are none, and filters them by title from the search box. onCreateView opens the shared
 * store instance and binds a first list. onResume reloads the list, rebinds it and copies each
 * favourite's fields into nine parallel string arrays. The search listener rebuilds favorites from
 * those arrays on each text change, so results come from the snapshot taken at the last resume.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.ice_cream_recipes_offline.R;

import java.util.ArrayList;
import java.util.List;

import app.data.FavoriteStore;
import app.model.FavoriteRecipe;
import app.news.adapter.NewsAdapter;

/**
 * 收藏页
 */
public class FavoriteFragment extends Fragment {

    RecyclerView recyclerView;
    FavoriteStore favoriteStore;
    NewsAdapter recipeAdapter;
    /**
     * Raw list of FavoriteRecipe objects; it is replaced on resume and cleared and refilled in
     * place by search, so it holds only what is on screen.
     */
    List favorites;
    private FavoriteStore.FavoriteStoreInstance favoriteShared;

    TextView emptyView;
    /**
     * These lists and the arrays below hold one string per favourite field at the same index;
     * search reads them back together to rebuild each FavoriteRecipe, so they must be filled in
     * step.
     */
    ArrayList idList;
    ArrayList labelList;
    ArrayList idStringList;
    ArrayList keyList;
    ArrayList imageList;
    ArrayList titleList;
    ArrayList ratingList;
    ArrayList prepTimeList;
    ArrayList cookTimeList;

    String idArray[];
    String labelArray[];
    String idStringArray[];
    String keyArray[];
    String imageArray[];
    String titleArray[];
    String ratingArray[];
    String prepTimeArray[];
    String cookTimeArray[];

    int queryLength = 0;


    private int dpToPx( int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }


    /**
     * Same spacing arithmetic as the category grid. With one span every item sits in column 0 and
     * gets the full spacing on left, right and bottom, plus top on the first item only.
     */
    public static class FavoriteSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public FavoriteSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets( Rect outRect, View view,  RecyclerView parent,  RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {

                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * On focus loss the search collapses and its text is emptied without submitting.
     */
    private static void collapseOnFocusLost( final MenuItem item, final SearchView searchView,
                                             final View view, boolean hasFocus) {
        if (!hasFocus) {
            item.collapseActionView();
            searchView.setQuery("", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared store is opened in onCreateView and closed here and again in onDestroy, so each
        // close is guarded by isOpen.
        if (favoriteShared.isOpen())
            favoriteShared.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here picks up favourites added or removed elsewhere while this screen was
        // paused.
        favorites = favoriteStore.getFavorites();
        recipeAdapter = new NewsAdapter(getActivity(), favorites);
        recyclerView.setAdapter(recipeAdapter);

        // A size of 0 shows the empty text; INVISIBLE rather than GONE keeps its layout space when
        // hidden.
        if(favorites.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.INVISIBLE);

        // Fresh lists and zero-length arrays on each resume drop the previous snapshot, so the
        // arrays end with one entry per favourite now stored.
        idList = new ArrayList<>();
        labelList = new ArrayList<>();
        idStringList = new ArrayList<>();
        keyList = new ArrayList<>();
        imageList = new ArrayList<>();
        titleList = new ArrayList<>();
        ratingList = new ArrayList<>();
        prepTimeList = new ArrayList<>();
        cookTimeList = new ArrayList<>();

        idArray = new String[idList.size()];
        labelArray = new String[labelList.size()];
        idStringArray = new String[idStringList.size()];
        keyArray = new String[keyList.size()];
        imageArray = new String[imageList.size()];
        titleArray = new String[titleList.size()];
        ratingArray = new String[ratingList.size()];
        prepTimeArray = new String[prepTimeList.size()];
        cookTimeArray = new String[cookTimeList.size()];

        for (int i = 0; i < favorites.size(); i++) {
            FavoriteRecipe favorite = (FavoriteRecipe) favorites.get(i);

            // Each toArray call reuses the array when it is long enough, else returns a new one
            // sized to the list; the nine arrays grow by one per favourite and stay index-aligned.
            keyList.add(favorite.getKey());
            keyArray = (String[]) keyList.toArray(keyArray);

            idStringList.add(String.valueOf(favorite.getId()));
            idStringArray = (String[]) idStringList.toArray(idStringArray);

            labelList.add(favorite.getCategoryName());
            labelArray = (String[]) labelList.toArray(labelArray);

            imageList.add(favorite.getImage());
            imageArray = (String[]) imageList.toArray(imageArray);

            titleList.add(favorite.getTitle());
            titleArray = (String[]) titleList.toArray(titleArray);

            // Numeric fields are kept as strings here and passed back as strings to the setters
            // during search.
            ratingList.add(String.valueOf(favorite.getRating()));
            ratingArray = (String[]) ratingList.toArray(ratingArray);

            prepTimeList.add(String.valueOf(favorite.getPrepTime()));
            prepTimeArray = (String[]) prepTimeList.toArray(prepTimeArray);

            cookTimeList.add(String.valueOf(favorite.getCookTime()));
            cookTimeArray = (String[]) cookTimeList.toArray(cookTimeArray);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search, menu);


        MenuItem item = menu.findItem(R.id.search);
        final SearchView sv = (SearchView) item.getActionView();

        sv.setQueryHint(getResources().getString(R.string.search_query_text));

        sv.setOnQueryTextFocusChangeListener((view, hasFocus) -> FavoriteFragment.collapseOnFocusLost(item, sv, view, hasFocus));

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {

                queryLength = query.length();
                // The list is cleared in place and refilled before a new adapter is bound. An
                // empty query matches every title and so shows all favourites from the last
                // resume.
                favorites.clear();

                for(int i=0; i<titleArray.length; i++) {

                    // Case-insensitive substring match on the title; e.g. "van" matches "Vanilla
                    // Bean" but not "Mango". The length check only drops titles shorter than the
                    // query.
                    if(queryLength <= titleArray[i].length() && titleArray[i].toLowerCase().contains(query.toLowerCase())) {

                        FavoriteRecipe favorite = new FavoriteRecipe();
                        favorite.setKey(keyArray[i]);
                        favorite.setId(idStringArray[i]);
                        favorite.setCategoryName(labelArray[i]);
                        favorite.setImage(imageArray[i]);
                        favorite.setTitle(titleArray[i]);
                        favorite.setRating(ratingArray[i]);
                        favorite.setPrepTime(prepTimeArray[i]);
                        favorite.setCookTime(cookTimeArray[i]);

                        favorites.add(favorite);
                    }

                }
                recipeAdapter = new NewsAdapter(getActivity(), favorites);
                recyclerView.setAdapter(recipeAdapter);

                // True marks the change as handled, so the SearchView takes no default action;
                // submit is consumed the same way.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_favorite, container, false);

        setHasOptionsMenu(true);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.drawer_favorite));

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.textView1);

        favoriteStore = new FavoriteStore(getActivity());
        // The shared INSTANCE is opened with the activity, while the list itself is read through
        // the separate favoriteStore object.
        favoriteShared = FavoriteStore.FavoriteStoreInstance.INSTANCE;
        favoriteShared.open(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());


        // One span for a linear list: the decoration leaves 3 dp on each side of every item and 3
        // dp between rows.
        recyclerView.addItemDecoration(new FavoriteSpacingDecoration(1, dpToPx(3), true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The list is also loaded in onResume, so it is read from the store twice when the fragment
        // first appears.
        favorites = favoriteStore.getFavorites();
        recipeAdapter = new NewsAdapter(getActivity(), favorites);
        recyclerView.setAdapter(recipeAdapter);

        if(favorites.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, using the same guard as onPause.
        if (favoriteShared.isOpen())
            favoriteShared.close();
        super.onDestroy();
    }
}

/*
 * Lists recipes from a bundled JSON asset in a RecyclerView and supports title search and
 * pull-to-refresh. onCreateView creates the views and empty collections, then calls loadRecipes.
 * loadRecipes parses the asset into recipes, rebuilds string arrays indexed like recipes, and
 * installs a fresh adapter. On each query change, the search listener rebuilds recipes from those
 * arrays. A pull waits on handler before clearing and reloading. All of this work runs on the main
 * thread.
 */
package app.ui;

import android.content.res.Resources;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.PelveVan.ice_cream_recipes_offline.R;

import app.news.adapter.NewsListAdapter2;

import app.recipe.Recipe;

public class RecipeListFragment extends Fragment {

  NewsListAdapter2 adapter;
  ProgressBar progressBar;
  RecyclerView recyclerView;
  /**
   * Converts density-independent pixels to whole pixels for this screen. For example, 3 dp at
   * density 2.0 gives 6 px.
   */
  private int dpToPx(int dp) {
    Resources r = getResources();
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
  }
  /**
   * Splits spacing across the columns so that each column loses the same width to gaps. For
   * example, with spanCount 3 and spacing 30 and edges included, columns get left/right offsets of
   * 30/10, 20/20 and 10/30. Without edges they get 0/20, 10/10 and 20/0.
   */
  public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      int column = position % spanCount;
      if (includeEdge) {
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // With edges included, only the first row gets top spacing and every item gets bottom
        // spacing, so rows are separated by spacing exactly once.
        if (position < spanCount) {
          outRect.top = spacing;
        }
        outRect.bottom = spacing; // item bottom
      } else {
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Without edges, the first row gets no top offset and later rows get spacing above them.
        if (position >= spanCount) {
          outRect.top = spacing; // item top
        }
      }
    }
  }
  /**
   * The list the adapter shows. It holds every loaded recipe after loadRecipes and only the
   * matches after a search.
   */
  List recipes;
  ArrayList keys;
  ArrayList tags;
  ArrayList categoryIds;
  ArrayList ids;
  ArrayList categories;
  ArrayList titles;
  ArrayList images;
  ArrayList steps;
  ArrayList extras;
  /**
   * Snapshot arrays of the full loaded list. Search reads from these, so it can still filter after
   * recipes has been narrowed to earlier matches.
   */
  String[] keyArray;
  String[] tagArray;
  String[] categoryIdArray;
  String[] idArray;
  String[] categoryArray;
  String[] titleArray;
  String[] imageArray;
  String[] stepArray;
  Recipe currentRecipe;
  /**
   * Length of the latest search query, set on every text change.
   */
  int queryLength = 0;
  SwipeRefreshLayout swipeRefresh = null;
  // Runs the delayed reload on the UI thread; a reload still waiting when the view goes is dropped.
  final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Stops the spinner, removes every recipe with a removal notice to the current adapter, and then
   * reloads from the asset, which installs a new adapter.
   */
  private void onRefreshDone() {
    swipeRefresh.setRefreshing(false);
    clearRecipes();
    loadRecipes();
  }
  /**
   * Schedules the reload 3000 ms later on the main-thread handler. The spinner keeps showing until
   * onRefreshDone turns it off.
   */
  private void startRefresh() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        onRefreshDone();
      }
    }, 3000);
  }
  /**
   * Runs only when the search field loses focus. It collapses the action view and clears the query
   * without submitting.
   */
  private static void collapseSearch(MenuItem item, SearchView searchView, View view, boolean hasFocus) {
    if (!hasFocus) {
      item.collapseActionView();
      searchView.setQuery("", false);
    }
  }
  /**
   * Parses the top-level "data" array of the asset. Each element supplies cid, id, category_name,
   * image, judul and langkah strings, which fill one Recipe appended to recipes.
   */
  private void loadRecipes() {
    try {
      JSONObject object = new JSONObject(readJsonAsset());
      JSONArray array = object.getJSONArray("data");
      for (int i = 0; i < array.length(); i++) {
        JSONObject recipeObject = array.getJSONObject(i);
        Recipe recipe = new Recipe();
        recipe.setCategoryId(recipeObject.getString("cid"));
        recipe.setId(recipeObject.getString("id"));
        recipe.setCategoryName(recipeObject.getString("category_name"));
        recipe.setImage(recipeObject.getString("image"));
        recipe.setTitle(recipeObject.getString("judul"));
        recipe.setSteps(recipeObject.getString("langkah"));
        recipes.add(recipe);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The parallel lists are rebuilt from recipes on every load, so a refresh adds no second copy;
    // index j in every array refers to the same recipe.
    ids.clear();
    categories.clear();
    categoryIds.clear();
    images.clear();
    titles.clear();
    steps.clear();
    for (int j = 0; j < recipes.size(); j++) {
      currentRecipe = (Recipe) recipes.get(j);
      ids.add(currentRecipe.getId());
      categories.add(currentRecipe.getCategoryName());
      categoryIds.add(String.valueOf(currentRecipe.getCategoryId()));
      images.add(String.valueOf(currentRecipe.getImage()));
      titles.add(String.valueOf(currentRecipe.getTitle()));
      steps.add(String.valueOf(currentRecipe.getSteps()));
      // toArray reuses the passed array when it is large enough and otherwise allocates one of
      // exactly the list's size. Starting from empty arrays, the result after the loop holds
      // exactly the loaded values. If recipes is empty, the loop never runs and the arrays keep
      // their previous contents.
      idArray = (String[]) ids.toArray(idArray);
      categoryArray = (String[]) categories.toArray(categoryArray);
      categoryIdArray = (String[]) categoryIds.toArray(categoryIdArray);
      imageArray = (String[]) images.toArray(imageArray);
      titleArray = (String[]) titles.toArray(titleArray);
      stepArray = (String[]) steps.toArray(stepArray);
    }
    // Each load ends with a new adapter over recipes.
    updateAdapter();
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Removes every recipe in place and notifies the current adapter of the removed range. For
   * example, 12 recipes give notifyItemRangeRemoved(0, 12). An empty list sends no notice.
   */
  public void clearRecipes() {
    int size = this.recipes.size();
    if (size > 0) {
      this.recipes.subList(0, size).clear();
      this.adapter.notifyItemRangeRemoved(0, size);
    }
  }
  /**
   * Reads GDPR.json from the app assets as UTF-8. The buffer is sized from available() and filled
   * by one read. If opening or reading throws, it returns null.
   */
  public String readJsonAsset() {
    String json = null;
    try {
      InputStream is = requireContext().getAssets().open("GDPR.json");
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
  /**
   * Builds a new adapter on every call instead of notifying the existing one. setAdapter then
   * makes the RecyclerView bind all rows from scratch.
   */
  public void updateAdapter() {
    adapter = new NewsListAdapter2(getActivity(), recipes);
    recyclerView.setAdapter(adapter);
  }
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.search, menu);
    MenuItem item = menu.findItem(R.id.search);
    SearchView searchView = (SearchView) item.getActionView();
    searchView.setQueryHint(getResources().getString(R.string.search_query_text));
    searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> collapseSearch(item, searchView, view, hasFocus));
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String newText) { return true; }
      // Rebuilds the list from the recipes whose title contains the query
      @Override
      public boolean onQueryTextChange(String query) {
        queryLength = query.length();
        recipes.clear();
        // Walks the snapshot arrays from the last index down, so matches appear in reverse asset
        // order. For example, titles A, B, C with an empty query give C, B, A.
        for (int j = titleArray.length - 1; j >= 0; j--) {
          // The length check can only reject titles that containment would reject too. Matching
          // lowercases both sides using the default locale, so "Mint" matches the query "mi".
          if (queryLength <= titleArray[j].length() && titleArray[j].toLowerCase().contains(query.toLowerCase())) {
            Recipe recipe = new Recipe();
            recipe.setCategoryName(categoryArray[j]);
            recipe.setId(idArray[j]);
            recipe.setCategoryId(categoryIdArray[j]);
            recipe.setSteps(stepArray[j]);
            recipe.setTitle(titleArray[j]);
            recipe.setImage(imageArray[j]);
            recipes.add(recipe);
          }
        }
        updateAdapter();
        // Returning false leaves the SearchView free to run its default handling, such as showing
        // suggestions.
        return false;
      }
    });
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    handler.removeCallbacksAndMessages(null);
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_news_recent, container, false);
    setHasOptionsMenu(true);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.drawer_home));
    recyclerView = view.findViewById(R.id.recycler_view);
    progressBar = view.findViewById(R.id.progressBar);
    swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
    swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    // With one column and edges included, each item gets 3 dp on the left, right and bottom, and
    // the first item also gets 3 dp on top.
    recyclerView.addItemDecoration(new GridSpacingDecoration(1, dpToPx(3), true));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The collections must exist before loadRecipes runs. The arrays start at length zero, so the
    // first toArray calls allocate arrays of the loaded size.
    recipes = new ArrayList();
    keys = new ArrayList();
    tags = new ArrayList();
    categoryIds = new ArrayList();
    ids = new ArrayList();
    categories = new ArrayList();
    titles = new ArrayList();
    images = new ArrayList();
    steps = new ArrayList();
    extras = new ArrayList();
    keyArray = new String[keys.size()];
    tagArray = new String[tags.size()];
    categoryIdArray = new String[categoryIds.size()];
    idArray = new String[ids.size()];
    categoryArray = new String[categories.size()];
    titleArray = new String[titles.size()];
    imageArray = new String[images.size()];
    stepArray = new String[steps.size()];
    loadRecipes();
    // A pull only starts the delayed reload. The rows on screen stay until it fires.
    swipeRefresh.setOnRefreshListener(() -> startRefresh());
    return view;
  }
}

/*
 * Shows the recipes of one category, read from a bundled JSON asset and filtered by the static
 * SelectionState.categoryId, in a RecyclerView with a search box and pull-to-refresh. onCreate
 * sets up the views and ads, allocates the lists and then calls loadNewsData. loadNewsData fills
 * newsItems, copies it into parallel string arrays and binds a fresh NewsListAdapter to newsItems.
 * A search rebuilds newsItems from those arrays. A refresh waits three seconds, empties newsItems
 * and loads it again. Each of the two banner slots tries one ad network first and falls back to a
 * StartApp banner if that ad fails to load.
 */
package com.PelveVan.ice_cream_recipes_offline.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.news.adapter.NewsListAdapter;

import com.PelveVan.ice_cream_recipes_offline.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.recipe.Recipe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import state.SelectionState;

public class ActivityNewsListByCategory extends AppCompatActivity {

    /**
     * Created in setupTopBanner during onCreate; the lifecycle helpers below call it without a
     * null check, so it must exist before onPause or onDestroy run.
     */
    private AdView adView;
    NewsListAdapter adapter;
    /**
     * The list the adapter displays; loadNewsData appends to it, the search listener replaces its
     * contents and clearItems empties it.
     */
    List<Recipe> newsItems;
    Recipe currentItem;
    ArrayList<String> pendingNames;
    ArrayList<String> pendingIds;
    /**
     * Per-field lists rebuilt by loadNewsData; each has a matching array field below that the
     * search reads by index.
     */
    ArrayList<String> categoryIdList;
    ArrayList<String> idList;
    ArrayList<String> pendingTags;
    ArrayList<String> categoryNameList;
    ArrayList<String> titleList;
    ArrayList<String> imageList;
    ArrayList<String> stepList;
    ArrayList<String> pendingStepList;
    String[] pendingNameArray;
    String[] pendingIdArray;
    String[] categoryIdArray;
    String[] idArray;
    String[] pendingTagArray;
    String[] categoryNameArray;
    String[] titleArray;
    String[] imageArray;
    String[] stepArray;
    String[] pendingStepArray;
    /**
     * Length of the latest search text, set on each change and compared with each title's length.
     */
    int queryLength = 0;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh = null;

    /**
     * The top slot holds the AdMob banner or its StartApp fallback; the bottom slot holds the
     * Unity banner or its StartApp fallback.
     */
    FrameLayout bannerMain, bannerMain2;
    String admobBannerId;
    String startAppId;
    private String unityBannerId;

    /**
     * These three helpers forward the activity lifecycle to the AdMob view and assume
     * setupTopBanner has already run.
     */
    private void destroyAdView() {
        adView.destroy();
    }

    private void pauseAdView() {
        adView.pause();
    }

    private void resumeAdView() {
        adView.resume();
    }

    /**
     * Converts dp to whole pixels. For example, 3 dp at density 2.0 gives 6 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()));
    }

    /**
     * Converts the screen width to dp for the adaptive banner, for example 1080 px at density
     * 2.625 gives (int) 411.43 = 411 dp. The SDK then picks an anchored banner height for that
     * width in the current orientation.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);

        float density = displayMetrics.density;
        int maxAdWidth = (int) (displayMetrics.widthPixels / density);

        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, maxAdWidth);
    }

    /**
     * Callback for MobileAds.initialize; it is empty, so setupTopBanner runs right after
     * initialize without waiting for it to finish.
     */
    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {

    }

    /**
     * Runs once the refresh delay ends: stops the spinner first, then empties the displayed list
     * and reloads it from the asset, which also installs a new adapter.
     */
    private void refreshList() {
        swipeRefresh.setRefreshing(false);
        this.clearItems();
        loadNewsData();
    }
    private void refreshAfterDelay(){
        // Posts refreshList to this thread's looper 3000 ms later; the spinner keeps showing until
        // then.
        final Handler handler = new Handler();
        handler.postDelayed(this::refreshList, 3000);
    }

    /**
     * Called on every focus change of the search field; when the field loses focus it closes the
     * action view and clears the text without submitting it.
     */
    private static void onSearchFocusChanged(MenuItem item, SearchView searchView, View view, boolean hasFocus) {
        if (hasFocus) return;
        item.collapseActionView();
        searchView.setQuery("", false);
    }

    /**
     * Builds a new AdMob banner sized by getAdSize, starts loading it and puts it in the top slot
     * in place of anything already there. The slot becomes visible only once the ad loads; if
     * loading fails the slot is emptied and a StartApp banner is tried.
     */
    private void setupTopBanner(){


        adView = new AdView(this);
        adView.setAdUnitId(admobBannerId);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Load an ad with a new request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bannerMain.removeAllViews();
        bannerMain.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                bannerMain.removeAllViews();
                showTopStartAppBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerMain.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps only entries whose numeric "cid" equals SelectionState.categoryId. A missing or non-numeric
     * field throws JSONException, which ends the whole scan; entries added before it stay in the
     * list.
     */
    private void loadNewsData() {
        // readGdprJson returns null when the asset cannot be opened or read.
        String jsonDataString = readGdprJson();

        try {
            JSONObject jsonObject = new JSONObject(jsonDataString);
            // Expects a top-level object whose "data" array holds one object per recipe.
            JSONArray newsFeedArray = jsonObject.getJSONArray("data");

            for (int j = 0; j < newsFeedArray.length(); j++) {
                JSONObject newsFeedObj = newsFeedArray.getJSONObject(j);
                //FILTER BY CATEGORY. HARUS ADA ID KATEGORI. JANGAN DIHAPUS
                if (newsFeedObj.getInt("cid")==SelectionState.categoryId) {
                    Recipe item = new Recipe();

                    item.setCategoryId(newsFeedObj.getString("cid"));
                    item.setId(newsFeedObj.getString("id"));
                    item.setImage(newsFeedObj.getString("image"));
                    item.setCategoryName(newsFeedObj.getString("category_name"));
                    item.setTitle(newsFeedObj.getString("judul"));
                    item.setSteps(newsFeedObj.getString("langkah"));

                    newsItems.add(item);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copies each shown item into parallel lists, rebuilt on every load, and from them into
        // arrays; index i refers to the same recipe in every array. The search filter reads these
        // arrays, not newsItems.
        idList.clear();
        categoryNameList.clear();
        categoryIdList.clear();
        imageList.clear();
        titleList.clear();
        stepList.clear();
        for (int i = 0; i < newsItems.size(); i++) {
            currentItem = newsItems.get(i);
            idList.add(currentItem.getId());
            // toArray fills the passed array when it is long enough and otherwise returns a new
            // array of the list's size, so each array field is reassigned on every step; the other
            // arrays follow the same pattern.
            idArray = idList.toArray(idArray);

            categoryNameList.add(currentItem.getCategoryName());
            categoryNameArray = categoryNameList.toArray(categoryNameArray);

            categoryIdList.add(String.valueOf(currentItem.getCategoryId()));
            categoryIdArray = categoryIdList.toArray(categoryIdArray);

            imageList.add(String.valueOf(currentItem.getImage()));
            imageArray = imageList.toArray(imageArray);

            titleList.add(String.valueOf(currentItem.getTitle()));
            titleArray = titleList.toArray(titleArray);

            stepList.add(String.valueOf(currentItem.getSteps()));
            stepArray = stepList.toArray(stepArray);

            pendingStepArray = pendingStepList.toArray(pendingStepArray);
        }
        // Binds a new adapter instead of notifying the old one.
        updateAdapter();
    }

    /**
     * Loads a 320x50 Unity banner into the bottom slot in place of its contents; the listener is
     * attached after load() is called, and on failure it hides the slot and tries a StartApp
     * banner.
     */
    public void setupBottomBanner() {
        bannerMain2.removeAllViews();
        BannerView bottomBanner = new BannerView(this, unityBannerId, new UnityBannerSize(320, 50));
        bannerMain2.addView(bottomBanner);
        bottomBanner.load();
        UnityBannerListener listener = new UnityBannerListener();
        bottomBanner.setListener(listener);
    }

    /**
     * Removes every item in one call and reports the removed range to the current adapter, e.g. 5
     * items gives notifyItemRangeRemoved(0, 5); an empty list does nothing. It needs an adapter,
     * which updateAdapter has set by the end of onCreate.
     */
    public void clearItems() {
        int size = this.newsItems.size();
        if (size > 0) {
            this.newsItems.subList(0, size).clear();
            adapter.notifyItemRangeRemoved(0,size);
        }
    }

    /**
     * Reads the whole GDPR.json asset into one UTF-8 string, sizing the buffer from available()
     * and filling it with a single read; returns null if opening or reading throws.
     */
    public String readGdprJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("GDPR.json");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_by_category);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, ActivityNewsListByCategory::onMobileAdsInitialized);

        Log.d("ActivityNewsList", "Working in Normal Mode, RTL Mode is Disabled");



        progressBar = findViewById(R.id.progressBar);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);

        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        // One column with 3 dp spacing and edges included, so each row gets 3 dp on the left,
        // right and bottom, and the first row also gets 3 dp on top.
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(1, this.dpToPx(3), true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The ids and both slots must be set before the two banner setups, which read them.
        admobBannerId = getString(R.string.admob_banner_id);
        startAppId = getString(R.string.startapp_app_id);
        bannerMain = findViewById(R.id.banner_main);
        unityBannerId=getString(R.string.unitybanner);
        bannerMain2 = findViewById(R.id.banner_main2);
        setupTopBanner();
        setupBottomBanner();

        //init & setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title comes from the same static state that supplies the category id used by
            // loadNewsData.
            getSupportActionBar().setTitle(SelectionState.categoryTitle);
        }

        // All lists must exist before loadNewsData runs; the arrays start at length zero and
        // toArray grows them as items are added.
        this.newsItems = new ArrayList<>();
        this.pendingNames = new ArrayList<>();
        this.pendingIds = new ArrayList<>();
        this.categoryIdList = new ArrayList<>();
        this.idList = new ArrayList<>();
        this.pendingTags = new ArrayList<>();
        this.categoryNameList = new ArrayList<>();
        this.titleList = new ArrayList<>();
        this.imageList = new ArrayList<>();
        this.stepList = new ArrayList<>();
        this.pendingStepList = new ArrayList<>();

        this.pendingNameArray = new String[pendingNames.size()];
        this.pendingIdArray = new String[pendingIds.size()];
        this.categoryIdArray = new String[categoryIdList.size()];
        this.idArray = new String[idList.size()];
        this.pendingTagArray = new String[pendingTags.size()];
        this.categoryNameArray = new String[categoryNameList.size()];
        this.titleArray = new String[titleList.size()];
        this.imageArray = new String[imageList.size()];
        this.stepArray = new String[stepList.size()];
        this.pendingStepArray = new String[pendingStepList.size()];

        loadNewsData();
        // Pulling to refresh only schedules the reload; see refreshAfterDelay.
        swipeRefresh.setOnRefreshListener(this::refreshAfterDelay);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        MenuItem searchMenu = menu.findItem(R.id.search);
        searchView.setQueryHint(getResources().getString(R.string.search_query_text));
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(searchMenu, searchView, view, hasFocus));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit is consumed without any action because filtering already happens on every
                // text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the arrays built by the last loadNewsData rather than newsItems, so
                // widening the query again brings back earlier matches. The match is a
                // case-insensitive substring test, and an empty query matches every title; for
                // example "van" matches "Vanilla Cone". Titles shorter than the query cannot
                // contain it, so the length test skips them early.
                queryLength = newText.length();
                newsItems.clear();
                for (int i = 0; i < titleArray.length; i++) {
                    if (queryLength <= titleArray[i].length() && titleArray[i].toLowerCase().contains(newText.toLowerCase())) {
                        Recipe item = new Recipe();

                        item.setCategoryName(categoryNameArray[i]);
                        item.setId(idArray[i]);
                        item.setCategoryId(categoryIdArray[i]);
                        item.setSteps(stepArray[i]);
                        item.setTitle(titleArray[i]);
                        item.setImage(imageArray[i]);

                        newsItems.add(item);
                    }
                }
                updateAdapter();
                // Returning false lets the SearchView run its default action, such as showing
                // suggestions.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        destroyAdView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The toolbar's up arrow, enabled in onCreate, acts as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, so the two
        // calls mirror each other.
        pauseAdView();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeAdView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Binds a new adapter to the current newsItems on each call, so callers must change newsItems
     * before calling it.
     */
    public void updateAdapter() {
        adapter = new NewsListAdapter(this, newsItems);
        recyclerView.setAdapter(adapter);
    }

    public void showTopStartAppBanner() {
        // Returns without adding a banner when the StartApp id string is empty.
        if (startAppId.equals("")) return;

        // Slot visibility follows the ad outcome: visible when an ad arrives, gone when it fails.
        Banner banner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                bannerMain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                bannerMain.setVisibility(View.GONE);
            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });

        FrameLayout.LayoutParams bannerParameters =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Spans the full slot width and pins the banner to the bottom of the slot.
        bannerParameters.gravity = Gravity.BOTTOM;

        bannerMain.removeAllViews();
        bannerMain.addView(banner, bannerParameters);
    }

    /**
     * Same as showTopStartAppBanner but for the bottom slot; it is reached from the Unity
     * listener's failure callback.
     */
    public void showBottomStartAppBanner() {
        if (startAppId.equals("")) return;

        Banner banner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                bannerMain2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                bannerMain2.setVisibility(View.GONE);
            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });

        FrameLayout.LayoutParams bannerParameters =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.gravity = Gravity.BOTTOM;

        bannerMain2.removeAllViews();
        bannerMain2.addView(banner, bannerParameters);
    }


    /**
     * Computes item insets for a grid of spanCount columns from each item's column index. With
     * includeEdge set, the outer edges also get spacing: for 2 columns and 6 px, column 0 gets
     * left 6 and right 3 while column 1 gets left 3 and right 6. Without it, column 0 gets left 0
     * and right 3, column 1 gets left 3 and right 0, and only rows after the first get top
     * spacing.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);

            int column = childAdapterPosition % this.spanCount;
            if (this.includeEdge) {
                rect.left = this.spacing - ((column * this.spacing) / this.spanCount);
                rect.right = ((column + 1) * this.spacing) / this.spanCount;

                // With edges included, only the first row gets top spacing, while every row gets
                // bottom spacing.
                if (childAdapterPosition < this.spanCount) {
                    rect.top = this.spacing;
                }
                rect.bottom = this.spacing;
                return;
            }
            rect.left = (column * this.spacing) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
            if (childAdapterPosition >= this.spanCount) {
                rect.top = this.spacing;
            }
        }
    }
    /**
     * Watches the Unity bottom banner; only the failure and shown callbacks change the slot.
     */
    private class UnityBannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.d("SupportTest","Banner Error");
            // Hides the slot before trying StartApp; the StartApp listener makes it visible again
            // if its ad arrives.
            bannerMain2.setVisibility(View.GONE);
            showBottomStartAppBanner();
        }

        @Override
        public void onBannerShown(BannerView bannerView) {
            bannerMain2.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }
        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

}

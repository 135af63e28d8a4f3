/*
 * Tests the All Recipes list, reaching MainActivity through the splash and opening the list from
 * the home button. The tests check the six titles, search and refresh, the intent and selection
 * each tap produces, and the interstitial cycle the taps run. They also check a row bound again
 * after the network goes. NewsListAdapter2's static interstitialAd and the statics
 * ClickCounter.count and SelectionState.newsId are shared with the app code, so tests set them
 * directly, by reflection where the field is private.
 */
package com.PelveVan.ice_cream_recipes_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsDetail;
import com.PelveVan.ice_cream_recipes_offline.activities.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import app.news.adapter.NewsListAdapter2;
import app.ui.styles.ClickCounter;
import state.SelectionState;

@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    /**
     * The unfiltered order. Filtered results come back sorted by title, as the search assertions
     * below expect.
     */
    private static final List<String> ALL = Arrays.asList("Classic Vanilla Ice Cream", "No-Churn Vanilla Bean",
            "Dark Chocolate Ice Cream", "Chocolate Chip Cookie Dough", "Strawberry Sorbet", "Mango Lime Sorbet");

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openAllRecipes() throws Exception {
        Host.registerProviders();
        ClickCounter.count = 0;
        main = StartTest.startMain();
        main.findViewById(R.id.allrecipe).performClick();
        Host.idle(0);
        list = main.findViewById(R.id.recycler_view);
    }

    @Test
    public void listsSearchesAndRefreshesTheBundledRecipes() throws Exception {
        assertEquals(ALL, Host.titles(list));

        // Matching ignores case, and the two matches come in title order: Chocolate Chip before
        // Dark Chocolate.
        Host.search(main, "CHOC");
        assertEquals(Arrays.asList("Chocolate Chip Cookie Dough", "Dark Chocolate Ice Cream"), Host.titles(list));
        Host.search(main, "");
        assertEquals(6, Host.titles(list).size());

        Host.refresh(main.findViewById(R.id.swipeRefreshLayout));
        // After a refresh the full list returns in its original order.
        assertEquals(ALL, Host.titles(list));
        Host.search(main, "sorbet");
        assertEquals(Arrays.asList("Mango Lime Sorbet", "Strawberry Sorbet"), Host.titles(list));
        Host.search(main, "");
        assertEquals(6, Host.titles(list).size());
    }

    @Test
    public void everyTapOpensTheTappedRecipeThroughTheAdCycle() throws Exception {
        // Row 0 is the heading, row 2 an ad row, row 3 a plain row; taps 2 and 3 load and show ads.
        int[] rows = {0, 2, 3};
        // titles lays the list out first, so a holder exists at position 2 for the instanceof
        // check.
        Host.titles(list);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof NewsListAdapter2.AdViewHolder);
        for (int row : rows) {
            Host.tapRow(list, row);
            Intent opened = Host.started(main);
            assertEquals(ActivityNewsDetail.class.getName(), opened.getComponent().getClassName());
            // POSITION and newsId are both row + 1: row 0 gives 1, row 2 gives 3, row 3 gives 4,
            // so even the heading row opens a recipe.
            assertEquals(row + 1, opened.getIntExtra("POSITION", -1));
            assertEquals(String.valueOf(row + 1), SelectionState.newsId);
        }
        // Each of the three taps adds one to the counter, starting from the zero set before the
        // test.
        assertEquals(3, ClickCounter.count);
    }

    /** An ad that an earlier cycle loaded and nothing has shown yet. */
    static class StoredAd extends InterstitialAd {
        /**
         * Set by show so the test can see that the stored ad was shown. The overrides do nothing
         * else, so nothing full-screen opens.
         */
        boolean shown;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }
    }

    @Test
    public void theAdThatTapThreeFoundIsShownThoughTapTwosLoadFailsMeanwhile() throws Exception {
        StoredAd stored = new StoredAd();
        Field interstitial = NewsListAdapter2.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        // interstitialAd is static, so set(null, ...) puts the stored ad where the next tap will
        // find it.
        interstitial.set(null, stored);
        // Starting the count at 1 makes the next two clicks the second and third taps of the
        // cycle.
        ClickCounter.count = 1;
        // Tap two starts a load that fails, tap three finds the stored ad and waits before showing it.
        Host.click(list, 3);
        Host.click(list, 3);
        // Two seconds run both the load failure posted by tap two and the delayed show from tap
        // three. The stored ad must still be shown.
        Host.idle(2);
        assertTrue(stored.shown);
    }

    @Test
    public void aRowBoundAgainAfterTheNetworkGoesKeepsItsKind() throws Exception {
        Host.titles(list);
        // Position 2 is an ad row while the network is up, as the tap test checks. Bound again
        // offline, it must still show the third recipe.
        RecyclerView.ViewHolder adRow = Host.bindOffline(list, 2);
        assertEquals("Dark Chocolate Ice Cream", ((TextView) adRow.itemView.findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void leavingDuringARefreshDropsTheReload() throws Exception {
        // Back leaves while the refresh is still waiting out its delay. Idling past that delay
        // must leave the home screen and its button in place.
        Host.pull(main.findViewById(R.id.swipeRefreshLayout));
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.idle(3);
        assertNotNull(main.findViewById(R.id.allrecipe));
    }
}

/*
 * Tests favourites from start to finish, building MainActivity directly and keeping its
 * controller. Recipes are marked from the detail screen opened from the All Recipes list, then the
 * Favourites screen is checked to list them, filter them and drop them. toggleFromRow opens the
 * detail activity from the intent a row tap started and presses its button. resumeMain pauses and
 * resumes MainActivity so the favourites list reflects removals made on the detail screen.
 */
package com.PelveVan.ice_cream_recipes_offline;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsDetail;
import com.PelveVan.ice_cream_recipes_offline.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import app.ui.styles.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * Kept so the test can pause and resume MainActivity, as happens when the user returns from
     * the detail screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        Host.registerProviders();
        // ClickCounter.count is a static that row taps change, so each test starts it at zero.
        ClickCounter.count = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Taps the row, opens the detail screen it starts and presses its favourite button. */
    private ActivityNewsDetail toggleFromRow(RecyclerView list, int row, String expectedTitle, int expectedButton) throws Exception {
        Host.tapRow(list, row);
        ActivityNewsDetail detail = Host.open(Host.started(main));
        assertEquals(expectedTitle, ((TextView) detail.findViewById(R.id.news_title)).getText().toString());
        Button button = detail.findViewById(R.id.favorite_button);
        button.performClick();
        // The button text shows the new state: after adding it reads remove_favorite, after
        // removing it reads add_favorite.
        assertEquals(detail.getString(expectedButton), button.getText().toString());
        return detail;
    }

    private void resumeMain() {
        // The favourites list is checked only after this pause and resume. Without them it would
        // not be checked against the lifecycle the app goes through when the user comes back.
        controller.pause().resume();
        Host.idle(0);
    }

    @Test
    public void detailAddsAndRemovesFavouritesThatTheFavouritesScreenLists() throws Exception {
        main.findViewById(R.id.allrecipe).performClick();
        Host.idle(0);
        RecyclerView recipes = main.findViewById(R.id.recycler_view);
        // Row 1 of All Recipes is No-Churn Vanilla Bean, and its detail screen also shows its
        // category.
        ActivityNewsDetail detail = toggleFromRow(recipes, 1, "No-Churn Vanilla Bean", R.string.remove_favorite);
        assertEquals("Vanilla", ((TextView) detail.findViewById(R.id.category_name)).getText().toString());
        toggleFromRow(recipes, 3, "Chocolate Chip Cookie Dough", R.string.remove_favorite);

        // Back leaves All Recipes for the home screen, where the favourites button lives.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.findViewById(R.id.favorite).performClick();
        Host.idle(0);
        RecyclerView favorites = main.findViewById(R.id.recycler_view);
        View empty = main.findViewById(R.id.textView1);
        assertEquals(Arrays.asList("No-Churn Vanilla Bean", "Chocolate Chip Cookie Dough"), Host.titles(favorites));
        // When there are favourites, the empty message is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, empty.getVisibility());

        Host.search(main, "CHIP");
        assertEquals(Collections.singletonList("Chocolate Chip Cookie Dough"), Host.titles(favorites));
        // The category column is filtered along with the titles, so the one remaining row shows
        // its own category.
        assertEquals(Collections.singletonList("Chocolate"), Host.texts(favorites, R.id.category_name));
        Host.search(main, "");
        assertEquals(2, Host.titles(favorites).size());

        // This time the recipe is removed from a row of the favourites list itself.
        toggleFromRow(favorites, 0, "No-Churn Vanilla Bean", R.string.add_favorite);
        resumeMain();
        assertEquals(Collections.singletonList("Chocolate Chip Cookie Dough"), Host.titles(favorites));
        toggleFromRow(favorites, 0, "Chocolate Chip Cookie Dough", R.string.add_favorite);
        resumeMain();
        // After both removals the list is empty and the empty message becomes VISIBLE.
        assertEquals(Collections.emptyList(), Host.titles(favorites));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}

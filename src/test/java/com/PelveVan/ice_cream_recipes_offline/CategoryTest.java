/*
 * Tests the category screens, reaching MainActivity through the splash with StartTest.startMain
 * and opening the category grid from the home button. Host helpers lay out, tap, search and
 * refresh the RecyclerViews. Opening a category taps a grid row, then builds the
 * ActivityNewsListByCategory from the intent MainActivity started; its toolbar, recipe list,
 * search and up button are then checked. The expected names and counts come from the app's own
 * data.
 */
package com.PelveVan.ice_cream_recipes_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsDetail;
import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsListByCategory;
import com.PelveVan.ice_cream_recipes_offline.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.news.adapter.NewsListAdapter;
import app.recipe.Recipe;

import state.SelectionState;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void openCategories() throws Exception {
        Host.registerProviders();
        main = StartTest.startMain();
        main.findViewById(R.id.category).performClick();
        Host.idle(0);
        grid = main.findViewById(R.id.recycler_view);
    }

    private ActivityNewsListByCategory openCategory(int position) throws Exception {
        Host.tapRow(grid, position);
        // Building the activity from the started intent passes on whatever extras the tap put in
        // it.
        return Host.open(Host.started(main));
    }

    @Test
    public void gridListsSearchesAndRefreshesTheCategories() throws Exception {
        assertEquals(Arrays.asList("Vanilla", "Chocolate", "Fruit Sorbet", "Gelato"), Host.texts(grid, R.id.category_title));
        // Matching ignores case: "LA" is found in Vanilla, Chocolate and Gelato but not in Fruit
        // Sorbet.
        Host.search(main, "LA");
        assertEquals(Arrays.asList("Vanilla", "Chocolate", "Gelato"), Host.texts(grid, R.id.category_title));
        // Search must still work after a refresh, so "sorbet" must still narrow the grid to one
        // row.
        Host.refresh(main.findViewById(R.id.swipeRefreshLayout));
        Host.search(main, "sorbet");
        assertEquals(Collections.singletonList("Fruit Sorbet"), Host.texts(grid, R.id.category_title));
    }

    @Test
    public void aCategoryOpensItsOwnRecipesUnderItsName() throws Exception {
        ActivityNewsListByCategory chocolate = openCategory(1);
        // SelectionState is static and shared with the app; tapping row 1 stores category id 2.
        assertEquals(2, SelectionState.categoryId);
        assertEquals("Chocolate", ((Toolbar) chocolate.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = chocolate.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Dark Chocolate Ice Cream", "Chocolate Chip Cookie Dough"), Host.titles(list));
        // The stand-in ad SDKs have no ad, so both banner slots end hidden.
        assertEquals(View.GONE, chocolate.findViewById(R.id.banner_main).getVisibility());
        assertEquals(View.GONE, chocolate.findViewById(R.id.banner_main2).getVisibility());

        Host.search(chocolate, "chip");
        assertEquals(Collections.singletonList("Chocolate Chip Cookie Dough"), Host.titles(list));
        // This refresh runs while the "chip" filter is still typed. Clearing the query afterwards
        // must bring back both recipes, not just the filtered one.
        Host.refresh(chocolate.findViewById(R.id.swipeRefreshLayout));
        Host.search(chocolate, "");
        assertEquals(2, Host.titles(list).size());

        Host.tapRow(list, 1);
        Intent opened = Host.started(chocolate);
        assertEquals(ActivityNewsDetail.class.getName(), opened.getComponent().getClassName());
        // The second Chocolate recipe carries POSITION 4. That is its row 3 in the full recipe
        // list plus one, as RecipeListTest expects, not its row 1 here.
        assertEquals(4, opened.getIntExtra("POSITION", -1));

        // android.R.id.home is the toolbar's up button, and handling it must finish the activity.
        shadowOf(chocolate).clickMenuItem(android.R.id.home);
        assertTrue(chocolate.isFinishing());
    }

    @Test
    public void aCategoryWithoutRecipesShowsAnEmptyList() throws Exception {
        ActivityNewsListByCategory gelato = openCategory(3);
        assertEquals("Gelato", ((Toolbar) gelato.findViewById(R.id.toolbar)).getTitle());
        // The last category has no recipes, so its list must report zero items.
        assertEquals(0, ((RecyclerView) gelato.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryRowBoundAgainAfterTheNetworkGoesKeepsItsKind() throws Exception {
        ActivityNewsListByCategory vanilla = openCategory(0);
        RecyclerView list = vanilla.findViewById(R.id.recycler_view);
        // Recipes with only an id and a title are enough to give the adapter four positions, so
        // that row 3 exists.
        List<Recipe> recipes = new ArrayList<>();
        for (int id = 1; id <= 4; id++) {
            Recipe recipe = new Recipe();
            recipe.setId(String.valueOf(id));
            recipe.setTitle("Recipe " + id);
            recipes.add(recipe);
        }
        // Row 3 is an ad row while the network is there.
        list.setAdapter(new NewsListAdapter(vanilla, recipes));
        // bindOffline clears the active network, then binds the same holder again. The row must
        // still show the fourth recipe's title.
        RecyclerView.ViewHolder adRow = Host.bindOffline(list, 3);
        assertEquals("Recipe 4", ((TextView) adRow.itemView.findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void leavingDuringARefreshDropsTheReload() throws Exception {
        // pull starts the refresh without idling, so the reload is still waiting out its delay
        // when back is pressed.
        Host.pull(main.findViewById(R.id.swipeRefreshLayout));
        main.getOnBackPressedDispatcher().onBackPressed();
        // Three seconds run past the reload's delay. Reaching the assertion shows the delayed
        // reload did not break the home screen that back returned to.
        Host.idle(3);
        assertNotNull(main.findViewById(R.id.category));
    }
}

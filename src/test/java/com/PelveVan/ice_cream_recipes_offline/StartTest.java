/*
 * Tests launch and navigation. startMain drives the splash on Robolectric's paused main looper,
 * checks that nothing starts before its delay, then builds MainActivity from the intent the splash
 * started; the other test classes use it too. The tests check the home fragment in
 * R.id.frame_container, that each home button opens its screen and back returns home, and that the
 * toolbar's About item opens its screen.
 */
package com.PelveVan.ice_cream_recipes_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.PelveVan.ice_cream_recipes_offline.activities.ActivitySplash;
import com.PelveVan.ice_cream_recipes_offline.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.AboutFragment;
import app.ui.CategoryFragment;
import app.ui.FavoriteFragment;
import app.ui.HomeFragment;
import app.ui.PolicyFragment;
import app.ui.RecipeListFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.registerProviders();
    }

    static MainActivity startMain() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // One second in, nothing has started yet. The next two seconds bring the total to three,
        // by which point MainActivity must have been started and the splash finishing.
        Host.idle(1);
        assertNull("the splash waits 2 s after the ad fails", Host.started(splash));
        Host.idle(2);
        Intent main = Host.started(splash);
        assertTrue(splash.isFinishing());
        // open builds the activity from that intent and idles, so its views are ready for the
        // callers' clicks.
        return Host.open(main);
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the container, which each screen replaces.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void splashLeadsToTheHomeScreen() throws Exception {
        MainActivity main = startMain();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.drawer_home1), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void eachHomeButtonOpensItsScreenAndBackReturns() throws Exception {
        MainActivity main = startMain();
        int[] buttons = {R.id.allrecipe, R.id.category, R.id.favorite, R.id.privacy};
        // Paired by index with buttons, so privacy must open PolicyFragment.
        Class<?>[] screens = {RecipeListFragment.class, CategoryFragment.class, FavoriteFragment.class, PolicyFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Host.idle(0);
            assertEquals(screens[i], shown(main).getClass());
            // Back must return to HomeFragment every time, so each button is clicked from the home
            // screen.
            main.getOnBackPressedDispatcher().onBackPressed();
            Host.idle(0);
            assertTrue(shown(main) instanceof HomeFragment);
        }
    }

    @Test
    public void mainMenuOpensAbout() throws Exception {
        MainActivity main = startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only if some handler took the item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.about, 0));
        Host.idle(0);
        assertTrue(shown(main) instanceof AboutFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.list).getVisibility());
    }
}

/*
 * Tests the About list and the privacy screen under Robolectric, starting MainActivity directly
 * without the splash. The About tests open the list through the toolbar menu, tap rows and read
 * the Uri of the intent each tap starts. The privacy test clicks the home button and checks what
 * the WebView was asked to load.
 */
package com.PelveVan.ice_cream_recipes_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.PelveVan.ice_cream_recipes_offline.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AboutPolicyTest {

    private static final String STORE_PAGE = "details?id=com.PelveVan.ice_cream_recipes_offline";
    private MainActivity main;
    private ListView about;

    @Before
    public void startMain() {
        Host.registerProviders();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openAbout() {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.about, 0);
        // Runs what the menu action left queued on the paused main looper, so the About list
        // exists before it is looked up.
        Host.idle(0);
        about = main.findViewById(R.id.list);
    }

    private Uri tap(int row) {
        // Builds a fresh row view and passes the row as both position and id. Host.started takes
        // the next started intent off the queue, so each tap's intent is read only once.
        about.performItemClick(about.getAdapter().getView(row, null, about), row, row);
        return Host.started(main).getData();
    }

    @Test
    public void aboutShowsSixRowsAndOpensTheStoreLinks() {
        openAbout();
        String[] titles = main.getResources().getStringArray(R.array.title);
        assertEquals(6, about.getAdapter().getCount());
        for (int row = 0; row < 6; row++) {
            assertEquals(titles[row], ((TextView) about.getAdapter().getView(row, null, about).findViewById(R.id.title)).getText().toString());
        }
        // By default Robolectric starts an intent even if nothing resolves it, so the rate row's
        // market link comes back as is.
        assertEquals(Uri.parse("market://" + STORE_PAGE), tap(4));
        assertEquals(Uri.parse(main.getString(R.string.play_more_apps)), tap(5));
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoAppTakesTheMarketLink() {
        openAbout();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the market link fails and the app must try something else.
        shadowOf(main.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE_PAGE));
        // Only this exact web intent gets a resolver, so the tap can succeed only by falling back
        // to it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), tap(4));
    }

    @Test
    public void privacyButtonLoadsTheBundledPolicy() throws Exception {
        main.findViewById(R.id.privacy).performClick();
        Host.idle(0);
        WebView page = main.findViewById(R.id.webview);
        // The shadow records the URL instead of rendering the page, so the asset is opened and
        // read below to check its content.
        assertEquals("file:///android_asset/PrivacyPolicy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream policy = main.getAssets().open("PrivacyPolicy.html")) {
            assertTrue(new String(policy.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }
}

package com.PelveVan.ice_cream_recipes_offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Does the host's part for the tests: the provider it registers and the activities it starts. */
public final class Host {
    private Host() {
    }

    /** Registers Picasso's provider, which Robolectric does not create from the manifest. */
    public static void registerProviders() {
        // Without it, Picasso.get() has no context and throws.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.PelveVan.ice_cream_recipes_offline.com.squareup.picasso");
    }

    public static void idle(int seconds) {
        // Runs the tasks due within the span, moving the clock on. A zero span runs only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The intent that the activity started last, or null. */
    public static Intent started(Activity activity) {
        // Taking the intent removes it, so a second call gives the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity of an intent that the app started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Unchecked: a T that differs from the started class fails with ClassCastException at the
        // caller.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on so that its extras reach the activity.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Types the query into the search box of the activity's toolbar. */
    public static void search(Activity activity, String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery(query, false);
        idle(0);
    }

    /** Pulls to refresh, as the layout's gesture does, and lets the reload's delay pass. */
    public static void refresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        pull(layout);
        idle(3);
    }

    /** Pulls to refresh, as the layout's gesture does; the reload waits for its delay. */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The layout has no getter for its listener, so the private field is read. Renaming it in
        // the library breaks this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The titles that the list's rows show, laid out in order. */
    public static List<String> titles(RecyclerView list) {
        return texts(list, R.id.news_title);
    }

    /** The texts of the view textId in the list's rows, laid out in order. */
    public static List<String> texts(RecyclerView list, int textId) {
        // Rows that are not laid out have no holder, and findViewHolderForAdapterPosition then
        // gives null.
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return titles;
    }

    private static void layout(RecyclerView list) {
        // 1080 by 4000 pixels is tall enough for every row the lists here hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Lays out the list and taps its row at position. */
    public static void tapRow(RecyclerView list, int position) {
        click(list, position);
        idle(0);
    }

    /** Taps the row at position, leaving what the tap posts still waiting. */
    public static void click(RecyclerView list, int position) {
        layout(list);
        // The row's click listener sits on this inner view, not on the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearLayout).performClick();
    }

    /** Binds the row at position again after the network has gone, as a later bind of its holder does. */
    public static RecyclerView.ViewHolder bindOffline(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ConnectivityManager network = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the adapter.
        shadowOf(network).setActiveNetworkInfo(null);
        // Binding directly keeps the holder made while online, so its row kind stays as it was.
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }
}

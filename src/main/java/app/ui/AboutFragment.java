/*
 * Shows a fixed about list built from two string array resources and a matching icon array, and
 * turns taps on two of its rows into outside links. onCreateView reads the arrays, hands all three
 * to AboutAdapter and wires the click handler. onListItemClick then picks an action by row
 * position alone. The fragment also adds the main options menu to the action bar and consumes the
 * home button.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.PelveVan.ice_cream_recipes_offline.R;

import app.news.adapter.AboutAdapter;

public class AboutFragment extends Fragment {

    ListView listView;
    String[] titles;
    String[] subtitles;

    /**
     * Drawable ids in list order; AboutAdapter receives this array next to the title and subtitle
     * arrays, so index i of each array describes the same row.
     */
    Integer[] icons = {
            R.drawable.ic_other_appname,
            R.drawable.ic_other_build,
            R.drawable.ic_other_email,
            R.drawable.ic_other_copyright,
            R.drawable.ic_other_rate,
            R.drawable.ic_other_more,
    };

    private void onListItemClick(AdapterView parent,View view, int position, long id) {

        // Position 4 is the fifth entry, the rate row; the icons array order must stay aligned with
        // the title and subtitle string arrays or the rate and more-apps actions fire on the wrong
        // rows.
        if(position == 4) {
            final String appPackageName = requireContext().getPackageName();
            // The market URI opens a store app if one is installed; when no activity can handle
            // it, startActivity throws ActivityNotFoundException and the same details page is
            // opened as a web URL instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }

        if(position == 5) {
            // The target address comes from a string resource, so it can change without touching
            // this code.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Returning true marks the home press as handled here, so it is not passed on to super.
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // Without this call the framework does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.drawer_about));

        titles = getResources().getStringArray(R.array.title);
        subtitles = getResources().getStringArray(R.array.subtitle);

        AboutAdapter adapter = new AboutAdapter(getActivity(), titles,subtitles, icons);
        listView  = view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onListItemClick);

        return view;
    }
}

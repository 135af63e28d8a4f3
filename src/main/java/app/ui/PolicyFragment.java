/*
 * Shows the bundled PrivacyPolicy.html asset in a WebView, sets the action bar title from a string
 * resource, and adds the main menu to the options menu.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.PelveVan.ice_cream_recipes_offline.R;

public class PolicyFragment extends Fragment {

  WebView webView;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button is reported as handled without any action, so it never reaches the
    // superclass.
    if (item.getItemId() == android.R.id.home) {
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
    View view = inflater.inflate(R.layout.fragment_policy, container, false);
    // Without this call, onCreateOptionsMenu is not invoked for this fragment.
    setHasOptionsMenu(true);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.drawer_policy));
    webView = view.findViewById(R.id.webview);
    webView.loadUrl("file:///android_asset/PrivacyPolicy.html");
    return view;
  }
}

/*
 * Home screen with four image buttons. Each button replaces whatever fills the activity's
 * frame_container with another screen and adds that swap to the back stack, so Back returns here.
 * The fragment also sets the action bar title, inflates the main menu and consumes the home
 * button.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.PelveVan.ice_cream_recipes_offline.R;

public class HomeFragment extends Fragment {
    FragmentTransaction transaction;
    FragmentManager fragmentManager;
    ImageView allRecipesButton;
    ImageView categoryButton;
    ImageView favoriteButton;
    ImageView privacyButton;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Returning true keeps the home press from reaching super.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.drawer_home1));

        allRecipesButton = view.findViewById(R.id.allrecipe);
        categoryButton = view.findViewById(R.id.category);
        favoriteButton = view.findViewById(R.id.favorite);
        privacyButton = view.findViewById(R.id.privacy);


        // The activity's fragment manager is used, not this fragment's child manager, so the new
        // screen replaces this fragment in the activity container.
        fragmentManager = getActivity().getSupportFragmentManager();


        transaction = fragmentManager.beginTransaction();

        allRecipesButton.setOnClickListener(this::openAllRecipes);
        categoryButton.setOnClickListener(this::openCategories);
        favoriteButton.setOnClickListener(this::openFavorites);
        privacyButton.setOnClickListener(this::openPrivacy);

        return view;
    }

    private void openAllRecipes(View view){
        // replace removes the fragment in frame_container, including this one.
        // addToBackStack(null) records the swap without a name so Back pops it and restores Home.
        // The tag lets the activity find the new fragment with findFragmentByTag.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, new RecipeListFragment(), "ALLRECIPES")
                .addToBackStack(null)
                .commit();
    }

    private void openCategories(View view){
        // Opens a fresh CategoryFragment, so its grid is loaded again from the asset each time.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, new CategoryFragment(), "CATEGORY")
                .addToBackStack(null)
                .commit();
    }

    private void openFavorites(View view){
        // Opens a fresh FavoriteFragment, which reads the saved recipes again from the store.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, new FavoriteFragment(), "ABOUT")
                .addToBackStack(null)
                .commit();
    }

    private void openPrivacy(View view){
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, new PolicyFragment(), "PRIVACY")
                .addToBackStack(null)
                .commit();
    }


}

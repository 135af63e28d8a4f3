/*
 * Builds one recipe screen from the bundled asset. onCreate looks the recipe up by the int extra,
 * then fills the toolbar, texts and image, and finally wires the favourite button. The button asks
 * the store on every use: toggleFavorite removes or adds by recipe id, and showFavoriteState reads
 * the store again to pick the label. The label therefore follows what is stored rather than a
 * cached flag.
 */
package com.PelveVan.ice_cream_recipes_offline.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.PelveVan.ice_cream_recipes_offline.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.data.FavoriteStore;
import app.recipe.Recipe;

/**
 * Shows the recipe whose id comes as extra "POSITION", and adds it to or removes it from the
 * favourites.
 */
public class ActivityNewsDetail extends AppCompatActivity {

    private FavoriteStore favoriteStore;
    private Recipe recipe;
    private Button favoriteButton;

    /** The recipe with this id in the bundled data file. */
    private Recipe findRecipe(int id) throws IOException, JSONException {
        // The whole asset is read and parsed on every call. The stream is closed whether the
        // lookup returns or throws.
        try (InputStream is = getAssets().open("GDPR.json")) {
            JSONArray array = new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // The JSON id is compared as an int, and the first matching entry is returned.
                if (object.getInt("id") == id) {
                    Recipe found = new Recipe();
                    found.setCategoryId(object.getString("cid"));
                    found.setId(object.getString("id"));
                    found.setCategoryName(object.getString("category_name"));
                    found.setImage(object.getString("image"));
                    // Title and steps come from the keys judul and langkah.
                    found.setTitle(object.getString("judul"));
                    found.setSteps(object.getString("langkah"));
                    return found;
                }
            }
        }
        // Reached when no entry carries the id. A missing extra searches for -1.
        throw new JSONException("No recipe " + id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // -1 is the default when the extra is missing. An unknown id, an unreadable asset or
            // bad JSON ends onCreate with IllegalStateException.
            recipe = findRecipe(getIntent().getIntExtra("POSITION", -1));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        getSupportActionBar().setTitle(recipe.getCategoryName());
        ((TextView) findViewById(R.id.news_title)).setText(recipe.getTitle());
        ((TextView) findViewById(R.id.category_name)).setText(recipe.getCategoryName());
        ((TextView) findViewById(R.id.news_steps)).setText(recipe.getSteps());
        // Picasso shows the placeholder drawable until the image has loaded into news_image.
        Picasso.get().load(recipe.getImage()).placeholder(R.drawable.ic_thumbnail).into((ImageView) findViewById(R.id.news_image));

        favoriteStore = new FavoriteStore(this);
        favoriteButton = findViewById(R.id.favorite_button);
        favoriteButton.setOnClickListener(view -> toggleFavorite());
        // Needs both the store and the button, so it runs last.
        showFavoriteState();
    }

    private void toggleFavorite() {
        // Each store call opens and then closes the database, so one tap makes three calls: this
        // check, the write, and the label refresh.
        if (favoriteStore.isFavorite(recipe.getId())) {
            favoriteStore.remove(recipe.getId());
        } else {
            favoriteStore.add(recipe);
        }
        showFavoriteState();
    }

    private void showFavoriteState() {
        // The label offers removal when the id is stored and adding otherwise.
        favoriteButton.setText(favoriteStore.isFavorite(recipe.getId()) ? R.string.remove_favorite : R.string.add_favorite);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

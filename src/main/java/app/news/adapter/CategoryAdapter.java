/*
 * Binds category items into a RecyclerView, showing each item's name and a Picasso-loaded image
 * with a thumbnail placeholder. A tap increments a shared click counter, writes the category's id
 * and name into static SelectionState fields and opens the category list screen. The Intent itself
 * carries no extras, so the choice is passed through those static fields.
 */
package app.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import state.SelectionState;
import app.ui.styles.ClickCounter;

import com.PelveVan.ice_cream_recipes_offline.R;
import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsListByCategory;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.model.CategoryItem;

public class CategoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Raw list: every element must be a CategoryItem, or the casts in bindViewHolder and
     * openCategory throw ClassCastException.
     */
    private final List items;
    private final String logTag = "UnityAdsExample";

    /**
     * Overwritten on every bind and every tap, so after a scroll it holds the last bound row;
     * openCategory re-reads the item at the tapped position instead of relying on it.
     */
    CategoryItem selected;

    public CategoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CategoryViewHolder.
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public LinearLayout container;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.category_title);
            imageView = itemView.findViewById(R.id.category_image);
            container = itemView.findViewById(R.id.linearLayout);
        }
    }

    public void bindViewHolder(CategoryViewHolder holder, final int position) {
        selected = (CategoryItem) items.get(position);
        holder.titleView.setText(selected.getName());
        Picasso.get().load(selected.getImage())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.imageView);

        // The listener captures the position from bind time, so a tap opens whatever item sits at
        // that index in items.
        holder.container.setOnClickListener(view -> {
            openCategory(position, view);
        });
    }

    private void openCategory(final int position, View view) {
        ClickCounter.categoryClicks++;

        selected = (CategoryItem) items.get(position);

        int catId = selected.getId();
        // Set before the activity starts, so the id and title are in place when the new screen is
        // launched.
        SelectionState.categoryId = selected.getId();
        Log.e("cat_id", catId + "");

        SelectionState.categoryTitle = selected.getName();

        Intent intent = new Intent(context, ActivityNewsListByCategory.class);
        context.startActivity(intent);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_category, parent, false);
        return new CategoryViewHolder(view);
    }
}

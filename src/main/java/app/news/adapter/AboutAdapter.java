/*
 * Shows an about list in which each row's title, subtitle and image come from three parallel
 * arrays at the same index. The row count comes from aboutTitle, which is passed to the
 * ArrayAdapter superclass.
 */
package app.news.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelveVan.ice_cream_recipes_offline.R;

public class AboutAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] aboutTitle;
    private final Integer[] imgid;
    private final String[] aboutSubtitle;

    public AboutAdapter(Activity context, String[] aboutTitle, String[] aboutSubtitle,  Integer[] imgid) {
        super(context, R.layout.lsv_item_about, aboutTitle);

        this.context = context;
        this.aboutTitle = aboutTitle;
        this.aboutSubtitle = aboutSubtitle;
        this.imgid = imgid;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and the recycled view argument is ignored, so no row
        // is reused. aboutSubtitle and imgid must be at least as long as aboutTitle, or indexing
        // them throws ArrayIndexOutOfBoundsException.
        @SuppressLint({"ViewHolder", "InflateParams"}) View rowView = inflater.inflate(R.layout.lsv_item_about, null, true);

        TextView titleText = rowView.findViewById(R.id.title);
        ImageView imageView = rowView.findViewById(R.id.image);
        TextView subtitleText = rowView.findViewById(R.id.subtitle);

        titleText.setText(aboutTitle[position]);
        subtitleText.setText(aboutSubtitle[position]);
        imageView.setImageResource(imgid[position]);

        return rowView;
    }
}

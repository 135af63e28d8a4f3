/*
 * Binds recipe items (title, category name and a Picasso image) into a RecyclerView and, on each
 * tap, opens the detail screen with the item's numeric id as the "POSITION" extra. The shared
 * ClickCounter.count drives an eight-tap cycle: tap two preloads an AdMob interstitial and a Unity
 * Ads interstitial, and tap three shows the AdMob one if it loaded, otherwise asks Unity Ads. The
 * loaded AdMob ad lives in a static field shared by all adapter instances. On tap three,
 * navigation is deferred to the nested AdDelayTimer, AdDismissCallback and AdShowListener, which
 * start the detail activity once the ad closes, fails or completes.
 */
package app.news.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import state.SelectionState;
import app.ui.styles.ClickCounter;

import com.PelveVan.ice_cream_recipes_offline.R;
import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsDetail;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.List;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.model.FavoriteRecipe;

public class NewsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List items;
    private final String logTag = "UnityAdsExample";

    /**
     * Public and mutable. It is the delay before the AdMob interstitial appears; with the 1000 ms
     * tick, onFinish runs about 1.5 s after the dialog shows.
     */
    public static int countdownMillis = 1500;
    /**
     * Static, so one loaded ad is shared across adapter instances. It is set by the load callback
     * and cleared on load failure or once the ad has shown.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Overwritten on every bind and every tap; openNews re-reads the item at the tapped position.
     */
    FavoriteRecipe selectedNews;

    public NewsAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NewsViewHolder) holder, position);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public LinearLayout container;
        public TextView categoryView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.news_title);
            imageView = itemView.findViewById(R.id.news_image);
            categoryView = itemView.findViewById(R.id.category_name);
            container = itemView.findViewById(R.id.linearLayout);
        }
    }

    public void bindItem(NewsViewHolder holder, final int position) {
        // Raw list: elements must be FavoriteRecipe, or this cast throws ClassCastException.
        selectedNews = (FavoriteRecipe) items.get(position);
        holder.titleView.setText(selectedNews.getTitle());
        holder.categoryView.setText(selectedNews.getCategoryName());
        Picasso.get().load(selectedNews.getImage())
                .placeholder(R.drawable.ic_thumbnail)
                .into(holder.imageView);

        holder.container.setOnClickListener(view -> {
            openNews(position, view);
        });
    }

    // Ads follow the click count: loaded on the 2nd click, shown on the 3rd, counter reset on the 8th.
    private void openNews(final int position, View view) {
        ClickCounter.count++;

        selectedNews = (FavoriteRecipe) items.get(position);
        // The id is a String that must parse as an int. Otherwise NumberFormatException is thrown
        // from the click handler before any navigation.
        int recipeId = Integer.parseInt(selectedNews.getId());

        Intent intent = new Intent(context, ActivityNewsDetail.class);
        intent.putExtra("POSITION", recipeId);

        SelectionState.newsId = selectedNews.getId();

        // Trace: taps 1, 4, 5, 6 and 7 navigate directly; tap 8 navigates and resets to 0, so the
        // next tap counts as 1 and the cycle repeats.
        if (ClickCounter.count == 2) {
            loadInterstitial();
            loadAd(true);
            // Navigation does not wait for the ads: both loads finish asynchronously, and their
            // results are only used on tap three.
            context.startActivity(intent);
        } else if (ClickCounter.count == 3) {
            // Null here means the AdMob load has not finished or has failed, so the Unity
            // placement loaded on tap two is used instead.
            if (interstitialAd != null) {
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                // No navigation on this path; the detail screen opens from AdDismissCallback once
                // the ad is dismissed or fails to show.
                new AdDelayTimer(this, countdownMillis, 1000, progressDialog, intent).start();
            } else {
                // The cast requires the adapter to have been created with an Activity context, or
                // it throws ClassCastException. AdShowListener navigates on both completion and
                // failure.
                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new AdShowListener(this, intent));
            }
        } else if (ClickCounter.count == 8) {
            context.startActivity(intent);
            // Reset after navigating, so the cycle restarts from the next tap.
            ClickCounter.count = 0;
        } else {
            context.startActivity(intent);
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: the result arrives in the callback below and replaces the static field,
        // even if an earlier ad was still stored.
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        interstitialAd = ads;
                        Log.i("", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("", loadAdError.getMessage());
                        // Clearing the field makes tap three fall back to Unity Ads.
                        interstitialAd = null;
                    }
                });
    }

    private void loadAd(boolean isInterstitial) {
        // Only true is passed in this class, so the interstitial placement is the one loaded.
        String placementId = isInterstitial ? context.getString(R.string.unityinter) : context.getString(R.string.rewordunity);
        Log.v(logTag, "Loading ad for " + placementId + "...");
        // The listener only logs; nothing here waits for the result before navigation.
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.v(logTag, "Ad for " + placementId + " loaded");
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.e(logTag, "Ad for " + placementId + " failed to load: [" + error + "] " + message);
            }
        });
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_news_list, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * These static accessors let the static nested classes reach the adapter's context and the
     * shared ad field.
     */
    static Context contextOf(NewsAdapter adapter) {
        return adapter.context;
    }

    static InterstitialAd getInterstitial() {
        return interstitialAd;
    }

    static void setInterstitial(InterstitialAd ad) {
        interstitialAd = ad;
    }

    // Keeps the progress dialog up for a moment before showing the interstitial.
    static class AdDelayTimer extends CountDownTimer {
        final NewsAdapter adapter;
        final ProgressDialog dialog;
        final Intent intent;
        final InterstitialAd ad;

        AdDelayTimer(NewsAdapter adapter, long millisInFuture, long countDownInterval, ProgressDialog dialog, Intent intent) {
            super(millisInFuture, countDownInterval);
            this.adapter = adapter;
            this.dialog = dialog;
            this.intent = intent;
            this.ad = NewsAdapter.getInterstitial();
        }

        /**
         * Intentionally empty: only the end of the countdown matters.
         */
        @Override
        public void onTick(long millisUnfinished) {
        }

        @Override
        public void onFinish() {
            // The dialog is dismissed before the ad is shown, so it does not stay up behind the
            // interstitial.
            this.dialog.dismiss();
            // Shows the interstitial found when the timer was made: a load that fails during the
            // countdown clears the stored one.
            this.ad.show((Activity) NewsAdapter.contextOf(this.adapter));
            this.ad.setFullScreenContentCallback(new AdDismissCallback(this));
        }

        static class AdDismissCallback extends FullScreenContentCallback {
            final AdDelayTimer timer;

            AdDismissCallback(AdDelayTimer timer) {
                this.timer = timer;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Navigation happens only after the user closes the ad, so the detail screen opens
                // beneath nothing.
                NewsAdapter.contextOf(this.timer.adapter).startActivity(this.timer.intent);
                Log.d("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Log.d("TAG", "The ad failed to show.");
                // A failed show still opens the detail screen, so the tap is never lost.
                NewsAdapter.contextOf(this.timer.adapter).startActivity(this.timer.intent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clears the shared ad so a later tap three cannot show it again; a new one must
                // come from the next tap two load.
                NewsAdapter.setInterstitial(null);
                Log.d("TAG", "The ad was shown.");
            }
        }
    }

    static class AdShowListener implements IUnityAdsShowListener {
        final NewsAdapter adapter;
        final Intent intent;

        AdShowListener(NewsAdapter adapter, Intent intent) {
            this.adapter = adapter;
            this.intent = intent;
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "onUnityAdsShowFailure: " + error + " - " + message);
            NewsAdapter.contextOf(this.adapter).startActivity(this.intent);
            // After opening the detail screen, a StartApp ad is requested on the same context as a
            // fallback.
            StartAppAd.showAd(NewsAdapter.contextOf(this.adapter));
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Completion is the Unity path's normal navigation point; start and click events only
            // log.
            NewsAdapter.contextOf(this.adapter).startActivity(this.intent);
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    }
}

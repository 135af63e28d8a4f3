/*
 * A RecyclerView adapter that lists Recipe items in three row layouts (a heading at position 0,
 * plain rows, and ad rows) and opens ActivityNewsDetail with the tapped recipe's id.
 * getItemViewType picks the layout, onCreateViewHolder inflates it, and onBindViewHolder fills the
 * text and image and attaches one of three click handlers. Ad rows also request an AdMob native
 * ad, and NativeAdLoader falls back to a StartApp native ad, handed to NativeAdListener, when that
 * request fails. The click handlers share the static ClickCounter.count, the static interstitialAd
 * and SelectionState.newsId. Together these decide on which tap an AdMob interstitial and a Unity
 * interstitial are preloaded, and on which tap one of them is shown before the detail screen
 * opens.
 */
package app.news.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import com.PelveVan.ice_cream_recipes_offline.R;
import com.PelveVan.ice_cream_recipes_offline.activities.ActivityNewsDetail;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import state.SelectionState;
import app.recipe.Recipe;
import app.ui.styles.ClickCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * The context passed in must be an Activity, because every interstitial show call casts it to
 * Activity; it is also used to start the detail screen and to read the ad unit and placement
 * strings.
 */
public class NewsListAdapter2 extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Raw list of Recipe objects, cast at each use. Every position, including the heading and ad
     * rows, maps to exactly one element, so the row count equals the list size.
     */
    private final List items;
    /**
     * The three view-type values must stay distinct. getItemViewType returns them,
     * onBindViewHolder branches on them, and onCreateViewHolder inflates the ad layout for any
     * value that is neither news nor heading.
     */
    private final int viewTypeAd = 3;
    private final int viewTypeHeading = 1;
    /**
     * Overwritten by every bind and every click, so it holds the last recipe touched rather than
     * the recipe of any particular holder; each handler assigns it and reads it straight away.
     */
    Recipe currentItem;
    private final int viewTypeNews = 2;
    /**
     * Static, so a loaded interstitial outlives this adapter instance and is shared with any
     * other. The load callback sets it, a failed load clears it, and the show callback clears it
     * once the ad has been displayed.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Delay in milliseconds between showing the progress dialog and showing the interstitial. The
     * timer ticks every second, but onTick does nothing, so only this total matters. It is public
     * and static, so changing it affects every adapter.
     */
    public static int timerMillis = 1500;
    /**
     * Shared by all ad rows; NativeAdListener sets it from the latest StartApp response that
     * contained at least one ad.
     */
    private NativeAdDetails nativeAdDetails = null;
    private final String logTag = "UnityAdsExample";

    public NewsListAdapter2(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Handles taps on the heading row. ClickCounter.count is static and shared with the other
     * two click handlers, so taps on any row type advance the same count.
     */
    private void onHeadingClick(int clickPosition, View view) {
        // Trace across taps on any rows: count 1 opens the detail; 2 opens it and preloads both
        // interstitials; 3 shows an ad and opens the detail from the ad's callbacks; 4 to 7 just
        // open it; 8 opens it and resets the count to 0, so the next tap counts as 1 again.
        ClickCounter.count++;
        currentItem = (Recipe) items.get(clickPosition);
        // Throws NumberFormatException if the recipe id is not a decimal integer. The "POSITION"
        // extra therefore carries the recipe id, not the list position.
        int recipeId = Integer.parseInt(currentItem.getId());
        Intent newsDetailIntent = new Intent(context,
                ActivityNewsDetail.class);
        newsDetailIntent.putExtra("POSITION", recipeId);
        // Set before any branch, so it already names this recipe when the detail screen is opened
        // later from an ad callback.
        SelectionState.newsId = currentItem.getId();
        int clickCount = ClickCounter.count;

        // The detail opens first and the two loads start after it. Both loads are asynchronous, so
        // at tap 3 only an AdMob ad whose load callback has already arrived can be used.
        if (clickCount == 2) {
            context.startActivity(newsDetailIntent);
            loadUnityAd(true);
            loadInterstitialAd();
        } else if (clickCount == 3) {
            // If no AdMob interstitial is ready, the Unity placement is shown instead. In neither
            // branch is the detail opened directly on this tap; it is opened only from the ad
            // callbacks.
            if (interstitialAd != null) {
                // The ad found here is the one shown: a load that fails during the countdown
                // clears the field.
                InterstitialAd shownAd = interstitialAd;
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                // The dialog stays up for timerMillis (1500 ms by default), after which onFinish
                // dismisses it and shows the ad.
                progressDialog.show();

                new CountDownTimer(timerMillis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Do Nothing
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        // Context object of activity should be used here
                        shownAd.show((Activity) context);
                        // Both the dismissed and the failed-to-show paths open the detail, so the
                        // user reaches the recipe whichever way the ad ends.
                        shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the static field once the ad is on screen keeps a later
                                // tap 3 from reusing an ad that was already displayed; the next
                                // tap 2 loads a fresh one.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(newsDetailIntent);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                context.startActivity(newsDetailIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    }

                }.start();

            } else {
                // Shows the placement preloaded by loadUnityAd(true) at tap 2; both calls use
                // R.string.unityinter as the placement id.
                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        // On failure the detail opens and a StartApp interstitial is shown as a
                        // further fallback.
                        Log.e(logTag, "onUnityAdsShowFailure: " + error + " - " + message);
                        context.startActivity(newsDetailIntent);
                        StartAppAd.showAd(context);

                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        // Start and click events only log; the detail opens on completion or on
                        // failure.
                        Log.v(logTag, "onUnityAdsShowStart: "+ placementId);
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.v(logTag, "onUnityAdsShowClick: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        context.startActivity(newsDetailIntent);
                        Log.v(logTag, "onUnityAdsShowComplete: " + placementId);

                    }
                });

            }


        } else if (clickCount == 8) {
            // At tap 8 this handler shows no ad and only resets the shared counter, unlike
            // onNewsClick.
            context.startActivity(newsDetailIntent);
            ClickCounter.count = 0;

        } else {
            context.startActivity(newsDetailIntent);
        }
    }

    /**
     * Bound to plain rows. It follows the same tap cycle as onHeadingClick and shares the counter
     * and the static interstitial; the only difference is that tap 8 also shows a StartApp ad.
     */
    private void onNewsClick(int clickPosition, View view) {
        ClickCounter.count++;
        currentItem = (Recipe) items.get(clickPosition);
        int recipeId = Integer.parseInt(currentItem.getId());
        Intent newsDetailIntent = new Intent(context,
                ActivityNewsDetail.class);
        newsDetailIntent.putExtra("POSITION", recipeId);
        SelectionState.newsId = currentItem.getId();
        int clickCount = ClickCounter.count;

        if (clickCount == 2) {
            context.startActivity(newsDetailIntent);
            loadInterstitialAd();
            loadUnityAd(true);
        } else if (clickCount == 3) {
            if (interstitialAd != null) {
                InterstitialAd shownAd = interstitialAd;
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                progressDialog.show();

                new CountDownTimer(timerMillis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Do Nothing
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        // Context object of activity should be used here
                        shownAd.show((Activity) context);
                        shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(newsDetailIntent);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                context.startActivity(newsDetailIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    }

                }.start();

            } else {
                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.e(logTag, "onUnityAdsShowFailure: " + error + " - " + message);
                        context.startActivity(newsDetailIntent);
                        StartAppAd.showAd(context);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.v(logTag, "onUnityAdsShowStart: "+ placementId);
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.v(logTag, "onUnityAdsShowClick: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        context.startActivity(newsDetailIntent);
                        Log.v(logTag, "onUnityAdsShowComplete: " + placementId);

                    }
                });

            }


        } else if (clickCount == 8) {
            context.startActivity(newsDetailIntent);
            // StartAppAd.showAd is called right after the detail activity is started. Resetting
            // the counter to 0 makes the cycle repeat, with the next tap counted as 1.
            StartAppAd.showAd(context);
            ClickCounter.count = 0;
        } else {
            context.startActivity(newsDetailIntent);
        }
    }

    /**
     * Bound to the recipe part of ad rows. It follows the same tap cycle as onHeadingClick, with
     * no extra ad at tap 8.
     */
    private void onAdClick(int clickPosition, View view) {
        ClickCounter.count++;
        currentItem = (Recipe) items.get(clickPosition);
        int recipeId = Integer.parseInt(currentItem.getId());
        Intent newsDetailIntent = new Intent(context,
                ActivityNewsDetail.class
        );
        newsDetailIntent.putExtra("POSITION", recipeId);
        SelectionState
                .newsId = currentItem.getId();
        int clickCount = ClickCounter.count;

        if (clickCount == 2) {
            context.startActivity(newsDetailIntent);
            loadInterstitialAd();
            loadUnityAd(true);
        } else if (clickCount == 3) {
            if (interstitialAd != null) {
                InterstitialAd shownAd = interstitialAd;
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                progressDialog.show();

                new CountDownTimer(timerMillis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Do Nothing
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        // Context object of activity should be used here
                        shownAd.show((Activity) context);
                        shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(newsDetailIntent);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                context.startActivity(newsDetailIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    }

                }.start();

            } else {
                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.e(logTag, "onUnityAdsShowFailure: " + error + " - " + message);
                        context.startActivity(newsDetailIntent);
                        StartAppAd.showAd(context);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.v(logTag, "onUnityAdsShowStart: "+ placementId);
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.v(logTag, "onUnityAdsShowClick: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        context.startActivity(newsDetailIntent);
                        Log.v(logTag, "onUnityAdsShowComplete: " + placementId);

                    }
                });

            }


        } else if (clickCount == 8) {
            context.startActivity(newsDetailIntent);
            ClickCounter.count = 0;
        } else {
            context.startActivity(newsDetailIntent);
        }
    }

    /**
     * Requests an AdMob interstitial asynchronously. The result lands only in the static field,
     * where whichever click handler next reaches count 3 picks it up.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {

                    public void onAdLoaded(InterstitialAd ad) {
                        // Store a local reference to the interstitial ad
                        // object so that it can be displayed later.
                        interstitialAd = ad;
                        Log.i("", "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("", adError.getMessage());
                        // A failed load leaves the field null, so tap 3 falls back to the Unity
                        // placement.
                        interstitialAd = null;

                    }


                });
    }
    /**
     * inter selects the interstitial placement, and false selects the rewarded one; the handlers
     * shown here always pass true. The outcome is only logged and no reference is kept, because
     * UnityAds.show later refers to the placement by its id.
     */
    private void loadUnityAd(boolean inter) {
        String placementId;
        if (inter) {
            placementId = context.getString(R.string.unityinter);
        } else {
            placementId = context.getString(R.string.rewordunity);
        }
        Log.v(logTag, "Loading ad for " + placementId + "...");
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
    /*** this method is checking the network connectivity */
    public boolean isNetworkAvailable() {
        // getItemViewType calls this for each candidate ad position, so whether a row becomes an
        // ad depends on connectivity at the moment the RecyclerView asks. It returns false when
        // there is no active network or the active one is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * **getItemCount** is returning the size  of item list
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Position 0 is the heading; position 2 and every position divisible by 7
     * show an ad row while the network is available.
     */
    @Override
    public int getItemViewType(int position) {
        // Example with 20 items online: positions 2, 7 and 14 are ad rows; offline those same
        // positions are plain rows. Position 0 is never an ad even though 0 % 7 == 0, because the
        // heading check runs first.
        if (position == 0) {
            return viewTypeHeading;
        } else if (position == 2) {

            if (isNetworkAvailable()) {
                return viewTypeAd;
            } else {
                return viewTypeNews;
            }
        } else if (position % 7 == 0 && isNetworkAvailable()) {

            return viewTypeAd;

        } else {
            return viewTypeNews;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // All three branches bind the recipe at this position, so an ad row shows a real recipe
        // next to the ad instead of taking a recipe's place.
        if (holder.getItemViewType() == viewTypeHeading) {
            currentItem = (Recipe) items.get(position);
            HeadingViewHolder holderNewsItem = (HeadingViewHolder) holder;
            holderNewsItem.titleView.setText(currentItem.getTitle());
            holderNewsItem.categoryView.setText(currentItem.getCategoryName());

            Picasso.get()
                    .load(currentItem.getImage())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holderNewsItem.imageView);
            // The lambda captures the position at bind time, and the handler uses that position to
            // look up the recipe to open.
            holderNewsItem.container.setOnClickListener(view -> onHeadingClick(position, view));


        } else if (holder.getItemViewType() == viewTypeNews) {
            currentItem = (Recipe) items.get(position);
            NewsViewHolder holderNewsItem = (NewsViewHolder) holder;
            holderNewsItem.titleView.setText(currentItem.getTitle());
            holderNewsItem.categoryView.setText(currentItem.getCategoryName());

            Picasso.get()
                    .load(currentItem.getImage())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holderNewsItem.imageView);
            holderNewsItem.container.setOnClickListener(view -> onNewsClick(position, view));
        } else if (holder.getItemViewType() == viewTypeAd) {
            currentItem = (Recipe) items.get(position);

            AdViewHolder holderNewsItem = (AdViewHolder) holder;
            holderNewsItem.titleView.setText(currentItem.getTitle());
            holderNewsItem.categoryView.setText(currentItem.getCategoryName());

            Picasso.get()
                    .load(currentItem.getImage())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holderNewsItem.imageView);
            holderNewsItem.container.setOnClickListener(view -> onAdClick(position, view));

            // Every bind of an ad row starts a new AdMob native request. A loaded ad is put into
            // the template, and on failure the NativeAdLoader for this holder switches the row to
            // a StartApp native ad.
            new AdLoader.Builder(context, context.getString(R.string.admob_native))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            holderNewsItem.adsContainer.setVisibility(View.VISIBLE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            // templateView already has the id my_template, and findViewById on a
                            // view returns the view itself when the id matches, so template is
                            // that same view.
                            TemplateView template = holderNewsItem.templateView.findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new NativeAdLoader(holderNewsItem))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())

                    .build()
                    .loadAd(new AdRequest.Builder().build());


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {

        RecyclerView.ViewHolder holder;

        // Any type other than news or heading, which in practice means viewTypeAd (3), falls to
        // the final branch and gets the ad layout.
        if (itemViewType == viewTypeNews) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_news_list, parent, false);
            holder = new NewsViewHolder(v);
        } else if (itemViewType == viewTypeHeading) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.heading_list, parent, false);
            holder = new HeadingViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_to_display, parent, false);
            holder = new AdViewHolder(v);
        }

        return holder;
    }

    /**
     * Holds the recipe views plus two ad areas: adsContainer for the AdMob template, and
     * backgroundView with the StartApp image, title, description and button for the fallback.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView categoryView;

        public LinearLayout container;
        public LinearLayout adsContainer;
        public LinearLayout contentContainer;

        TemplateView templateView;
        RelativeLayout backgroundView;
        ImageView startAppImageView;
        TextView startAppTitleView;
        TextView startAppDescriptionView;
        Button startAppButton;

        public AdViewHolder(View view) {
            super(view);
            templateView = view.findViewById(R.id.my_template);
            titleView = view.findViewById(R.id.news_title);
            imageView = view.findViewById(R.id.news_image);
            categoryView = view.findViewById(R.id.category_name);
            container = view.findViewById(R.id.linearLayout);
            contentContainer = view.findViewById(R.id.linearLayout1);
            backgroundView = view.findViewById(R.id.bg_view);
            adsContainer = view.findViewById(R.id.adsnative);
            startAppImageView = view.findViewById(R.id.startapp_native_image);

            startAppTitleView = view.findViewById(R.id.startapp_native_title);
            startAppDescriptionView = view.findViewById(R.id.startapp_native_description);
            startAppButton = view.findViewById(R.id.startapp_native_button);
            // Taps on the content area are forwarded to the row's root view through performClick,
            // which runs whatever listener is set on itemView. The recipe click listener is set on
            // container, not on itemView.
            contentContainer.setOnClickListener(view1 -> onContainerClick(view1));
        }

        private void onContainerClick(View view) {
            itemView.performClick();
        }
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView categoryView;
        public LinearLayout container;

        public NewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.news_title);
            imageView = view.findViewById(R.id.news_image);
            categoryView = view.findViewById(R.id.category_name);
            container = view.findViewById(R.id.linearLayout);
        }
    }

    public static class HeadingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView categoryView;
        public LinearLayout container;

        public HeadingViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.news_title);
            imageView = view.findViewById(R.id.news_image);
            categoryView = view.findViewById(R.id.category_name);
            container = view.findViewById(R.id.linearLayout);


        }
    }

    /**
     * Receives the StartApp result for one NativeAdLoader and fills the holder that loader belongs
     * to.
     */
    private class NativeAdListener implements AdEventListener {
        private final NativeAdLoader loader;

        NativeAdListener(NativeAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onReceiveAd(Ad ad) {
            // This reads the loader's own request, so rows that fail close together each get the
            // ads of their own request.
            ArrayList<NativeAdDetails> nativeAds = loader.startAppNativeAd.getNativeAds();
            // If this response holds no ad, nativeAdDetails keeps whatever an earlier response
            // stored, and that is what this row shows. It stays null, leaving the StartApp views
            // unfilled, only until the first non-empty response arrives.
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {
                loader.adViewHolder.startAppImageView.setImageBitmap(nativeAdDetails.getImageBitmap());
                loader.adViewHolder.startAppTitleView.setText(nativeAdDetails.getTitle());
                loader.adViewHolder.startAppDescriptionView.setText(nativeAdDetails.getDescription());
                // The button reads "Install" when the ad promotes an app and "Open" otherwise.
                String callToAction = nativeAdDetails.isApp() ? "Install" : "Open";
                loader.adViewHolder.startAppButton.setText(callToAction);
                // Registers the whole row view with StartApp for interaction tracking.
                nativeAdDetails.registerViewForInteraction(loader.adViewHolder.itemView);
            }
            // The background area is made visible even when no ad details were available.
            loader.adViewHolder.backgroundView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure both ad areas end up hidden, because onAdFailedToLoad had already hidden
            // adsContainer before starting this request.
            loader.adViewHolder.backgroundView.setVisibility(View.GONE);
        }
    }

    // Falls back to a StartApp native ad when the AdMob native ad fails to load
    private class NativeAdLoader extends AdListener {
        /**
         * A new loader is created for each bind of an ad row and keeps that row's holder, so the
         * StartApp fallback fills the row that requested it.
         */
        private final AdViewHolder adViewHolder;
        /**
         * Assigned before loadAd is called, so NativeAdListener.onReceiveAd always finds it set.
         */
        private StartAppNativeAd startAppNativeAd;

        NativeAdLoader(AdViewHolder adViewHolder) {
            this.adViewHolder = adViewHolder;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Hiding the AdMob container first leaves only the StartApp area visible for this row.
            adViewHolder.adsContainer.setVisibility(View.GONE);
            startAppNativeAd = new StartAppNativeAd(context);
            // Requests one ad with automatic bitmap download, so onReceiveAd can use
            // getImageBitmap directly.
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(1)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(3);
            AdEventListener adEventListener = new NativeAdListener(this);

            startAppNativeAd.loadAd(nativeAdPreferences, adEventListener);
        }
    }

}

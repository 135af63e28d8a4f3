/*
 * Turns a list of Recipe objects into RecyclerView rows of three kinds: a heading row at position
 * 0, ad rows at certain positions while a network is active, and plain rows everywhere else. Every
 * row, ad rows included, shows the title, category name and image of the Recipe at its own
 * position, so ad rows take the place of items instead of adding rows. Ad rows also request an
 * AdMob native ad and request a StartApp native ad only when that fails. A tap on any row raises
 * the static ClickCounter.count, stores the recipe id in SelectionState.newsId and opens
 * ActivityNewsDetail. On the second tap it starts an AdMob and a Unity interstitial load, on the
 * third it shows one of them before the detail screen opens, and on the eighth it resets the
 * count. The loaded AdMob interstitial is kept in a static field that is shared across adapter
 * instances.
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

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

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

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ui.styles.ClickCounter;

import app.recipe.Recipe;

import state.SelectionState;

public class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Length in milliseconds of the countdown during which the "load ads..." dialog stays up
     * before the AdMob interstitial is shown. Because it is public and static, a change applies to
     * every adapter instance.
     */
    public static int adWaitMillis = 1500;
    private final String logTag = "UnityAdsExample";
    /**
     * Used for string resources, the connectivity service, starting activities and the (Activity)
     * casts on the ad show calls, so it must be an Activity instance or those casts throw
     * ClassCastException.
     */
    private final Context context;
    /**
     * Raw list read by position and cast to Recipe in every bind and click handler. Each position,
     * ad positions included, must therefore hold a Recipe.
     */
    private final List items;
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder checks only typeNews and
     * typeHeading and gives every other code an AdViewHolder.
     */
    private final int typeAd = 3;
    private final int typeHeading = 1;
    private final int typeNews = 2;
    /**
     * Last AdMob interstitial reported as loaded, or null when none is ready. Null sends the third
     * tap to Unity instead. The field is static, so every adapter instance reads and clears the
     * same ad.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Last StartApp native ad taken from a response. It is instance-wide rather than per row, and
     * it keeps its previous value when a response holds no ads.
     */
    private NativeAdDetails nativeAdDetails = null;

    /**
     * Keeps the caller's list by reference, and getItemCount reads its size on each call.
     */
    public NewsListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Starts an asynchronous AdMob load. The result reaches only the static field through the
     * callback, so only a later tap can see it; onAdClick, onHeadingClick and onNewsClick call it
     * on the second tap.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("", loadAdError.getMessage());

                        // A failed load sets the field back to null, which makes the third-tap
                        // check take the Unity branch.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("", "onAdLoaded");

                    }
                });
    }

    /**
     * Starts an asynchronous Unity load for one of two placements read from string resources.
     * Passing true selects the same placement that the third tap later passes to UnityAds.show.
     * Both callbacks only log, so no state records whether the load succeeded.
     */
    private void loadUnityAd(boolean interstitial) {
        String placementId = interstitial ? context.getString(R.string.unityinter) : context.getString(R.string.rewordunity);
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

    /**
     * Caches the views of an lsv_item_news_list row. onBindViewHolder fills them and attaches the
     * tap listener to container.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public TextView categoryView;
        public LinearLayout container;
        public ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.news_title);
            imageView = itemView.findViewById(R.id.news_image);
            categoryView = itemView.findViewById(R.id.category_name);

            container = itemView.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Holds the same view ids, but from the heading_list layout. A separate class lets
     * onBindViewHolder cast according to the heading view type.
     */
    public static class HeadingViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public TextView categoryView;
        public LinearLayout container;
        public ImageView imageView;

        public HeadingViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.news_title);
            imageView = itemView.findViewById(R.id.news_image);
            categoryView = itemView.findViewById(R.id.category_name);

            container = itemView.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Caches both the AdMob TemplateView inside adsContainer and the StartApp image, title,
     * description and button inside backgroundView, all from include_to_display. The native-ad
     * callbacks in onBindViewHolder switch these two groups on or off.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView categoryView;
        public LinearLayout contentContainer;
        public LinearLayout clickContainer;
        public ImageView imageView;
        public LinearLayout adsContainer;
        TemplateView templateView;
        RelativeLayout backgroundView;
        ImageView startAppImage;
        TextView startAppTitle;
        TextView startAppDescription;
        Button startAppButton;

        public AdViewHolder(View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.my_template);
            adsContainer = itemView.findViewById(R.id.adsnative);
            titleView = itemView.findViewById(R.id.news_title);
            imageView = itemView.findViewById(R.id.news_image);
            categoryView = itemView.findViewById(R.id.category_name);
            clickContainer = itemView.findViewById(R.id.linearLayout);
            contentContainer = itemView.findViewById(R.id.linearLayout1);
            backgroundView = itemView.findViewById(R.id.bg_view);
            startAppImage = itemView.findViewById(R.id.startapp_native_image);
            startAppTitle = itemView.findViewById(R.id.startapp_native_title);
            startAppDescription = itemView.findViewById(R.id.startapp_native_description);
            startAppButton = itemView.findViewById(R.id.startapp_native_button);
            // A tap on the inner content container is forwarded to the row's root view through
            // performClick, so it is handled as a tap on itemView.
            contentContainer.setOnClickListener(v->onContainerClick(v));
        }

        private void onContainerClick(View v) {
            itemView.performClick();
        }
    }

    /**
     * Inflates a layout with attachToRoot set to false, because RecyclerView attaches the row
     * itself. Any type that is neither news nor heading falls through to the ad layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == typeNews) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_news_list, parent, false);
            viewHolder = new NewsViewHolder(view);
        } else if (viewType == typeHeading) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.heading_list, parent, false);
            viewHolder = new HeadingViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_to_display, parent, false);
             viewHolder = new AdViewHolder(view);
         }
        return viewHolder;
    }

    /**
     * Overwritten by every bind and every click. The click handlers fetch items.get(pos) again
     * instead of trusting the last bound value.
     */
    Recipe currentItem;

    @Override
    public int getItemCount() {
        // Counts list items only, because ad rows reuse item positions and do not add rows.
        return items.size();
    }

    /**
     * Position 0 is tested first, so 0 % 8 == 0 never makes it an ad. For example, online,
     * positions 0, 3, 8 and 16 yield heading, ad, ad and ad, while 5 yields news; offline, 3 and 8
     * yield news. Connectivity is checked again on every call.
     */
    @Override
    public int getItemViewType(int position) {
        int showAdAfter = 8;
        int recyclerViewItemType;

        // Ad rows sit at position 3 and every eighth position, only while online
        if (position == 0) {
             recyclerViewItemType = typeHeading;
        } else if (position == 3) {
             if (isNetworkAvailable()) {
                recyclerViewItemType = typeAd;
            } else {
                recyclerViewItemType = typeNews;
            }
        } else if (position % showAdAfter == 0) {

            if (isNetworkAvailable()) {
                 recyclerViewItemType = typeAd;
            } else {
                 recyclerViewItemType = typeNews;
            }

        } else {
             recyclerViewItemType = typeNews;
        }
        return recyclerViewItemType;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and the null check covers that
     * case before isConnected is called.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Branches on the holder's view type, which matches the type getItemViewType gave when the
     * holder was created. Each branch binds the Recipe at pos, and Picasso shows ic_thumbnail
     * until the image arrives.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder.getItemViewType() == typeHeading) {
            currentItem = (Recipe) items.get(pos);
            HeadingViewHolder newsViewHolder = (HeadingViewHolder) holder;
            newsViewHolder.titleView.setText(currentItem.getTitle());
            newsViewHolder.categoryView.setText(currentItem.getCategoryName());

            Picasso.get().load(currentItem.getImage()).placeholder(R.drawable.ic_thumbnail).into(newsViewHolder.imageView);

             // The lambda captures pos as it was at bind time, and the click handler looks the
             // item up again by that index.
             newsViewHolder.container.setOnClickListener((view) -> {
                onHeadingClick(pos, view);

            });
        } else if (holder.getItemViewType() == typeNews) {
            currentItem = (Recipe) items.get(pos);
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.titleView.setText(currentItem.getTitle());
            newsViewHolder.categoryView.setText(currentItem.getCategoryName());

            Picasso.get().load(currentItem.getImage()).placeholder(R.drawable.ic_thumbnail).into(newsViewHolder.imageView);

             newsViewHolder.container.setOnClickListener((view) -> {
                onNewsClick(pos, view);

            });
        } else  if (holder.getItemViewType() == typeAd) {
            currentItem = (Recipe) items.get(pos);
            AdViewHolder newsViewHolder = (AdViewHolder) holder;
            newsViewHolder.titleView.setText(currentItem.getTitle());
            newsViewHolder.categoryView.setText(currentItem.getCategoryName());

            Picasso.get().load(currentItem.getImage()).placeholder(R.drawable.ic_thumbnail).into(newsViewHolder.imageView);

             newsViewHolder.clickContainer.setOnClickListener((v) -> {
                onAdClick(pos, v);
            });

            // A new AdMob native request is built and sent every time an ad row is bound,
            // including rebinds after scrolling. Results come back asynchronously into the holder
            // captured here.
            AdLoader adLoader = new AdLoader.Builder(context,context.getString(R.string.admob_native))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The AdMob container becomes visible only on success. The failure
                            // callback below sets it back to GONE.
                            newsViewHolder.adsContainer.setVisibility(View.VISIBLE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                                    .build();

                            // Calling findViewById with the template's own id returns the template
                            // view itself, so this is the same object as
                            // newsViewHolder.templateView.
                            TemplateView template = newsViewHolder.templateView.findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Fall back to a StartApp native ad when AdMob has none; each row
                            // reads the ads of its own request.
                            newsViewHolder.adsContainer.setVisibility(View.GONE);
                            // Asks for a single native ad with automatic bitmap download, so
                            // getImageBitmap has an image to set when onReceiveAd runs.
                            StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                                    .setAdsNumber(1)
                                    .setAutoBitmapDownload(true)
                                    .setPrimaryImageSize(3);
                            AdEventListener adListener = new AdEventListener() {
                                @Override
                                public void onReceiveAd(Ad ad) {
                                    // Takes the first ad from the list only when the list is
                                    // non-empty. Otherwise nativeAdDetails keeps whatever an
                                    // earlier response stored.
                                    ArrayList<NativeAdDetails> nativeAd = startAppNativeAd.getNativeAds();
                                    if (nativeAd.size() > 0) {
                                        nativeAdDetails = nativeAd.get(0);
                                    }
                                    if (nativeAdDetails != null) {
                                        newsViewHolder.startAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                                        newsViewHolder.startAppTitle.setText(nativeAdDetails.getTitle());
                                        newsViewHolder.startAppDescription.setText(nativeAdDetails.getDescription());
                                        newsViewHolder.startAppButton.setText(nativeAdDetails.isApp() ? "Install" : "Open");
                                        // Registers the whole row view with StartApp, so the SDK
                                        // handles interaction on the full row.
                                        nativeAdDetails.registerViewForInteraction(newsViewHolder.itemView);
                                    }
                                    // The StartApp block is made visible once any response
                                    // arrives, and onFailedToReceiveAd hides it again.
                                    newsViewHolder.backgroundView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onFailedToReceiveAd(Ad ad) {
                                    newsViewHolder.backgroundView.setVisibility(View.GONE);
                                }
                            };
                            startAppNativeAd.loadAd(nativeAdPreferences, adListener);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Handles taps on ad rows. Integer.parseInt throws NumberFormatException when the recipe id is
     * not numeric, so ids must be numeric strings. The counter is static and shared with the
     * heading and news handlers, so a heading tap followed by an ad tap counts as 1 and then 2.
     */
    private void onAdClick(int pos, View view) {
        ClickCounter.count++;
        currentItem = (Recipe) items.get(pos);
        int recipeId = Integer.parseInt(currentItem.getId());
        Intent intent = new Intent(context, ActivityNewsDetail.class);
        intent.putExtra("POSITION", recipeId);
        SelectionState.newsId = currentItem.getId();


        // Second open preloads ads, third open shows one, eighth open restarts the count
        if (ClickCounter.count == 2) {
            loadInterstitialAd();
            loadUnityAd(true);
            context.startActivity(intent);
        } else if (ClickCounter.count == 3) {

            // AdMob is tried first. If the second tap's load has not completed or has failed, the
            // Unity placement is tried instead.
            if (interstitialAd != null) {
                // The ad found here is the one shown: a load that fails during the countdown
                // clears the field.
                InterstitialAd shownAd = interstitialAd;
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("load ads...");
                dialog.show();
                // With adWaitMillis at 1500 and a 1000 ms interval, onTick does nothing and
                // onFinish runs after about 1.5 s, dismisses the dialog and shows the ad.
                CountDownTimer c = new CountDownTimer(adWaitMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        shownAd.show((Activity) context);
                        // On the AdMob path the detail activity is started only from the dismissed
                        // or failed-to-show callbacks, so navigation waits until the ad closes.
                        shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                context.startActivity(intent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the shared field once the ad is shown means a later
                                // third tap needs a fresh load from another second tap.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                };
                c.start();
            } else {
                // On the Unity path, navigation happens when the ad completes or fails to show. On
                // failure a StartApp interstitial is also requested after the detail activity
                // starts.
                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.e(logTag, "onUnityAdsShowFailure: " + error + " - " + message);
                        context.startActivity(intent);
                        StartAppAd.showAd(context);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.v(logTag, "onUnityAdsShowStart: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.v(logTag, "onUnityAdsShowClick: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        context.startActivity(intent);
                        Log.v(logTag, "onUnityAdsShowComplete: " + placementId);
                    }
                });
            }
        } else if (ClickCounter.count == 8) {
            context.startActivity(intent);
            ClickCounter.count = 0;
        } else {
            context.startActivity(intent);
        }


    }

    /**
     * Handles taps on the heading row with the same counter steps as onAdClick. A change to the ad
     * flow has to be made in all three click handlers to keep them in step.
     */
    private void onHeadingClick(int pos, View view) {


        ClickCounter.count++;
        currentItem = (Recipe) items.get(pos);
        // Needs a numeric id for the same reason as in onAdClick. SelectionState.newsId keeps the
        // string form, while the intent carries the parsed int under "POSITION".
        int recipeId = Integer.parseInt(currentItem.getId());
        Intent intent = new Intent(context, ActivityNewsDetail.class);
        intent.putExtra("POSITION", recipeId);
        SelectionState.newsId = currentItem.getId();

        if (ClickCounter.count == 2) {
            loadInterstitialAd();
            loadUnityAd(true);
            context.startActivity(intent);
        } else if (ClickCounter.count == 3) {

            // Holding the ad in a local makes the timer show the instance found here even if the
            // shared field changes during the countdown.
            if (interstitialAd != null) {
                InterstitialAd shownAd = interstitialAd;
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("load ads...");
                dialog.show();
                CountDownTimer c = new CountDownTimer(adWaitMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        shownAd.show((Activity) context);
                        shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                context.startActivity(intent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                };
                c.start();
            } else {

                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.e(logTag, "onUnityAdsShowFailure: " + error + " - " + message);
                        context.startActivity(intent);
                        StartAppAd.showAd(context);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.v(logTag, "onUnityAdsShowStart: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.v(logTag, "onUnityAdsShowClick: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        context.startActivity(intent);
                        Log.v(logTag, "onUnityAdsShowComplete: " + placementId);
                    }
                });

            }
        } else if (ClickCounter.count == 8) {
            context.startActivity(intent);
            ClickCounter.count = 0;
        } else {
            context.startActivity(intent);
        }


    }

    /**
     * Handles taps on plain news rows with the same counter cycle and ad fallback order as the
     * other two handlers: AdMob first, then Unity, then StartApp when Unity fails to show.
     */
    private void onNewsClick(int pos, View view) {


        ClickCounter.count++;
        currentItem = (Recipe) items.get(pos);
        int recipeId = Integer.parseInt(currentItem.getId());
        Intent intent = new Intent(context, ActivityNewsDetail.class);
        intent.putExtra("POSITION", recipeId);
        SelectionState.newsId = currentItem.getId();
        // Count 2 preloads both networks and still opens the detail screen immediately.
        if (ClickCounter.count == 2) {
            loadInterstitialAd();
            loadUnityAd(true);
            context.startActivity(intent);
        } else if (ClickCounter.count == 3) {
            if (interstitialAd != null) {
                InterstitialAd shownAd = interstitialAd;
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("load ads...");
                dialog.show();
                CountDownTimer c = new CountDownTimer(adWaitMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                        // The ad is shown first and its full-screen callback is attached right
                        // after. The detail screen opens only once the ad is dismissed or fails to
                        // show.
                        shownAd.show((Activity) context);
                        shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                context.startActivity(intent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                };
                c.start();
            } else {
                UnityAds.show((Activity) context, context.getString(R.string.unityinter), new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        Log.e(logTag, "onUnityAdsShowFailure: " + error + " - " + message);
                        context.startActivity(intent);
                        StartAppAd.showAd(context);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                        Log.v(logTag, "onUnityAdsShowStart: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        Log.v(logTag, "onUnityAdsShowClick: " + placementId);
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        context.startActivity(intent);
                        Log.v(logTag, "onUnityAdsShowComplete: " + placementId);
                    }
                });

            }
        } else if (ClickCounter.count == 8) {
            // The eighth tap opens the detail screen with no ad and resets the shared counter for
            // every row type.
            context.startActivity(intent);
            ClickCounter.count = 0;
        } else {
            context.startActivity(intent);
        }
    }
}

/*
 * Fills AppOpenManager's two static fields. The application context is set once in onCreate, and
 * the latest resumed activity on each resume. The other lifecycle callbacks do nothing.
 */
package com.PelveVan.ice_cream_recipes_offline.appOpen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands AppOpenManager the context it loads with and the activity it shows in.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in Application.onCreate, which runs before any activity is created, so the context
        // is there before any activity could trigger a load.
        AppOpenManager.context = this;
        // Registers this object so that onActivityResumed is called for every activity of the app.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Replaced on every resume and never cleared, so it keeps the last resumed activity even
        // after that activity pauses or is destroyed.
        AppOpenManager.currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Sets up the whole process. On creation it registers itself for activity lifecycle callbacks,
 * sets up the Twitter and Facebook SDKs from string resources, and adds a process lifecycle
 * observer. It also keeps a video cache proxy that is built lazily, a static handle to itself that
 * is set during onCreate, and a static flag telling whether the main menu is the activity
 * currently resumed. attachBaseContext runs before onCreate, so multidex is installed before the
 * preference write that comes after it.
 */
package com.draroto;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.draroto.activities.MainMenuActivity;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.LocaleUtils;
import com.draroto.helpers.AppLifecycleListener;
import com.stalinani.R;

import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import org.jetbrains.annotations.NotNull;

public class IpacApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private HttpProxyCacheServer proxyCacheServer;
    private static IpacApplication instance;
    /**
     * Set true only when a MainMenuActivity resumes, and cleared on every pause, so it stays false
     * while any other activity is in front.
     */
    private static boolean mainMenuResumed;

    /**
     * Filled from resources in onCreate, and read by initTwitter, which therefore has to run after
     * they are assigned.
     */
    public static String twitterKey, twitterSecret;

    public static HttpProxyCacheServer getProxyCacheServer(Context context) {
        IpacApplication application = (IpacApplication) context.getApplicationContext();
        // Built on the first request and reused afterwards; the cast requires the context's
        // application object to be this class.
        return application.proxyCacheServer == null ? application.proxyCacheServer = application.createProxyCacheServer() : application.proxyCacheServer;
    }

    public static IpacApplication getInstance() {
        return instance;
    }

    private HttpProxyCacheServer createProxyCacheServer() {
        return new HttpProxyCacheServer.Builder(this).build();
    }

    public static boolean isMainMenuResumed() {
        return mainMenuResumed;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);

        // Writes false for the YouTube-visible flag on every process start, so a value stored by
        // an earlier process is not read as the current state.
        PrefsManager.getInstance().setBoolean(this, PrefsManager.youtubeActivityVisibleKey, false);
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        // A plain assignment rather than an OR, so resuming any other activity sets the flag back
        // to false.
        mainMenuResumed = activity instanceof MainMenuActivity;
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        mainMenuResumed = false;
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {

    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app's locale after each configuration change, such as a rotation or a
        // change to the system language.
        LocaleUtils.applyLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        twitterKey = getString(R.string.twitter_key);
        twitterSecret = getString(R.string.twitter_secret);

        // Must come after the two assignments above, because the auth config is built from the
        // static key and secret.
        initTwitter();

        // getInstance returns null until this line has run.
        instance=this;

        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        // The application id is set first so that the SDK starts with the id taken from resources.
        FacebookSdk.sdkInitialize(instance);
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    public void initTwitter() {
        TwitterAuthConfig authConfig = new TwitterAuthConfig(twitterKey, twitterSecret);
        TwitterConfig.Builder builder = new TwitterConfig.Builder(this);
        builder.logger(new DefaultLogger(3));
        builder.twitterAuthConfig(authConfig);
        // Debug mode is turned on together with the default logger set above.
        builder.debug(true);
        com.twitter.sdk.android.core.Twitter.initialize(builder.build());
    }
}

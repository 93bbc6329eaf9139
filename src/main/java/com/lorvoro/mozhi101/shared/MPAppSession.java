/*
 * Acts as the app's shared service locator: each getter builds its object on the first call,
 * stores it in a public field and returns that same object afterwards. Getters call one another to
 * build what they depend on. Analytics wraps FirebaseAnalytics, prefs wrap analytics, and the
 * extra holder wraps prefs. The preference store, sound player, ads provider, letter catalogue and
 * billing handler draw on these. Several getters call getInstallerInfo first so it exists before
 * the rest. onCreate builds none of them; each appears when its getter is first called.
 */
package com.lorvoro.mozhi101.shared;

import board.BoardLayout;

import billing.BillingClientBuilder;
import billing.DefaultBillingClient;
import billing.ServiceBillingClient;

import options.OptionHolder;

import store.Progress;

import app.library.ConfigWrapper;
import app.media.SoundPlayer;
import app.quiz.QuizFragment;

import install.InstallerInfo;

import android.app.Application;
import android.content.Context;

import app.hindi.AppHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;

public class MPAppSession extends Application {

    public final static int sessionFlag = 0;

    public SoundPlayer soundPlayer;
    /**
     * Despite the name, this holds the Progress purchase handler, not the DefaultBillingClient,
     * which sits in that handler's client field.
     */
    public Progress billingClient;
    public ConfigWrapper analyticsHolder;
    public ConfigWrapper prefsHolder;
    public AppHelper preferenceStore;
    public BoardLayout adsProvider;
    public AppHelper letterCatalogue;
    public InstallerInfo installerInfo;
    public ConfigWrapper extraHolder;

    /**
     * Makes the remote config ready before any screen reads a flag, as the library's start-up
     * provider does.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        QuizFragment.setUp(this);
    }

    /**
     * Builds the purchase handler once. It is a Progress with an empty token set and product map,
     * an event producer holding the context and analytics holder, and a billing client chosen by
     * the builder, and it is then connected. The field is assigned only after connect() returns,
     * so a failure anywhere above leaves it null and the next call starts over.
     */
    public final Progress getBillingClient() {
        if (billingClient == null) {
            getInstallerInfo();
            Context context = getApplicationContext();
            ConfigWrapper analyticsHolder = getAnalyticsHolder();
            Progress unverifiedPurchaseHandler = new Progress();
            unverifiedPurchaseHandler.purchaseTokens = new HashSet<>();
            unverifiedPurchaseHandler.productDetails = new HashMap<>();
            AppHelper fraudEventProducer = new AppHelper(12, false);
            fraudEventProducer.first = context;
            fraudEventProducer.second = analyticsHolder;
            unverifiedPurchaseHandler.eventProducer = fraudEventProducer;
            BillingClientBuilder billingClientBuilder = new BillingClientBuilder(context);
            billingClientBuilder.listener = unverifiedPurchaseHandler;
            billingClientBuilder.pendingPurchases = new OptionHolder(4);
            // Builds the billing client the way its builder does
            if (context == null) {
                // These repeat the builder's argument checks; listener and pending purchases are
                // set just above, so in practice only a null application context would trip them.
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (billingClientBuilder.listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (billingClientBuilder.pendingPurchases == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            DefaultBillingClient client;
            if (billingClientBuilder.listener != null) {
                OptionHolder pendingPurchases = billingClientBuilder.pendingPurchases;
                Progress listener = billingClientBuilder.listener;
                // isServiceClientEnabled picks between the service-backed client and the default
                // one; both get the same pending-purchase options, context and listener.
                client = billingClientBuilder.isServiceClientEnabled()
                        ? new ServiceBillingClient(pendingPurchases, context, listener)
                        : new DefaultBillingClient(pendingPurchases, context, listener);
            } else {
                OptionHolder pendingPurchases = billingClientBuilder.pendingPurchases;
                client = billingClientBuilder.isServiceClientEnabled()
                        ? new ServiceBillingClient(pendingPurchases, context)
                        : new DefaultBillingClient(pendingPurchases, context);
            }
            // The handler gets its client and analytics holder only after construction, so neither
            // is set before this point.
            unverifiedPurchaseHandler.client = client;
            unverifiedPurchaseHandler.analyticsHolder = analyticsHolder;
            unverifiedPurchaseHandler.connect();
            billingClient = unverifiedPurchaseHandler;
        }

        return billingClient;
    }

    public final ConfigWrapper getExtraHolder() {
        // Wraps the prefs holder, building it and analytics on the way if needed.
        if (extraHolder == null) {
            ConfigWrapper trackerHolder = getPrefsHolder();
            extraHolder = new ConfigWrapper(6, false);
            extraHolder.payload = trackerHolder;
        }
        return extraHolder;
    }

    /**
     * The ads provider gets the application context plus the prefs and analytics holders;
     * getInstallerInfo runs first only so that object exists.
     */
    public final BoardLayout getAdsProvider() {
        if (adsProvider == null) {
            getInstallerInfo();
            Context context = getApplicationContext();
            ConfigWrapper trackerHolder = getPrefsHolder();
            ConfigWrapper analyticsHolder = getAnalyticsHolder();
            adsProvider = new BoardLayout();
            adsProvider.context = context;
            adsProvider.prefsHolder = trackerHolder;
            adsProvider.analyticsHolder = analyticsHolder;
        }
        return adsProvider;
    }

    public final InstallerInfo getInstallerInfo() {
        if (installerInfo == null) {
            Context context = getApplicationContext();
            InstallerInfo info = new InstallerInfo(6);
            context.getPackageManager().getInstallerPackageName(context.getPackageName());
            installerInfo = info;
        }
        return installerInfo;
    }

    public final ConfigWrapper getAnalyticsHolder() {
        if (analyticsHolder == null) {
            getInstallerInfo();
            Context context = this.getApplicationContext();
            ConfigWrapper holder = new ConfigWrapper(8, false);
            // FirebaseAnalytics.getInstance returns one shared instance per process, so only the
            // wrapper is new here.
            holder.payload = FirebaseAnalytics.getInstance(context);
            analyticsHolder = holder;
        }
        return analyticsHolder;
    }

    public final ConfigWrapper getPrefsHolder() {
        if (prefsHolder == null) {
            getInstallerInfo();
            // Prefs wrap analytics, so the first call to this getter also builds the analytics
            // holder.
            ConfigWrapper analyticsHolder = getAnalyticsHolder();
            prefsHolder = new ConfigWrapper(7, false);
            prefsHolder.payload = analyticsHolder;
        }
        return prefsHolder;
    }

    public final AppHelper getPreferenceStore() {
        if (preferenceStore == null) {
            Context context = getApplicationContext();
            ConfigWrapper prefsHolder = getPrefsHolder();
            AppHelper config = new AppHelper(10, false);
            config.first = context;
            config.second = prefsHolder;
            // AppHelper.prefsName is static and written only once, with the first context's package
            // name.
            if (AppHelper.prefsName == null) {
                AppHelper.prefsName = context.getPackageName();
            }
            preferenceStore = config;
        }

        return preferenceStore;
    }

    public final SoundPlayer getSoundPlayer() {
        if (soundPlayer == null) {
            // The arguments run left to right: prefs first, which also builds analytics, then the
            // preference store.
            soundPlayer = new SoundPlayer(getApplicationContext(), getPrefsHolder(), getPreferenceStore(), getAnalyticsHolder());
        }
        return soundPlayer;
    }

    public final AppHelper getLetterCatalogue() {
        if (letterCatalogue == null) {
            Context context = this.getApplicationContext();
            ConfigWrapper analyticsHolder = getAnalyticsHolder();
            // Called only so the prefs holder exists before the catalogue; its result is not kept.
            getPrefsHolder();
            AppHelper catalogue = new AppHelper(9, false);
            // The catalogue object keeps the analytics holder and a fresh OptionHolder, not the
            // context.
            catalogue.first = analyticsHolder;
            catalogue.second = new OptionHolder(8);
            try {
                // loadCatalogue runs only while AppHelper.catalogue is null. A JSONException is just
                // printed, and the catalogue is cached anyway, so later calls do not run it again.
                if (AppHelper.catalogue == null) {
                    AppHelper.loadCatalogue(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            letterCatalogue = catalogue;
        }

        return letterCatalogue;
    }

}

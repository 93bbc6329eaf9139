/*
 * Main screen host that sets up the app on creation and schedules a reminder on each resume.
 * onCreate ties a session helper to the application, rewrites a few stored preferences, and
 * registers remote-config defaults. It then starts a config fetch, applies analytics collection
 * and consent from config flags, logs a launch event and adds the main fragment. onResume reads
 * the same remote config to cancel a shown notification and to set an inactivity alarm. The alarm
 * delay comes from the active config, then the defaults, then a fallback. onResume depends on
 * sessionState, which only onCreate assigns.
 */
package com.lorvoro.mozhi101;

import app.callbacks.TaskStep;
import app.concurrent.InlineExecutor;
import app.configstore.ConfigCache;
import app.configstore.ConfigSnapshot;
import app.configstore.ConfigValueReader;
import app.configstore.FetchHandler;
import app.configstore.FetchMetadata;
import app.configstore.SnapshotBuilder;
import app.consent.ConsentKind;
import app.consent.ConsentState;
import app.fetch.FetchTask;
import app.library.ConfigWrapper;
import app.listeners.CompletionListener;
import app.pending.PendingTask;
import app.quiz.QuizFragment;
import app.remoteconfig.ConfigSettings;
import app.remoteconfig.MozhiRemoteConfig;
import app.remoteconfig.RemoteConfigContinuation;
import app.remoteconfig.RemoteConfigTask;
import app.screens.MainFragment;
import app.tasks.TaskUtils;
import app.util.AppUtils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.util.Log;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.hindi.HostActivity;
import app.hindi.PlainHashMap;

import com.lorvoro.mozhi101.services.AlarmReceiver;
import com.lorvoro.mozhi101.shared.MPAppSession;
import app.hindi.AppHelper;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConsentTask;
import com.google.android.gms.internal.measurement.SetCollectionEnabledTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends HostActivity {
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000), used to turn the inactivity day count into an
     * alarm delay.
     */
    private static final long MILLIS_DAY = 86400000L;

    /**
     * Holds the application as second and this activity as first; onResume reads both back, so it
     * must not run before onCreate assigns this.
     */
    public AppHelper sessionState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QuizFragment.setUp(getApplicationContext());
        // Read before any setup so the launch logging below can add an extra event for launches
        // that came from the local notification.
        final boolean srcLocalNotification = getIntent().getBooleanExtra("src_loc_notif", false);

        // region Session Init
        AppHelper state = new AppHelper(27, false);
        final MPAppSession appSession = (MPAppSession) getApplication();
        state.second = appSession;
        state.first = this;
        sessionState = state;
        appSession.getBillingClient();
        AppHelper preferenceStore = appSession.getPreferenceStore();
        String difficulty = AppUtils.difficultyName(1);
        // The difficulty is overwritten with the level-1 name on every creation, and commit()
        // blocks until the write finishes.
        SharedPreferences.Editor editor = ((Context) preferenceStore.first).getSharedPreferences(AppHelper.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("store_key_difficulty", difficulty);
        editor.commit();

        ConfigWrapper soundConfig = (ConfigWrapper) preferenceStore.second;
        // These flag reads run before this method registers the defaults and starts the fetch
        // further down. The completion sound is forced to "Yes" when the reset flag is on or when
        // the stored setting reports it disabled.
        if (MozhiRemoteConfig.getInstance().getBoolean("set_comp_sound_reset_start")
                || !soundConfig.isCompSoundSettingEnabled())
            preferenceStore.putPreference("store_key_completion_sound_enabled", "Yes");
        if (MozhiRemoteConfig.getInstance().getBoolean("set_rep_pro_reset_start")) {
            // Only when its reset flag is on is the stored value replaced, by "Yes" or "No" from
            // the companion flag; otherwise the user's value is kept.
            preferenceStore.putPreference("store_key_rep_pro",
                    MozhiRemoteConfig.getInstance().getBoolean("set_rep_pro_reset_will_enable") ? "Yes" : "No");
        }

        ConfigWrapper remoteConfig = appSession.getPrefsHolder();

        // Remote config settings: fetch at most every 12 hours
        MozhiRemoteConfig config = MozhiRemoteConfig.getInstance();
        ConfigSettings requestedSettings = new ConfigSettings();
        requestedSettings.minimumFetchIntervalInSeconds = 43200L;
        // A second settings object takes the copied interval, and only this copy is handed to the
        // task that applies it on the config executor.
        ConfigSettings settings = new ConfigSettings();
        settings.minimumFetchIntervalInSeconds = requestedSettings.minimumFetchIntervalInSeconds;
        Executor configExecutor = config.executor;
        TaskUtils.call(configExecutor, new RemoteConfigTask(config, 0, settings));

        // Remote config defaults
        PlainHashMap defaults = new PlainHashMap();
        defaults.put("review_request_enabled", Boolean.TRUE);
        defaults.put("draw_screenshot_disabled", Boolean.TRUE);
        defaults.put("in_app_update_enabled", Boolean.TRUE);
        defaults.put("set_comp_sound_setting_enabled", Boolean.TRUE);
        defaults.put("set_comp_sound_reset_start", Boolean.TRUE);
        defaults.put("set_rep_pro_reset_start", Boolean.TRUE);
        defaults.put("set_rep_pro_reset_will_enable", Boolean.TRUE);
        defaults.put("fa_ac_disable", Boolean.FALSE);
        defaults.put("fa_as_disable", Boolean.FALSE);
        defaults.put("fa_ad_s_enabled", Boolean.FALSE);
        defaults.put("info_disabled", Boolean.FALSE);
        defaults.put("draw_ss_disabled", Boolean.FALSE);
        defaults.put("a_iap_pack_img", Boolean.TRUE);
        defaults.put("iap_uit_t_enabled", Boolean.TRUE);
        defaults.put("noti_perm_enabled", Boolean.TRUE);
        defaults.put("l_notif_inac_days", 7L);
        defaults.put("l_notif_cos", Boolean.TRUE);
        defaults.put("l_notif", Boolean.TRUE);
        defaults.put("a_fe_rtl", Boolean.TRUE);
        defaults.put("a_rm_fr_ca_ia", Boolean.TRUE);
        defaults.put("a_fv_co_le_me", Boolean.TRUE);
        defaults.put("a_ia_alnu_co", Boolean.TRUE);
        defaults.put("a_let_qz", Boolean.TRUE);
        defaults.put("a_hap_en", Boolean.TRUE);
        defaults.put("a_lar_sc_fi", Boolean.TRUE);
        defaults.put("a_qz_w_ac_fi", Boolean.TRUE);
        defaults.put("aud_pl_fi", Boolean.TRUE);
        HashMap<String, String> stringDefaults = new HashMap<>();
        // Each default becomes a string: byte arrays are decoded with the platform charset and
        // everything else uses toString. For example, Boolean.TRUE becomes "true" and 7L becomes
        // "7".
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put((String) entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put((String) entry.getKey(), value.toString());
        }
        try {
            SnapshotBuilder builder = ConfigSnapshot.newBuilder();
            // The JSON object is built from the string map, so numbers are stored as strings such
            // as "7". onResume reads these back with getLong, which parses them.
            builder.configs = new JSONObject(stringDefaults);
            ConfigSnapshot defaultsSnapshot = builder.build();
            // Defaults go into the defaults cache, which onResume falls back to when the active
            // config lacks a key.
            config.defaultsCache.put(defaultsSnapshot).onSuccessTask(InlineExecutor.INSTANCE, new TaskStep(10));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // When the map cannot be converted, the error is logged, the defaults cache is left
            // unchanged and the returned task is dropped.
            TaskUtils.forResult(null);
        }

        // Fetch remote config values
        FetchHandler fetchHandler = config.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;
        // Uses the interval stored in the fetch metadata, or the handler's default when none was
        // saved yet.
        long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS);
        // Copying the custom headers lets the fetch-type header be added without changing the
        // handler's own map.
        HashMap<String, String> headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask cacheTask = fetchHandler.cache.get();
        FetchTask fetchTask = new FetchTask(fetchHandler, minimumFetchInterval, headers);
        // Reads the cache, then fetches on the fetch executor with the interval and headers. Two
        // success steps follow, the second on the config executor. The completion listener
        // receives the prefs holder.
        cacheTask.continueWithTask(fetchHandler.executor, fetchTask)
                .onSuccessTask(InlineExecutor.INSTANCE, new TaskStep(11))
                .onSuccessTask(configExecutor, new RemoteConfigContinuation(config))
                .addOnCompleteListener(new CompletionListener(7, remoteConfig));

        // endregion

        // region Session Event Logging
        ConfigWrapper analyticsHolder = appSession.getAnalyticsHolder();
        appSession.getPrefsHolder();
        boolean collectionDisabled = MozhiRemoteConfig.getInstance().getBoolean("fa_ac_disable");
        FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsHolder.payload;
        // The analytics instance comes from the session's holder and is reused below for the
        // consent update.
        if (collectionDisabled) {
            MeasurementClient measurement = analytics.client;
            measurement.execute(new SetCollectionEnabledTask(measurement, Boolean.TRUE));
        }

        // Consent settings driven by remote config
        EnumMap<ConsentKind, ConsentState> consent = new EnumMap<>(ConsentKind.class);
        // Only the two flag-driven kinds can be set here, each added only when its flag is true.
        if (MozhiRemoteConfig.getInstance().getBoolean("fa_as_disable")) {
            consent.put(ConsentKind.ANALYTICS_STORAGE, ConsentState.DENIED);
        }
        if (MozhiRemoteConfig.getInstance().getBoolean("fa_ad_s_enabled")) {
            consent.put(ConsentKind.AD_STORAGE, ConsentState.GRANTED);
        }
        // Consent is sent only when at least one flag added an entry, so with both flags off no
        // consent call is made.
        if (!consent.isEmpty()) {
            Bundle consentBundle = new Bundle();
            ConsentState adStorage = consent.get(ConsentKind.AD_STORAGE);
            if (adStorage != null) {
                int ordinal = adStorage.ordinal();
                // The string chosen depends on the enum's declaration order: ordinal 0 writes
                // "granted", ordinal 1 writes "denied" and any other ordinal adds no key. The same
                // rule is used for each kind below.
                if (ordinal == 0) {
                    consentBundle.putString("ad_storage", "granted");
                } else if (ordinal == 1) {
                    consentBundle.putString("ad_storage", "denied");
                }
            }
            ConsentState analyticsStorage = consent.get(ConsentKind.ANALYTICS_STORAGE);
            if (analyticsStorage != null) {
                int ordinal = analyticsStorage.ordinal();
                if (ordinal == 0) {
                    consentBundle.putString("analytics_storage", "granted");
                } else if (ordinal == 1) {
                    consentBundle.putString("analytics_storage", "denied");
                }
            }
            ConsentState adUserData = consent.get(ConsentKind.AD_USER_DATA);
            if (adUserData != null) {
                int ordinal = adUserData.ordinal();
                if (ordinal == 0) {
                    consentBundle.putString("ad_user_data", "granted");
                } else if (ordinal == 1) {
                    consentBundle.putString("ad_user_data", "denied");
                }
            }
            ConsentState adPersonalization = consent.get(ConsentKind.AD_PERSONALIZATION);
            if (adPersonalization != null) {
                int ordinal = adPersonalization.ordinal();
                if (ordinal == 0) {
                    consentBundle.putString("ad_personalization", "granted");
                } else if (ordinal == 1) {
                    consentBundle.putString("ad_personalization", "denied");
                }
            }
            MeasurementClient measurement = analytics.client;
            // The bundle only has keys for kinds present in the map, so kinds left out are not
            // sent.
            measurement.execute(new SetConsentTask(measurement, consentBundle, 1));
        }

        // "y" when the default locale lays text out right to left, else "n"; it is sent as the rtl
        // parameter of the launch event.
        String isRTLVal = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL ? "y" : "n";
        ConfigWrapper eventLogger = appSession.getAnalyticsHolder();
        eventLogger.logEventWithParams("m_launch", AppUtils.paramsOf("rtl", isRTLVal));

        if (srcLocalNotification) eventLogger.logEvent("m_notif_l");
        // endregion

        // region Preferences Init
        appSession.getAdsProvider().attach(this);
        // endregion

        // region UI Init
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList backStack = fragmentManager.backStack;
        // A null back stack counts as empty. When entries exist, the id of the oldest record is
        // passed to popBackStack.
        if ((backStack != null ? backStack.size() : 0) > 0) {
            fragmentManager.popBackStack(((BackStackRecord) fragmentManager.backStack.get(0)).id);
        }
        // A restored main fragment is not added again, so only one copy sits in the container.
        if (savedInstanceState == null) {
            // Builds the add transaction by hand: op code 1 with no tag puts the fragment in
            // frag_container, and the false argument keeps the state-loss check on.
            FragmentManager hostManager = getSupportFragmentManager();
            BackStackRecord backStackRecord = new BackStackRecord(hostManager);
            MainFragment mainFragment = new MainFragment();
            backStackRecord.doAddOp(R.id.frag_container, mainFragment, null, 1);
            backStackRecord.commitInternal(false);
        }

        // endregion
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both values were set in onCreate; the cast matches the application type stored there.
        MPAppSession application = (MPAppSession) sessionState.second;
        application.getPrefsHolder();
        ConfigWrapper eventLogger = application.getAnalyticsHolder();

        // Firebase Event Logging
        boolean cancelOnStart = MozhiRemoteConfig.getInstance().getBoolean("l_notif_cos");
        Context activity = (MainActivity) sessionState.first;
        // With the flag on, any shown notification with this id is removed each time the screen
        // resumes, and the cancel is logged.
        if (cancelOnStart) {
            eventLogger.logEvent("l_notif_c");
            NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.cancel(1989);
        }
        if (MozhiRemoteConfig.getInstance().getBoolean("l_notif")) {
            eventLogger.logEvent("l_notif_s");
            Context sysCtxt = activity.getApplicationContext();
            // FLAG_CANCEL_CURRENT replaces an earlier pending intent with the same request code.
            // Setting the alarm again with it moves the reminder forward on every resume.
            PendingIntent pi = PendingIntent.getBroadcast(sysCtxt, 1995,
                    new Intent(sysCtxt, AlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            application.getPrefsHolder();

            // Inactivity days: active config first, then defaults, else 0
            ConfigValueReader reader = MozhiRemoteConfig.getInstance().valueReader;
            ConfigCache activeCache = reader.activeCache;
            ConfigSnapshot active = activeCache.getCached();
            Long defaultValue = null;
            Long activeValue;
            // A missing active snapshot or a key that cannot be read as a long both give null, so
            // the defaults are tried next.
            if (active != null) {
                try {
                    activeValue = active.values.getLong("l_notif_inac_days");
                } catch (JSONException e) {
                    activeValue = null;
                }
            } else {
                activeValue = null;
            }
            long inactiveDays;
            if (activeValue != null) {
                // The read is reported against the active snapshot only when the value actually
                // came from it.
                reader.onValueRead("l_notif_inac_days", activeCache.getCached());
                inactiveDays = activeValue;
            } else {
                ConfigSnapshot defaultsSnapshot = reader.defaultsCache.getCached();
                if (defaultsSnapshot != null) {
                    try {
                        defaultValue = defaultsSnapshot.values.getLong("l_notif_inac_days");
                    } catch (JSONException e) {
                        // value not present in the defaults either
                    }
                }
                // Neither source having the key is logged as a missing Long and the value becomes
                // 0, which the clamp below turns into 7.
                if (defaultValue != null) {
                    inactiveDays = defaultValue;
                } else {
                    ConfigValueReader.logMissing("l_notif_inac_days", "Long");
                    inactiveDays = 0L;
                }
            }
            // Counts of 1 or less become 7, so 0 or 1 gives 7 days. A count of 3 stays 3, which
            // makes a delay of 3 × 86400000 = 259200000 ms.
            long days = inactiveDays <= 1L ? 7L : inactiveDays;

            ((AlarmManager) sysCtxt.getSystemService(Context.ALARM_SERVICE))
                    .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (days * MILLIS_DAY), pi);
        }
    }
}

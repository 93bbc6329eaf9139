/*
 * Owns the app-wide remote config, one instance per application, made by initialize and read
 * through getInstance. The constructor wires three file caches (active, fetched and defaults) and
 * the fetch metadata onto one main-thread executor. The fetched cache goes to the fetch handler.
 * Values are read from the active cache, with the defaults as fallback. activate copies the
 * fetched snapshot into the active cache when its fetch time differs.
 */
package app.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.concurrent.InlineExecutor;
import app.configstore.ConfigCache;
import app.configstore.ConfigSnapshot;
import app.configstore.ConfigValueReader;
import app.configstore.FetchHandler;
import app.configstore.FetchMetadata;
import app.pending.PendingTask;
import app.tasks.TaskUtils;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * The app's remote config: defaults, the last fetched values and the active (activated) values,
 * each kept in a file in the app's files dir, and the flags read from them.
 */
public final class MozhiRemoteConfig {
    public static final String ACTIVE_FILE = "remote_config_active.json";
    public static final String FETCHED_FILE = "remote_config_fetched.json";
    public static final String DEFAULTS_FILE = "remote_config_defaults.json";
    public static final String METADATA_PREFS = "remote_config_metadata";

    /**
     * Guarded by the class lock through the two synchronized static methods.
     */
    private static MozhiRemoteConfig instance;

    public final Context context;
    // Runs the config steps one after another on the main thread, after the work in hand.
    public final Executor executor;
    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;
    public final FetchHandler fetchHandler;
    public final ConfigValueReader valueReader;

    private MozhiRemoteConfig(Context context) {
        this.context = context;
        // Handler.post serves as Executor.execute, so every step given to this executor is queued
        // on the main looper, even one submitted from the main thread.
        executor = new Handler(Looper.getMainLooper())::post;
        File dir = context.getFilesDir();
        activeCache = new ConfigCache(executor, new File(dir, ACTIVE_FILE));
        defaultsCache = new ConfigCache(executor, new File(dir, DEFAULTS_FILE));
        ConfigCache fetchedCache = new ConfigCache(executor, new File(dir, FETCHED_FILE));
        FetchMetadata metadata = new FetchMetadata(context.getSharedPreferences(METADATA_PREFS, Context.MODE_PRIVATE));
        fetchHandler = new FetchHandler(executor, fetchedCache, metadata, new RemoteConfigServer(context));
        valueReader = new ConfigValueReader(activeCache, defaultsCache);
    }

    /**
     * Makes the remote config of the context's application; a second call for the same
     * application keeps the one there is.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        // This compares object identity: a different application context object replaces the
        // instance together with all its caches.
        if (instance == null || instance.context != app) {
            instance = new MozhiRemoteConfig(app);
        }
    }

    /** The remote config made by initialize (QuizFragment.setUp), which must have run. */
    public static synchronized MozhiRemoteConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The remote config is not set up: call QuizFragment.setUp(context) first.");
        }
        return instance;
    }

    /** The active value of key, else its default, else false. */
    public boolean getBoolean(String key) {
        return valueReader.getBoolean(key);
    }

    /**
     * Makes the last fetched values the active ones, when they are newer than the active ones;
     * the task gets true when it did.
     */
    public PendingTask activate() {
        ConfigSnapshot fetched = fetchHandler.cache.getCached();
        ConfigSnapshot active = activeCache.getCached();
        // Equal fetch times count as the same snapshot. Fetched at 1000 and active at 1000 gives
        // false without writing, while a null active with fetched at 1000 goes on to put. A
        // missing fetched snapshot also gives false.
        if (fetched == null || (active != null && active.fetchTime == fetched.fetchTime)) {
            return TaskUtils.forResult(Boolean.FALSE);
        }
        // The put's own result is dropped. If the put fails, onSuccessTask fails the returned task
        // with the put's exception instead of giving true.
        return activeCache.put(fetched).onSuccessTask(InlineExecutor.INSTANCE, stored -> TaskUtils.forResult(Boolean.TRUE));
    }
}

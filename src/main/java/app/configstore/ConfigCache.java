/*
 * Guards one in-memory snapshot with this object's lock and backs it with a JSON file. get and put
 * return tasks from TaskUtils.call on the executor, while getCached is the synchronous path both
 * rely on. The first getCached reads the file; later calls return memory.
 */
package app.configstore;

import app.pending.PendingTask;
import app.tasks.TaskUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * Keeps one ConfigSnapshot in memory and in a file, so a later start reads what an earlier one
 * stored. The file holds {"configs": {...}, "fetch_time": millis}.
 */
public final class ConfigCache {
    public final Executor executor;
    public final File file;

    private ConfigSnapshot cached;
    /**
     * Tells "not yet read" apart from "read and found empty", so a missing file is looked up only
     * once.
     */
    private boolean loaded;

    public ConfigCache(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** The stored snapshot (null when none), read on the executor. */
    public PendingTask get() {
        return TaskUtils.call(executor, this::getCached);
    }

    /** Keeps the snapshot at once and writes it to the file on the executor; the task gets the snapshot. */
    public PendingTask put(ConfigSnapshot snapshot) {
        // Memory is updated before the write is queued. A getCached right after put therefore sees
        // the new snapshot even while the file is still being written.
        synchronized (this) {
            cached = snapshot;
            loaded = true;
        }
        return TaskUtils.call(executor, () -> {
            // A write error is thrown inside the callable on the executor, never from put itself;
            // memory already holds the snapshot by then.
            write(snapshot);
            return snapshot;
        });
    }

    /** The stored snapshot, read from the file the first time; null when there is none. */
    public synchronized ConfigSnapshot getCached() {
        if (!loaded) {
            cached = read();
            loaded = true;
        }
        return cached;
    }

    private ConfigSnapshot read() {
        if (!file.exists()) {
            return null;
        }
        try {
            JSONObject stored = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // A stored object without fetch_time reads its time as 0. One without configs throws
            // JSONException and so counts as no snapshot.
            return new ConfigSnapshot(stored.getJSONObject("configs"), stored.optLong("fetch_time"));
        } catch (IOException | JSONException e) {
            // An unreadable file counts as no snapshot.
            return null;
        }
    }

    private void write(ConfigSnapshot snapshot) throws IOException, JSONException {
        JSONObject stored = new JSONObject();
        stored.put("configs", snapshot.values);
        stored.put("fetch_time", snapshot.fetchTime);
        // FileOutputStream replaces the file's previous contents, and try-with-resources closes
        // the stream even if write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}

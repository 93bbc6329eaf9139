/*
 * Stand-in for the Firebase Remote Config server: a fetch answers with the JSON object of values
 * (key to string value) in the file FILE_NAME of the app's files dir, which a run may write.
 * No file or text that is not a JSON object makes the fetch fail.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class RemoteConfigServer {
    public static final String FILE_NAME = "remote_config_server.json";

    public final Context context;

    public RemoteConfigServer(Context context) {
        this.context = context;
    }

    /** The values the server holds; the headers are those of the request, the same for any. */
    public JSONObject fetch(Map<String, String> headers) throws IOException, JSONException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            throw new FileNotFoundException("The remote config server has no values: " + file);
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}

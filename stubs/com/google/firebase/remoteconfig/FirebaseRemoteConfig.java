// Stand-in for Firebase Remote Config. Its "server" is a JSON file: stubs/remote_config.json under the working
// directory, or the file named by the system property "remote.config.file" (a test may point it elsewhere).
// Each top-level key is a parameter; a value that is an object or array is handed out as its JSON text.
// fetchAndActivate reads the file; getString(key) answers from the activated values ("" when absent).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private JSONObject fetched;
    private JSONObject active = new JSONObject();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are ignored here; in Remote Config the minimum fetch interval throttles
        // fetches.
        return new Task<>(true);
    }

    public Task<Boolean> fetchAndActivate() {
        File file = new File(System.getProperty("remote.config.file", "stubs/remote_config.json"));
        try {
            fetched = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new Task<>(false);
        }
        return activate();
    }

    /** Activates the last fetched values. */
    public Task<Boolean> activate() {
        if (fetched != null) {
            active = fetched;
            fetched = null;
        }
        return new Task<>(true);
    }

    /** The activated value of a parameter, "" when absent. */
    public String getString(String key) {
        Object value = active.opt(key);
        return value == null ? "" : value.toString();
    }
}

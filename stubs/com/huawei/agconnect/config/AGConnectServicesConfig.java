/*
 * Stand-in for Huawei HMS (AGConnect config), which no registry here serves: not the real service.
 * Only the members this project calls, plus the state a test may set.
 */
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The app's one config: values under "a/b" paths, overlaid from a JSON stream. */
public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();
    private final Map<String, String> values = new HashMap<>();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public void overlayWith(LazyInputStream lazy) {
        try (InputStream in = lazy.open()) {
            if (in == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            flatten("", new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
        } catch (IOException | JSONException e) {
            Log.e("AGConnect", "overlay failed: " + e.getMessage());
        }
    }

    public String getString(String path) {
        return values.get(path);
    }

    private void flatten(String prefix, JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof JSONObject) {
                flatten(prefix + key + "/", (JSONObject) value);
            } else {
                values.put(prefix + key, String.valueOf(value));
            }
        }
    }
}

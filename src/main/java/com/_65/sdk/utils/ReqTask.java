/*
 * One-shot POST of a form built from the map. It runs on AsyncTask's background thread and hands
 * the answer to the delegate in onPostExecute on the main thread. A caller builds it with the
 * delegate, the fields and the URL, then calls execute(). The finally block disconnects any
 * connection that was opened, whichever way doInBackground ends.
 */
package com._65.sdk.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts the map as form fields off the main thread; the answer, or "" when none came, goes to
 * the delegate on the main thread.
 */
public class ReqTask extends AsyncTask<Void, Void, String> {
    private final AsynTaskDelegate delegate;
    private final Map<String, String> params;
    private final String url;

    public ReqTask(AsynTaskDelegate delegate, Map<String, String> params, String url) {
        this.delegate = delegate;
        this.params = params;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value leaves the field out entirely rather than sending it empty, so
                // {a=1, b=null} posts "a=1".
                if (entry.getValue() == null) {
                    continue;
                }
                // A separator goes before every pair except the first. The map's iteration order
                // sets the field order, and for a HashMap that order is unspecified.
                if (form.length() > 0) {
                    form.append('&');
                }
                // Keys and values are percent-encoded as UTF-8, and spaces become "+".
                form.append(URLEncoder.encode(entry.getKey(), "utf-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "utf-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Ten-second limits on connecting and on each read, so a backend that does not answer
            // ends in the catch instead of blocking the thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For HTTP statuses of 400 and above, getInputStream throws, so those answers also
            // become "".
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                in.transferTo(answer);
                return answer.toString("utf-8");
            }
        } catch (IOException e) {
            Log.e("ReqTask", url + " failed: " + e.getMessage());
            // The empty string, not null, marks a failure. Every delegate receives it and must
            // cope with it.
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        delegate.execute(result);
    }
}

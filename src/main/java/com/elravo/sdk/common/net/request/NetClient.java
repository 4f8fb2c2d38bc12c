/*
 * Sends a NetRequest over HttpURLConnection and reads the whole answer as UTF-8 text. enqueue runs
 * execute on the worker pool and passes the result to the callback on that worker thread, or
 * passes the IOException wrapped in a NetError.
 */
package com.elravo.sdk.common.net.request;

import com.elravo.sdk.util.ThreadUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A small HTTP client: a call runs on the SDK worker pool and answers its callback once. */
public class NetClient {
    public Call newCall(NetRequest request) {
        return new Call(request);
    }

    public static class Call {
        private final NetRequest request;

        Call(NetRequest request) {
            this.request = request;
        }

        public void enqueue(final NetCallback callback) {
            ThreadUtil.runOnWorker(() -> {
                NetResponse response;
                try {
                    // Any HTTP status, 404 and 500 included, comes back as a response; only an
                    // IOException reaches onFailure.
                    response = execute();
                } catch (IOException e) {
                    callback.onFailure(request, new NetError(e));
                    return;
                }
                callback.onResponse(response);
            });
        }

        private NetResponse execute() throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                // Connecting and reading each wait at most 10 seconds before failing with an
                // IOException.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod(request.method);
                // Only a non-null body makes the call send output, as UTF-8 JSON; a request with a
                // null body sends none.
                if (request.body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(request.body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                // Codes of 400 and up carry their text in the error stream, which can be null; in
                // that case the body is an empty string.
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream is = in) {
                        byte[] b = new byte[4096];
                        for (int n; (n = is.read(b)) > 0; ) {
                            buf.write(b, 0, n);
                        }
                    }
                }
                return new NetResponse(code, buf.toString("UTF-8"), request);
            } finally {
                // Disconnecting in finally frees the connection on both the returning and the
                // throwing path.
                conn.disconnect();
            }
        }
    }
}

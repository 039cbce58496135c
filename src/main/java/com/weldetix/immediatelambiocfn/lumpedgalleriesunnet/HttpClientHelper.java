/*
 * Performs one blocking HTTP request with HttpURLConnection and turns the outcome into an
 * HttpResponse. request configures and opens the connection and writes an optional UTF-8 body. It
 * then hands off to readResponse, which reads the success or error stream through readStream. A
 * failure before reading gives status -2 through failResponse, and a failure while reading gives
 * -1; otherwise statusCode holds the HTTP code.
 */
package com.weldetix.immediatelambiocfn.lumpedgalleriesunnet;

import android.text.TextUtils;

import com.weldetix.hasvirtuous.BufferStore;
import com.weldetix.hasvirtuous.TokenStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public class HttpClientHelper {

    /**
     * Connect and read timeouts, each 10 seconds, applied to every request.
     */
    private int connectTimeoutMs = 10 * 1000;
    private float unusedFloat = -9217.0F;
    private int readTimeoutMs = 10 * 1000;
    private String tag = "fabrsyihzteodg";

    public HttpResponse request(String url, String method, String contentType, String body, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            URL realUrl = new URL(url);
            conn = (HttpURLConnection) realUrl.openConnection();
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            conn.setRequestMethod(method);
            conn.setDoInput(true);
            // A GET with output enabled would be sent as a POST.
            conn.setDoOutput(!"GET".equals(method));
            conn.setUseCaches(false);
            if (!TextUtils.isEmpty(contentType)) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            // Headers are set after Content-Type, so a "Content-Type" key in the map replaces the
            // contentType argument; a null or empty map adds nothing.
            if (null != headers && headers.size() > 0) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }
            conn.connect();

            // The body is sent as UTF-8 only when it is non-empty and the method is not GET. A null
            // or empty body writes nothing.
            if (conn.getDoOutput() && !TextUtils.isEmpty(body)) {
                OutputStream out = conn.getOutputStream();
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                bw.write(body);
                bw.close();
            }

            // readResponse catches its own read errors, so the catch below only sees failures from
            // URL parsing, connecting or writing the body.
            return readResponse(conn);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any such failure, a malformed URL included, becomes status -2 with the exception
            // message as the body.
            return failResponse(conn, e);
        }
    }

    private HttpResponse readResponse(HttpURLConnection conn) {
        HttpResponse response = new HttpResponse();
        if (null == conn) {
            return null;
        }

        try {
            // getResponseCode waits for the server's reply. Only exactly 200 counts as success, so
            // 201 or 204 take the error-stream path, where a null error stream gives an empty
            // body.
            response.statusCode = conn.getResponseCode();
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                // 读取流
                InputStream is = conn.getInputStream();
                response.body = readStream(is);
                response.statusCode = HttpURLConnection.HTTP_OK;
            } else {
                InputStream is = conn.getErrorStream();
                response.body = readStream(is);
            }
        } catch (Throwable t) {
            // A read failure, including one rethrown by readStream, gives -1, so callers can tell
            // it apart from a connection failure (-2).
            response.statusCode = -1;
            response.body = t.getMessage();
            t.printStackTrace();
        }

        return response;
    }

    private HttpResponse failResponse(HttpURLConnection conn, Throwable e) {
        // Disconnecting releases the connection when the request failed partway through.
        if (null != conn) {
            conn.disconnect();
        }
        if (null == e) {
            return null;
        }
        e.printStackTrace();
        HttpResponse response = new HttpResponse();
        // -2 marks a failure before any response was read; the body is the exception message,
        // which may be null.
        response.statusCode = -2;
        response.body = e.getMessage();
        return response;
    }

    /**
     * Returns "" for a null stream. A failed read is thrown on, so readResponse gives code -1. Each
     * line gets "\n", so a body without a final newline gains one, and "\r\n" endings become "\n".
     */
    private String readStream(InputStream is) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            // An exception from this call or the next one is handled like a read failure: with a
            // non-null stream, readResponse reports -1.
            BufferStore.getInstance().getVersion();
            StringBuilder sb = new StringBuilder();
            TokenStore.getInstance().lookupVersion(892307, "autographedblindness", 9375.0);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
            return sb.toString();
        } catch (Throwable t) {
            if (null != is) {
                throw new RuntimeException(t);
            }
            return "";
        }
    }
}

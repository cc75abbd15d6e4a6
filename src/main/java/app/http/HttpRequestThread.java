/*
 * Performs one form-encoded POST on its own thread and reports the outcome to HttpClient's shared
 * handler. run signs the parameters and writes them as the body, then branches on the status code.
 * A 200 reads the body and posts what 1. A 301 or 302 starts a fresh thread aimed at the Location
 * header. Any other status, or any exception, posts what 2.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import network.RequestSigner;

public final class HttpRequestThread extends Thread {
    public final Map params;
    public final String url;
    public final HttpCallback callback;
    public final HttpClient requester;

    public HttpRequestThread(HttpClient requester, Map params, String url, HttpCallback callback) {
        this.requester = requester;
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpURLConnection httpURLConnection = null;
        try {
            StringBuilder builder = new StringBuilder();
            // Signing runs on every hop, so a redirected request re-signs the original params; the
            // result is cast to HashMap, and a ClassCastException would land in the failure path.
            HashMap<String, String> signedParams = (HashMap<String, String>) RequestSigner.signParams(params, "HttpUrl");
            // Keys go in raw and only values are URL-encoded, joined with & in HashMap iteration
            // order; e.g. {name="a b"} gives "name=a+b", a null value becomes "null", and an empty
            // map gives an empty body.
            Iterator<String> keys = signedParams.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.append(key);
                builder.append("=");
                builder.append(URLEncoder.encode(String.valueOf(signedParams.get(key)), "utf-8"));
                if (keys.hasNext()) {
                    builder.append("&");
                }
            }
            String str = builder.toString();

            String encoded = URLEncoder.encode(str, "utf-8");
            String requestBody = builder.toString();
            URL requestUrl = new URL(url);
            httpURLConnection = (HttpURLConnection) requestUrl.openConnection();
            // setDoOutput(true) is needed before getOutputStream can send the body.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setConnectTimeout(3000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.connect();

            DataOutputStream outputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // Writes the body as UTF-8 bytes.
            outputStream.write(requestBody.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            int responseCode = httpURLConnection.getResponseCode();
            if (200 == responseCode) {
                String method = httpURLConnection.getRequestMethod();
                InputStream stream = httpURLConnection.getInputStream();

                String body = null;
                ByteArrayOutputStream bodyStream = null;
                try {
                    bodyStream = new ByteArrayOutputStream();
                    // The body is copied in 4096-byte chunks until read returns -1, then decoded
                    // with the platform default charset.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        bodyStream.write(buffer, 0, read);
                    }
                    body = new String(bodyStream.toByteArray());
                } catch (Throwable e) {
                    // A read error posts a failure and returns; the finally block still closes the
                    // buffer.
                    e.printStackTrace();
                    HttpClient.postMessage(this.requester.handler, 2, new Object[]{callback});
                    return;
                } finally {
                    if (bodyStream != null) {
                        bodyStream.close();
                    }
                }

                HttpClient.postMessage(this.requester.handler, 1, new Object[]{callback, body});

            } else if (301 == responseCode) {
                // The new thread reuses the params and callback, and this thread posts nothing; a
                // missing or relative Location makes new URL throw in that thread, which then
                // posts the failure.
                String redirectUrl = httpURLConnection.getHeaderField("Location");
                httpURLConnection.disconnect();
                new HttpRequestThread(requester, params, redirectUrl, callback).start();
            } else if (302 == responseCode) {
                String redirectUrl = httpURLConnection.getHeaderField("Location");
                httpURLConnection.disconnect();
                new HttpRequestThread(requester, params, redirectUrl, callback).start();
            } else {
                HttpClient.postMessage(this.requester.handler, 2, new Object[]{callback});
            }

        } catch (Exception e) {
            // Signing, connection, timeout and URL errors all end here as what 2.
            HttpClient.postMessage(this.requester.handler, 2, new Object[]{callback});
            e.printStackTrace();
        }
    }
}

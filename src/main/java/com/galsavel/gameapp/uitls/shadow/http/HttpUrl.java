/*
 * Sends form-encoded POST requests on a new thread per call and delivers the outcome through a
 * Handler. Post goes through a lazily created singleton. post signs the parameters, URL-encodes
 * them as key=value pairs joined by &, writes the body and reads the reply. A 200 reply sends
 * message 1 with the callback and the body, and 301 or 302 repeats the post at the Location
 * header. Any other status or an exception sends message 2. handleMessage unpacks the message, and
 * isNullCallBack calls onSuccess or onFailure("").
 */
package com.galsavel.gameapp.uitls.shadow.http;

import android.os.Handler;
import android.os.Message;

import network.RequestSigner;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpUrl {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static HttpUrl http;

    private static HttpUrl getInstance() {
        // Locking on the class means two threads racing on the first call still create only one
        // instance.
        synchronized (HttpUrl.class) {
            if (OtherUtils.isEmpty(http)) {
                http = new HttpUrl();
            }
        }
        return http;
    }

    public static void Post(String url,HttpCallBackInterface httpCallBackInterface,Map<String, String> map) {
        HttpUrl.getInstance().post(url,httpCallBackInterface,map);
    }


    private String CHARSET = "utf-8";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, which
     * is the thread of the first Post call. That thread needs a Looper, and every callback later
     * runs on it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // sendObjes packs its varargs in call order, so obj[0] is the callback and, for
            // message 1, obj[1] is the response body.
            Object[] obj = (Object[]) msg.obj;
            HttpCallBackInterface hcbi = (HttpCallBackInterface) obj[0];
            switch (msg.what) {
                case 1:
                    isNullCallBack(hcbi, true, String.valueOf(obj[1]));
                    break;
                case 2:
                    isNullCallBack(hcbi, false, "");
                    break;
            }
        }
    };

    private void post(final String url_string, final HttpCallBackInterface hcbi, final Map<String, String> map) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    StringBuilder sb = new StringBuilder();

                    // The signed map is what is sent; the pair order follows its keySet iteration.
                    Map<String, String> strMap = RequestSigner.signParams(map, "HttpUrl");
                    for (Iterator<String> iterator = strMap.keySet().iterator(); iterator.hasNext(); ) {
                        String key = iterator.next();
                        sb.append(URLEncoder.encode(key, CHARSET));
                        sb.append("=");
                        // String.valueOf turns a null value into "null". For example, {a:"x y"}
                        // encodes to "a=x+y".
                        sb.append(URLEncoder.encode(String.valueOf(strMap.get(key)), CHARSET));
                        if (iterator.hasNext()) {
                            sb.append("&");
                        }
                    }
                    URLEncoder.encode(sb.toString(),CHARSET);
                    String entityString =sb.toString();
                    URL url = new URL(url_string);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);// 是否可以向外写数据
                    conn.setDoInput(true);  // 是否可以从服务器读数据
                    conn.setUseCaches(false);
                    // Only the connect timeout is set, at 3 seconds; reading the reply uses the
                    // default timeout.
                    conn.setConnectTimeout(3000);
                    conn.setRequestMethod("POST"); // 请求方式
                    conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");//内容类型
                    conn.setRequestProperty("Connection", "Keep-Alive"); // 保持连接
                    conn.setRequestProperty("Charset", "UTF-8"); //设置编码
                    conn.connect();
                    //向服务器写内容
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    // writeBytes keeps only the low byte of each char, which is enough here
                    // because the body is already URL-encoded ASCII.
                    dos.writeBytes(entityString);
                    dos.flush();
                    dos.close();
                    //读取响应
                    int responseCode = conn.getResponseCode();
                    if (HttpURLConnection.HTTP_OK == responseCode) { // 200
                        String method = conn.getRequestMethod();
                        InputStream is = conn.getInputStream();
                        String result = inStream2String(is);
                        is.close();

                        sendObjes(handler, 1, hcbi, result);
                    } else if (HttpURLConnection.HTTP_MOVED_PERM == responseCode) {//301
                        // Sends the original map again to the Location URL on a fresh thread,
                        // where it is signed again.
                        String location = conn.getHeaderField("Location");
                        conn.disconnect();
                        post(location, hcbi, map);
                    } else if (HttpURLConnection.HTTP_MOVED_TEMP == responseCode) {//302
                        String location = conn.getHeaderField("Location");
                        conn.disconnect();
                        post(location, hcbi, map);
                    } else {
                        // Only the callback is passed, so message 2 carries just obj[0].
                        sendObjes(handler, 2, hcbi);
                    }
                } catch (Exception e) {
                    sendObjes(handler, 2, hcbi);
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including after a redirect or an exception.
                    if (conn != null) conn.disconnect();
                }
            }
        }.start();
    }

    /**
     * With a null callback the result is dropped without an error.
     */
    private void isNullCallBack(HttpCallBackInterface hcbi, boolean isSuccess, String res) {
        if (hcbi != null) {
            if (isSuccess) {
                hcbi.onSuccess(res);
            } else {
                hcbi.onFailure(res);
            }
        }
    }

    public static void sendObjes(Handler handler, int what, Object... objes) {
        // Message.obtain takes a message from the shared pool rather than allocating a new one.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = objes;
        handler.sendMessage(msg);
    }


    public String inStream2String(InputStream bis) throws Exception {
        String s = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            int c;
            // Reads the stream in 4 KB chunks until read returns -1.
            byte[] b = new byte[1024 * 4];
            while ((c = bis.read(b)) != -1) {
                baos.write(b, 0, c);
            }
            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            s = new String(baos.toByteArray());
        } catch (Throwable e) {
            e.printStackTrace();
            // Wrapping the Throwable lets post's catch block report it as message 2.
            throw new Exception(e);
        } finally {
            if (baos != null) baos.close();
        }
        return s;
    }
}

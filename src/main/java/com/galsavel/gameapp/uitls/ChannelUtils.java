/*
 * Reads JSON text bundled on the classpath at /META-INF/sdk_package.properties once, when the
 * lazily created singleton is built, and serves single keys from it. Each lookup parses the cached
 * text again. Every failure along the way yields an empty string instead of an exception.
 */
package com.galsavel.gameapp.uitls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUtils {

    private final static String TAG = ChannelUtils.class.getName();

    private String channelAndChannemStr;
    private static ChannelUtils channel;

    private ChannelUtils(){
        channelAndChannemStr = getStr();
    }

    public static ChannelUtils getInstance(){
        if (channel == null){
            synchronized(ChannelUtils.class){
                if (channel == null){
                    channel = new ChannelUtils();
                }
            }
        }
        return channel;
    }

    /**
     * 获取 渠道 & 渠道名
     */
    private String getStr(){
        InputStream in = null;
        String result = "";
        StringBuilder buffer = new StringBuilder();
        try {
            in = getClass().getResourceAsStream("/META-INF/sdk_package.properties");
            // If the resource is absent, the stream is null and the resulting exception is
            // swallowed, so the cached text stays empty.
            BufferedReader read = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = read.readLine()) != null) {
                // Lines are rejoined with newlines, which the JSON parser treats as whitespace.
                buffer.append(line + "\n");
            }
            result = buffer.toString();
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * 获取渠道 ID
     */
    public String getPromoteId(){
        return getValueByKey("promote_id");
    }

    private String getValueByKey(String string){
        // Empty text, text that is not a JSON object, or a missing key each return an empty
        // string.
        if (android.text.TextUtils.isEmpty(channelAndChannemStr))return "";

        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(channelAndChannemStr);
            value  = jsonObject.getString(string);
            LogUtils.w(TAG, string + ":" + value);
        } catch (JSONException e) {
            value = "";
        }
        return value;
    }

}

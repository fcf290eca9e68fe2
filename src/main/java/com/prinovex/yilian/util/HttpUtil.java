/*
 * Sends blocking HTTP GET and POST requests with form parameters and returns the response body as
 * one string. Both join key=value pairs with "&" and encode only the values, as UTF-8. Both
 * swallow every exception and return an empty or partial string instead, so callers cannot tell a
 * failure from an empty reply. They must run off the main thread, since the connection is made
 * synchronously.
 */
package com.prinovex.yilian.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {
    public static String getRequest(String url, Map<String,String> map) {
        URL mUrl = null;
        HttpURLConnection conn = null;
        BufferedReader read = null;
        String result = "";
        try {
            StringBuilder builder = new StringBuilder();
            // The "?" is appended even when there are no parameters, leaving the URL ending in
            // "?".
            builder.append(url).append("?");
            if (map != null && map.size() != 0) {
                for (Map.Entry<String, String> entry:map.entrySet()) {
                    builder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
                    builder.append("&");
                }
                // Drops the trailing "&", so {a=1, b=2} becomes "a=1&b=2", in the map's iteration
                // order.
                builder.deleteCharAt(builder.length() - 1);
            }
            mUrl = new URL(builder.toString());
            LogUtil.log("token","-GETRequest-url-"+builder.toString());
            conn = (HttpURLConnection) mUrl
                    .openConnection();
            conn.setRequestProperty("User-agent", "YiLianAndroid");
            conn.setConnectTimeout(20000);
            conn.setRequestMethod("GET");
            // Any status other than 200 leaves result empty without reading the error body.
            if (conn.getResponseCode() == 200) {
                read = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line = null;
                while ((line = read.readLine()) != null) {
                    // Each line gets a newline in front, so a body "x" yields "\nx" and the
                    // original line endings are normalised.
                    result += "\n" + line;
                }
            }
            LogUtil.log("token","-GETRequest-result-" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (read != null) {
                try {
                    read.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static String postRequest(String url,Map<String,String> map){
        URL mUrl = null;
        BufferedReader read = null;
        String reasult = "";
        try {
            StringBuilder builder = new StringBuilder();
            if (map != null && map.size() != 0) {
                for (Map.Entry<String, String> entry:map.entrySet()) {
                    builder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
                    builder.append("&");
                }
                builder.deleteCharAt(builder.length() - 1);
            }
            // Body bytes use the platform default charset. Values are already percent-encoded, so
            // only raw non-ASCII keys could be affected.
            final byte[] message = builder.toString().getBytes();
            mUrl = new URL(url);
            LogUtil.log("token","-POSTRequest-url-"+mUrl);
            HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
            // The connect timeout here is 2 seconds, against 20 seconds for GET. Neither method
            // sets a read timeout.
            conn.setConnectTimeout(2000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(message.length));
            conn.setRequestProperty("User-agent", "YiLianAndroid");
            OutputStream out = conn.getOutputStream();
            out.write(message);
            out.flush();
            out.close();
            // For an error status, getInputStream throws, the catch prints the exception, and the
            // empty string is returned.
            read = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            while ((line = read.readLine()) != null) {
                reasult += "\n" + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (read != null) {
                try {
                    read.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.log("token","-POSTRequest-reasult-" + reasult);
        return reasult;
    }

}

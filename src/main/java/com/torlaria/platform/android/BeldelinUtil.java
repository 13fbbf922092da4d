/*
 * Static helpers for an Android SDK cover HTTP form requests, device, SIM and network identifiers,
 * file, zip and preference storage, RSA signing and encryption, bitmaps and QR codes, and
 * digit-packed settings. openUrl and openUrl1 build their requests with encodeUrl and
 * encodePostBody, and read replies through readInputStream or readStream. Many helpers report
 * through logd, which writes to Logcat when ENABLE_LOG is set and appends to a file through logf
 * when LOG_FILE is set. getDeviceUuid tries a saved value, then the android id, then the device
 * id, then getAndroidUUID, and saves what it gets to shared preferences. The RSA helpers share
 * getPublicKeyFromX509 and the base64Encode and base64Decode wrappers.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torlaria.platform.android.common.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds only static helpers apart from getVersionCode and getVersionName, which are instance
 * methods. The mutable shared state is the two log flags and the lazily filled prefixMap.
 */
public final class BeldelinUtil {
    private static final String TAG = "BeldelinUtil";
    /**
     * When true, logd also hands each message to logf, which appends it to a text file in external
     * storage.
     */
    static boolean LOG_FILE = false;
    /**
     * When true, logd echoes each non-empty message to Logcat at info level. Otherwise Logcat gets
     * nothing from logd.
     */
    public static boolean ENABLE_LOG;
    static String RSA_PUBLICK_KEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAukuFjmm97VLqTSqOdTKt\n" + "5Awk8Z7UuECxmT1GHH2K8IDxb+2dyoi+Z/YP/novBv5Cs3Tkze5R4m9/gQp3UJTK\n" + "MedZjpNWDHqIEYxN4xe6vcIjZvUziEVenfctyubb7URnc/iwDYvwv+YoHk5V8ypM\n" + "Pr0Xh05hbV3hvwhvZkkX3612+uFzfNn0y+b2jttbJuSHRF9a3gpaO8gzEoRVcntQ\n" + "NDZHwl40RD/wo9ewGG/qtL+t8LKu4AZVHOHnrVyCF+uZNFJUZJm3jeFxKp+Rankr\n" + "g+s43ohnsvLostORrN7NdV3Q69fraLYp00sHz7g/ujMT7RO/ZZNGZAG/Y4AJ9W5L\n" + "hLMC9kWHB0p+6NBN1cqNCMCevzIofBXDv7Ur0uAAdLol0cZVNEX4O/YuiA1U+rOP\n" + "F+v7Z2cbwS6ZyOeRbyOlt9fPhcdcVSvfj6yyyr9ir1goct5mC0is4JgH4N51HdA3\n" + "jmeqc4kURsLykFXNduiZrjrlCub56KAdjFDRl5agfH08ymIziJV4j46ut/fXwKtP\n" + "Pml0cUJN4oKdHOkO7xpyeN9qCRUJDamm7ounjt+1CfszxdkvmQIfEEQvtnkpYH9r\n" + "3K5OyLNJuGCDXGOlK0OjaEkUZRwWPa16L19G28lhubTZ7PommXN2+QN2A70i9hK7\n" + "23ObIn63sWMfe33mtO32bG0CAwEAAQ==";
    /**
     * Maps a three-character uid prefix to a single letter. It stays null until getSimplifiedUid
     * first runs and calls initPrefixMap.
     */
    private static Map<String, String> prefixMap;

    /**
     * Builds the text fields of a multipart body. Only String values are written, so byte arrays
     * and ints in the bundle are skipped. Each field is followed by a boundary line, so the caller
     * must write the opening boundary before this text. With boundary B and {a:"1"}, the result is
     * a Content-Disposition line naming a, a blank line, 1, then CRLF --B CRLF.
     */
    public static String encodePostBody(Bundle parameters, String boundary) {
        // A null bundle gives an empty body section, and openUrl still writes its own boundary
        // lines around it.
        if (parameters == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : parameters.keySet()) {
            Object parameter = parameters.get(key);
            if (parameter instanceof String) {
                sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + (String) parameter);
                sb.append("\r\n" + "--" + boundary + "\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * Joins the bundle's String values into key=value pairs separated by '&', URL-encoding both
     * sides. Pairs follow the bundle's key order. For {q:"a b", n:"1"} the result is q=a+b&n=1,
     * with the pair order taken from the bundle.
     */
    public static String encodeUrl(Bundle parameters) {
        if (parameters == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : parameters.keySet()) {
            Object parameter = parameters.get(key);
            if (parameter instanceof String) {
                // The first flag puts '&' only between pairs, so there is never a leading or
                // trailing separator.
                if (first) {
                    first = false;
                } else {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(key));
                sb.append("=");
                sb.append(URLEncoder.encode((String) parameter));
            }
        }
        return sb.toString();
    }

    /**
     * Parses a key=value&... string into a Bundle of decoded strings. A null input gives an empty
     * Bundle.
     */
    public static Bundle decodeUrl(String s) {
        Bundle params = new Bundle();
        if (s != null) {
            String[] array = s.split("&");
            for (String parameter : array) {
                String[] v = parameter.split("=");
                // Pairs that do not split into exactly two parts are dropped. "a=1=2" and a bare
                // "flag" are both skipped, and "a=" is dropped too, because split discards the
                // trailing empty part.
                if (v.length == 2) {
                    params.putString(URLDecoder.decode(v[0]), URLDecoder.decode(v[1]));
                }
            }
        }

        return params;
    }

    /**
     * Gathers parameters from both the query and the fragment of a URL. A malformed URL gives an
     * empty Bundle instead of an exception.
     */
    public static Bundle parseUrl(String url) {
        try {
            URL u = new URL(url);
            Bundle b = decodeUrl(u.getQuery());
            // The fragment is merged after the query, so a key present in both keeps its fragment
            // value. For ?k=1#k=2 the result holds k=2.
            b.putAll(decodeUrl(u.getRef()));
            return b;
        } catch (MalformedURLException e) {
            return new Bundle();
        }

    }


    /**
     * Sends one HTTP request and returns the body text. GET puts the String params in the query
     * string. Any other method becomes a multipart POST that carries the String params as fields
     * and the byte[] params as file parts. acceptData must not be null; an empty string leaves the
     * Accept header unset. Special keys in params are "sign", which moves into the User-Agent,
     * "Timeout", an int in milliseconds, and "method", which defaults to the method argument.
     */
    public static String openUrl(String url, String method, Bundle params, String acceptData) throws IOException {

        if (params == null) {
            params = new Bundle();
        }
        String result = "";

        if (method.equals("GET")) {
            url += (url.contains("?") ? "&" : "?");
            url = url + encodeUrl(params);
        }

        BeldelinUtil.logd("BeldelinUtil", ":RequestUrl:" + url + " params: " + params);

        // This runs after the GET query is built, so for GET a sign string is still in the URL.
        // Removing it from the bundle keeps it out of the POST body, and it travels in the
        // User-Agent header instead.
        String sign = "";
        if (params.containsKey("sign")) {
            sign = params.getString("sign");
            params.remove("sign");
        }
        // The host is taken before any HTTP DNS rewrite. The hostname verifier and the Host header
        // below need the name that was first requested, not whatever TorlaRia.getHttpDnsIp puts in
        // the URL.
        String reqHostName = new URL(url).getHost();

        if (TorlaRia.hasHttpDns()) {
            url = TorlaRia.getHttpDnsIp(url);
            BeldelinUtil.logd("BeldelinUtil", ":httpDNS RequestUrl:" + url + " params: " + params);
        }

        URL _url = new URL(url);

        HttpURLConnection conn = (HttpURLConnection) _url.openConnection();

        // With HTTP DNS on and HTTPS in use, the connection's host can differ from the
        // certificate's name. The verifier below ignores the hostname it is given and checks the
        // session against the first requested host, using the platform default verifier.
        if (TorlaRia.hasHttpDns() && conn instanceof HttpsURLConnection) {
            final String verifyHostName = reqHostName;
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return defaultVerifier.verify(verifyHostName, session);
                }
            });
        }


        // The User-Agent is the system http.agent property with an SDK marker appended. If that
        // property is unset, the string begins with "null".
        String agent = System.getProperties().getProperty("http.agent") + " Beldelin android SDK Version:1.109.0310";

        conn.setRequestProperty("User-Agent", agent);

        // A non-empty sign replaces the User-Agent set just above with the bare http.agent value
        // plus ",sign=" and the sign. The SDK marker is not kept in that case.
        if (!TextUtils.isEmpty(sign)) {
            String oldUserAgent = System.getProperties().getProperty("http.agent");
            conn.setRequestProperty("User-Agent", oldUserAgent + "," + "sign=" + sign);
        }

        // Without a Timeout key, both connect and read waits are 30000 ms. With one, the same int
        // is used for both. Bundle.getInt reads 0 if the value is not an int, and URLConnection
        // treats 0 as no timeout.
        if (!params.containsKey("Timeout")) {
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
        } else {
            conn.setConnectTimeout(params.getInt("Timeout"));
            conn.setReadTimeout(params.getInt("Timeout"));
        }
        // Calling equals on acceptData throws a NullPointerException if it is null, so callers
        // pass "" to send no Accept header.
        if (!acceptData.equals("")) {
            conn.setRequestProperty("Accept", acceptData);
        }

        // With HTTP DNS, the Host header carries the first requested host name, so the server sees
        // the host the caller asked for even if the URL was rewritten.
        if (TorlaRia.hasHttpDns()) {
            conn.setRequestProperty("Host", reqHostName);
        }

        // Every method except GET goes out as POST. byte[] values are copied aside first because
        // encodePostBody writes only String values.
        if (!method.equals("GET")) {
            Bundle dataparams = new Bundle();
            for (String key : params.keySet()) {
                Object parameter = params.get(key);
                if (parameter instanceof byte[]) {
                    dataparams.putByteArray(key, (byte[]) parameter);

                }
            }

            // The method field is added only when the caller did not supply one. A request made as
            // "PUT" is therefore sent as POST with method=PUT in the form.
            if (!params.containsKey("method")) {
                params.putString("method", method);
            }

            // Every header and flag must be set before connect() and getOutputStream(), since
            // HttpURLConnection ignores or rejects changes after the request starts.
            conn.setRequestMethod("POST");
            String _boundary = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + _boundary);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.connect();
            // The body order is the opening boundary, the text fields, each ending with a
            // boundary, an extra CRLF and boundary, then one part per byte array. Each byte part
            // has a filename naming its key, a content/unknown type, the raw bytes and a closing
            // boundary.
            BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
            bos.write(("--" + _boundary + "\r\n").getBytes());
            bos.write(encodePostBody(params, _boundary).getBytes());
            bos.write(("\r\n" + "--" + _boundary + "\r\n").getBytes());
            // An empty byte-array set leaves the body as the text fields and the boundary written
            // just above.
            if (!dataparams.isEmpty()) {
                for (String key : dataparams.keySet()) {
                    bos.write(("Content-Disposition: form-data; filename=\"" + key + "\"\r\n").getBytes());
                    bos.write(("Content-Type: " + "content/unknown" + "\r\n" + "\r\n").getBytes());
                    bos.write(dataparams.getByteArray(key));
                    bos.write(("\r\n" + "--" + _boundary + "\r\n").getBytes());
                }
            }
            bos.flush();
        }

        // Error statuses make getInputStream throw. In that case the error stream is read instead,
        // so the caller gets the server's error body as an ordinary result. A null error stream
        // gives "".
        try {
            result = readInputStream(conn.getInputStream());
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", e.getMessage());
            result = readInputStream(conn.getErrorStream());
        }

        BeldelinUtil.logd("BeldelinUtil", ":Response:" + result);
        return result;
    }

    /**
     * Works like openUrl without the HTTP DNS rewrite, the custom verifier and
     * setUseCaches(false). It returns the raw response bytes instead of text. It sends the same
     * query string or multipart body, and the same sign, Timeout and Accept rules apply.
     */
    public static byte[] openUrl1(String url, String method, Bundle params, String acceptData) throws IOException {

        if (params == null) {
            params = new Bundle();
        }
        byte[] result;

        if (method.equals("GET")) {
            url += (url.contains("?") ? "&" : "?");
            url = url + encodeUrl(params);
        }

        BeldelinUtil.logd("BeldelinUtil", ":RequestUrl:" + url + " params: " + params);

        String sign = "";
        if (params.containsKey("sign")) {
            sign = params.getString("sign");
            params.remove("sign");
        }

        // The URL is used as given, with no HTTP DNS rewrite, so the Host header and certificate
        // checks follow the URL's own host.
        URL _url = new URL(url);

        HttpURLConnection conn = (HttpURLConnection) _url.openConnection();

        String agent = System.getProperties().getProperty("http.agent") + " Beldelin Android SDK Version:1.109.0310";

        conn.setRequestProperty("User-Agent", agent);

        if (!TextUtils.isEmpty(sign)) {
            String oldUserAgent = System.getProperties().getProperty("http.agent");
            conn.setRequestProperty("User-Agent", oldUserAgent + "," + "sign=" + sign);
        }

        if (!params.containsKey("Timeout")) {
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
        } else {
            conn.setConnectTimeout(params.getInt("Timeout"));
            conn.setReadTimeout(params.getInt("Timeout"));
        }
        if (!acceptData.equals("")) {
            conn.setRequestProperty("Accept", acceptData);
        }

        // The multipart POST body is built the same way as in openUrl, with the same fixed
        // boundary, text fields first and byte-array parts after.
        if (!method.equals("GET")) {
            Bundle dataparams = new Bundle();
            for (String key : params.keySet()) {
                Object parameter = params.get(key);
                if (parameter instanceof byte[]) {
                    dataparams.putByteArray(key, (byte[]) parameter);

                }
            }

            if (!params.containsKey("method")) {
                params.putString("method", method);
            }

            conn.setRequestMethod("POST");
            String _boundary = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + _boundary);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.connect();
            BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
            bos.write(("--" + _boundary + "\r\n").getBytes());
            bos.write(encodePostBody(params, _boundary).getBytes());
            bos.write(("\r\n" + "--" + _boundary + "\r\n").getBytes());
            if (!dataparams.isEmpty()) {
                for (String key : dataparams.keySet()) {
                    bos.write(("Content-Disposition: form-data; filename=\"" + key + "\"\r\n").getBytes());
                    bos.write(("Content-Type: " + "content/unknown" + "\r\n" + "\r\n").getBytes());
                    bos.write(dataparams.getByteArray(key));
                    bos.write(("\r\n" + "--" + _boundary + "\r\n").getBytes());
                }
            }
            bos.flush();
        }

        // Unlike openUrl, no error body is read. Any failure, including an HTTP error status, is
        // wrapped in an IOException and thrown to the caller.
        try {
            result = readStream(conn.getInputStream());
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", e.getMessage());
            throw new IOException(e);
        }

        BeldelinUtil.logd("BeldelinUtil", ":Response:" + result);
        return result;
    }


    /**
     * Creates an SSLContext initialised with the default key managers, trust managers and random
     * source. Its socket factory becomes the default for every HttpsURLConnection opened after
     * this call in the process.
     */
    public static void trustAllHttpsCertificates() throws Exception {
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    /**
     * Reads the stream as text in the platform charset, 1 KB buffered, and closes it. Line breaks
     * are dropped because readLine strips them and nothing adds them back, so "a\nb" comes back as
     * "ab". A null stream gives "".
     */
    static String readInputStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }

        String inputLine = "";
        StringBuilder result = new StringBuilder();

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), 1024);
        while ((inputLine = reader.readLine()) != null) {
            result.append(inputLine);
        }
        inputStream.close();

        return result.toString();
    }

    /**
     * Copies the whole stream into a byte array in 1 KB chunks, then closes it. A null stream
     * throws a NullPointerException.
     */
    static byte[] readStream(InputStream inputStream) throws Exception {
        int i = -1;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while ((i = inputStream.read(buf)) != -1) {
            os.write(buf, 0, i);
        }
        os.close();
        inputStream.close();
        return os.toByteArray();
    }

    /**
     * Decodes the file as UTF-8. It returns null when the file is null or missing, and when
     * reading fails, since s keeps its null start value.
     */
    public static String readFile(File file) {
        if (file != null && file.exists()) {
            String s = null;
            try {
                FileInputStream fi = new FileInputStream(file);
                // The array is sized from available() and filled by one read() call, so the result
                // covers what that single read returns.
                byte[] b = new byte[fi.available()];
                fi.read(b);
                s = new String(b, "UTF-8");
                fi.close();
            } catch (Exception e) {
                BeldelinUtil.logd("BeldelinUtil", ":readFile:" + e.getMessage());
            }
            return s;
        } else {
            return null;
        }
    }

    /**
     * Creates any missing parent folders, then overwrites the file with the string's bytes in the
     * platform charset. It returns the File, or null after an IOException.
     */
    public static File writeFile(String filePathName, String json) {
        try {
            File f = new File(filePathName);
            // getParentFile() is null for a bare file name such as "a.json", and the
            // NullPointerException that follows is not caught. Callers should pass a path that
            // includes a folder.
            f.getParentFile().mkdirs();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(json.getBytes());
            fo.close();
            return f;
        } catch (IOException e) {
            BeldelinUtil.logd("BeldelinUtil", ":writeFile:" + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters. Any exception, including
     * a null argument, gives null.
     */
    public static String md5(String data) {
        StringBuffer md5 = new StringBuffer(32);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] array = digest.digest(data.getBytes("utf-8"));
            for (int i = 0; i < array.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1, 3) keeps two with a
                // leading zero. The byte 0x0A gives 0x10A, "10A", then "0A". Without the offset it
                // would give the single digit "A" and shift every later pair.
                md5.append(Integer.toHexString(0x0100 + (array[i] & 0x00FF)).toUpperCase(Locale.US).substring(1, 3));
            }
        } catch (Exception e) {
            return null;
        }
        return md5.toString().toLowerCase(Locale.US);
    }

    /**
     * Returns true when there is an active network that reports isAvailable(). It uses the
     * activity's application context, so the activity itself is not held by the service.
     */
    public static boolean checkNetwork(Activity act) {
        ConnectivityManager connectivity = (ConnectivityManager) act.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回手机本地安装的SIM卡商信息
     */
    public static String getLocalSimOperator(Context act) {
        // Returns the SIM operator code from TelephonyManager. An empty string is returned when
        // the lookup throws.
        String ProvidersName = "";
        try {
            TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
            ProvidersName = tm.getSimOperator();
        } catch (Exception e) {
        }

        return ProvidersName;
    }

    /**
     * 获取SIM卡的国家代码，取不到时使用当前网络的国家代码
     */
    public static String getNetworkCountryIso(Context act) {
        // The SIM country is tried first. The network country is used only when the SIM answer is
        // null, empty or its lookup threw. If both fail the result is "".
        TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = "";
        try {
            countryIso = tm.getSimCountryIso();// 国家代码
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(countryIso)) {
            try {
                countryIso = tm.getNetworkCountryIso();
            } catch (Exception e) {
            }
        }
        return countryIso;
    }

    /**
     * 获取手机目前连接的网络类型名称
     */
    public static String getLocalNetwordTypeName(Context act) {
        // Returns the type name of the active network, or "" when there is none.
        String name = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) act
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null) {
            name = activeNetInfo.getTypeName();
        }

        return name;
    }

    /**
     * 获取手机的设备号
     */
    public static String getLocalDeviceId(Context act) {
        // The device id is read only when the manifest declares READ_PHONE_STATE. Without it, or
        // if the call throws, the result is "".
        String deviceId = "";
        try {
            if (hasPermiss(act, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
            deviceId = "";
        }

        // Two fixed id strings are turned into "", so callers and getDeviceUuid treat them as
        // having no id. The null checks are there because getDeviceId's result is not checked
        // before these comparisons.
        if (deviceId != null && deviceId.equals("000000000000000")) {
            deviceId = "";
        }

        if (deviceId != null && deviceId.equals("00499901064000")) {
            deviceId = "";
        }

        return deviceId;
    }

    /**
     * 获取手机的 mac网卡号
     */
    public static String getLocalMacAddress(Context act) {
        // The Wi-Fi manager's MAC is tried first, and only when the manifest declares
        // ACCESS_WIFI_STATE. The result is always lowercase with colons, or "" when nothing is
        // found.
        String macAddress = "";

        if (hasPermiss(act, "android.permission.ACCESS_WIFI_STATE")) {
            WifiManager wifiManager = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        }

        // When the first answer is the fixed string 02:00:00:00:00:00 or empty, the network
        // interfaces are searched instead. NetworkInterface.getHardwareAddress needs API 9, hence
        // the version check.
        if (("02:00:00:00:00:00".equals(macAddress) || TextUtils.isEmpty(macAddress)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface ni = interfaces.nextElement();
                    byte[] address = ni.getHardwareAddress();
                    if (address == null || address.length == 0) {
                        continue;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : address) {
                        // %02X prints a negative byte as its unsigned value. The bytes {0x1A,
                        // 0xAB} give "1A:AB:", and the trailing colon is removed below.
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    String name = ni.getName();
                    // Only the interface named wlan0 is used. Other interfaces are formatted and
                    // then thrown away, and if no wlan0 exists the earlier value stays.
                    if ("wlan0".equals(name)) {
                        macAddress = builder.toString();
                        break;
                    }
                }
            } catch (SocketException e) {

            }
        }

        if (macAddress == null) {
            macAddress = "";
        }

        // Lowercasing makes both paths agree, so "1A:AB" becomes "1a:ab".
        return macAddress.toLowerCase(Locale.US);

    }

    /**
     * 获取手机的 androidid
     */
    public static String getLocalAndroidId(Context act) {
        // Reads Settings.Secure.ANDROID_ID. A lookup failure is printed to standard output and
        // leaves "".
        String androidid = "";
        try {
            androidid = Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID); // 本地androidid
        } catch (Exception e) {
            System.out.println("dfp android id:" + e.getMessage());
        }

        // This one fixed id value is turned into "", so getDeviceUuid falls through to its next
        // source when it is seen.
        if ("9774d56d682e549c".equals(androidid)) {
            androidid = "";
        }
        return androidid;
    }

    /**
     * Prints the raw text to standard output before parsing, and throws JSONException on text that
     * is not a JSON object. A null argument throws a NullPointerException at the print.
     */
    public static JSONObject parseJson(String jsonStr) throws JSONException {
        System.out.println(jsonStr.toString());
        JSONTokener jsonTokener = new JSONTokener(jsonStr);
        return new JSONObject(jsonTokener);
    }

    /**
     * Parses text that must be a JSON array, and throws JSONException otherwise.
     */
    public static JSONArray parseArray(String jsonStr) throws JSONException {
        JSONTokener jsonTokener = new JSONTokener(jsonStr);
        return new JSONArray(jsonTokener);
    }

    /**
     * Empty or null messages are dropped before either flag is checked, so neither Logcat nor the
     * log file ever gets a blank entry.
     */
    public static void logd(String TAG, String msg) {
        if (msg == null || msg.equals(""))
            return;// 空消息不输出
        if (ENABLE_LOG)
            Log.i(TAG, msg);// 输出到控制台窗口
        if (LOG_FILE)
            logf(TAG, msg);// 输出到文件
    }

    // 追加到外部存储根目录下的日志文件
    public static void logf(String tag, String info) {
        if (info == null || info.equals(""))
            return;
        File path = Environment.getExternalStorageDirectory();
        File f = new File(path.getPath() + File.separator + "kunlunlog.txt");
        // The timestamp has no year and uses a 24-hour clock with milliseconds, in the format
        // MM-dd HH:mm:ss.SSS.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA);
        String strDate = df.format(new Date());
        String strFile = strDate + "\t" + tag + "\t" + info + "\n";
        FileWriter fileWriter;
        try {
            fileWriter = new FileWriter(f, true);
            fileWriter.write(strFile);
            fileWriter.close();
        } catch (IOException e) {
        }
    }

    /**
     * Opens the app's own installed package file as a zip. It returns the name of the first entry,
     * in zip order, whose name starts with prefix. An empty string comes back when nothing matches
     * or the file cannot be read.
     */
    public static String getSourceFile(Context con, String prefix) {
        String sourceDir = con.getApplicationInfo().sourceDir;
        String dexEnterName = "";
        ZipFile zf = null;

        try {
            zf = new ZipFile(sourceDir);
            Enumeration entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // The loop stops at the first match. With entries classes.dex and classes2.dex and
                // the prefix "classes", the result is classes.dex if it is stored first.
                if (entryName.startsWith(prefix)) {
                    dexEnterName = entryName;
                    break;
                }
            }

        } catch (IOException e) {
        } finally {
            if (null != zf) {
                try {
                    zf.close();
                } catch (IOException e) {
                }
            }
        }


        return dexEnterName;
    }

    /*
     * 字母轮转13位，大写字母仍旧使用大写字母。
     * 因为rot13是轮转13字符，所以可以使用同一算法编码和译码。
     */
    public static String rot13(String string) {
        // A null or empty string yields "". For null, the equals call throws inside the try, and
        // the catch leads to the final return.
        try {
            if (!string.equals("") && string != null) {
                CharArrayWriter bin = new CharArrayWriter();
                for (char cc : string.toCharArray()) {

                    char c = Character.toLowerCase(cc);

                    // The range test uses the lowercased char, but the offset is added to the
                    // original, so case is kept. 'H' is tested as 'h' in a–m and gets +13, giving
                    // 'U'; 'o' in n–z gets −13, giving 'b'. "Hello" becomes "Uryyb". Chars that
                    // are not letters get offset 0.
                    bin.append((char) (cc + ((c < 'a' || c > 'm') ? (c < 'n' || c > 'z') ? 0 : -13 : 13)));

                }
                return bin.toString();
            }
        } catch (Exception e) {
        }

        return "";
    }

    /*
     * 对ASCII码从 `!' 到 `~' （33到126，共94个字符）轮转47位，
     * 与ROT13一样可以使用同一算法编码和译码。
     */
    public static String rot47(String string) {
        // A null or empty string yields "", the same way as rot13.
        try {
            if (!string.equals("") && string != null) {
                CharArrayWriter bin = new CharArrayWriter();
                for (char c : string.toCharArray()) {

                    // Codes 33–79 ('!'–'O') get +47 and codes 80–126 ('P'–'~') get −47, so the 94
                    // printable chars map onto each other. 'A' (65) becomes 'p' (112), and 'p'
                    // becomes 'A' again. Spaces and chars outside the range are unchanged.
                    c += (c < '!' || c > 'O') ? (c < 'P' || c > '~') ? 0 : -47 : 47;

                    bin.append(c);

                }
                return bin.toString();
            }
        } catch (Exception e) {
        }

        return "";
    }

    // base64编码str
    public static String base64Encode(byte[] data) {
        // Null passes through as null. Other input goes to the project's Base64 class.
        if (data == null) {
            return null;
        }
        return Base64.encode(data);
    }

    // base64解码str
    public static byte[] base64Decode(String base64) {
        // Null passes through as null. Other input goes to the project's Base64 decoder.
        if (base64 == null) {
            return null;
        }
        return Base64.decode(base64);
    }

    /**
     * Only null, String and Integer produce output. Null becomes "" in quotes, the others their
     * toString in quotes without escaping. Any other type gives an empty string.
     */
    public static String objectToJson(Object obj) {
        StringBuilder json = new StringBuilder();
        if (obj == null) {
            json.append("\"\"");
        } else if (obj instanceof String || obj instanceof Integer) {
            json.append("\"").append(obj.toString()).append("\"");
        }
        return json.toString();
    }

    /**
     * Wraps the quoted items in braces, separated by commas. ["a", 1] gives {"a","1"}, and null or
     * empty gives {}.
     */
    public static String listToJson(List<?> list) {
        StringBuilder json = new StringBuilder();
        json.append("{");
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                json.append(objectToJson(obj));
                json.append(",");
            }
            // The last comma is overwritten with the closing brace. For [2.5] the item adds
            // nothing, so "{," becomes "{}".
            json.setCharAt(json.length() - 1, '}');
        } else {
            json.append("}");
        }
        return json.toString();
    }


    /**
     * 判断应用的清单中是否声明了此权限，例如 android.permission.READ_PHONE_STATE
     */
    public static boolean hasPermiss(Context con, String permiss) {
        // Checks the package's requestedPermissions, meaning what the manifest declares, not
        // whether the user has granted it at runtime. It returns false when nothing is declared or
        // the package lookup fails.
        boolean has = false;
        try {
            PackageManager pm = con.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(con.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = pInfo.requestedPermissions;

            if (permissions == null || permissions.length == 0) {
                return false;
            }
            for (String per : permissions) {
                if (per.equals(permiss)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return has;
    }

    /**
     * 检测当前外部存储设备是否能够进行读操作
     */
    public static boolean isRead() {
        // Readable means the state is mounted or mounted read-only.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测当前外部存储设备是否能够进行写操作
     */
    public static boolean isWrite(Context con) {
        // Writable needs both a declared WRITE_EXTERNAL_STORAGE permission and a fully mounted
        // state. Read-only media is refused.
        boolean has_permis = hasPermiss(con, "android.permission.WRITE_EXTERNAL_STORAGE");
        String state = Environment.getExternalStorageState();
        if (has_permis && Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a stable device UUID string. The value stored under device_id in the beldelin_sdk
     * preferences wins. Failing that, a name-based UUID is built from the android id, then from
     * the device id, and getAndroidUUID is the last resort. A newly built value is written back,
     * so later calls return the same string.
     */
    public static String getDeviceUuid(Context context) {
        UUID uuid = null;
        SharedPreferences prefs = context.getSharedPreferences("beldelin_sdk", Context.MODE_PRIVATE);
        // A saved value that is not in UUID form makes UUID.fromString throw
        // IllegalArgumentException, and the exception is not caught here.
        String id = prefs.getString("device_id", null);
        if (!TextUtils.isEmpty(id)) {
            uuid = UUID.fromString(id);
        } else {
            // UUID.nameUUIDFromBytes is an MD5-based type 3 UUID, so the same android id always
            // gives the same result.
            String androidId = getLocalAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes());
            } else {
                String deviceId = getLocalDeviceId(context);
                if (TextUtils.isEmpty(deviceId)) {
                    uuid = getAndroidUUID(context);
                } else {
                    uuid = UUID.nameUUIDFromBytes(deviceId.getBytes());
                }

            }
            // commit() writes synchronously, so the value is on disk before this method returns.
            prefs.edit().putString("device_id", uuid.toString()).commit();
        }
        return uuid != null ? uuid.toString() : "";
    }

    /**
     * Joins labelled build fields, the android id and the MAC address into one string and hashes
     * it to a type 3 UUID. The same device state gives the same UUID. If anything throws, a random
     * UUID comes back, which differs on every call.
     */
    public static UUID getAndroidUUID(Context context) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append(":MANUFACTURER:").append(Build.MANUFACTURER);
            buffer.append(":PRODUCT:").append(Build.PRODUCT);
            buffer.append(":BOARD:").append(Build.BOARD);
            buffer.append(":MODEL:").append(Build.MODEL);
            buffer.append(":ID:").append(Build.ID);
            buffer.append(":SERIAL:").append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? Build.SERIAL : "");
            buffer.append(":androidID:").append(getLocalAndroidId(context));
            buffer.append(":MacAddress:").append(getLocalMacAddress(context));
            BeldelinUtil.logd("BeldelinUtil", buffer.toString());
            // The string has the form ":MANUFACTURER:<value>:PRODUCT:<value>…:MacAddress:<value>",
            // using the platform charset bytes. Build.SERIAL is left empty below API 9.
            return UUID.nameUUIDFromBytes(buffer.toString().getBytes());
        } catch (Exception e) {
            return UUID.randomUUID();
        }
    }

    /**
     * Returns the manifest <meta-data> value under that name as a string, so a numeric value 123
     * becomes "123". It returns null when the key or the package lookup is missing.
     */
    public static String getMetadata(Context context, String metadataName) {
        try {
            ApplicationInfo pi = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (pi.metaData != null && pi.metaData.containsKey(metadataName)) {
                return String.valueOf(pi.metaData.get(metadataName));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * Returns an explicit Intent for the named class only if the package manager can resolve it as
     * an activity. An unknown class name or an undeclared activity gives null.
     */
    public static Intent getIntent(Context context, String activityPath) {
        Intent intent = null;
        try {
            Class<?> c = Class.forName(activityPath);
            if (c != null) {
                Intent tmpIntent = new Intent();
                tmpIntent.setClass(context, c);
                List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(tmpIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (matches.size() > 0) {
                    intent = tmpIntent;
                }
            }
        } catch (Exception e) {
        }
        return intent;
    }

    /**
     * 把Object序列化后以Base64字符串返回
     */
    public static String object2Base64(Object obj) {
        // Serializes the object with Java serialization and base64-encodes the bytes. The object
        // graph must be Serializable. On IOException the error is logged and the bytes written so
        // far are still encoded and returned.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(obj);
        } catch (IOException io_e) {
            BeldelinUtil.logd("object to Base64 error:", io_e.getMessage());
        }
        return BeldelinUtil.base64Encode(os.toByteArray());
    }

    /**
     * 从Base64字符串中重新读出Object
     */
    public static Object base64toOjbect(String str) {
        // Reverses object2Base64. Any failure, such as bad base64, bad stream data or a missing
        // class, is logged and gives null.
        Object obj = null;
        try {
            byte[] str_data = BeldelinUtil.base64Decode(str);
            ByteArrayInputStream is = new ByteArrayInputStream(str_data);
            ObjectInputStream ois = new ObjectInputStream(is);
            obj = ois.readObject();
        } catch (Exception e) {
            BeldelinUtil.logd("base64 to Ojbect error:", e.getMessage());
        }

        return obj;
    }

    /**
     * Multiplies by the display density and rounds half up by adding 0.5 before truncating. 3 dp
     * at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
     */
    public static int dip2px(Context context, float dp) {
        float px = 0.5f;

        final float scale = context.getResources().getDisplayMetrics().density;

        px += dp * scale;

        return (int) px;
    }

    /**
     * Divides by density and rounds the same way. 100 px at density 3 gives 33.33 + 0.5, which
     * truncates to 33 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        float dp = 0.5f;

        final float scale = context.getResources().getDisplayMetrics().density;

        dp += pxValue / scale;

        return (int) dp;
    }

    /**
     * Reads <external storage>/beldelin/data/<filename> as text in the platform charset. It
     * returns "" when storage is not readable, the file is missing, or a read fails, and logs
     * which of these happened.
     */
    public static String readData(String filename) {
        byte[] buffer = null;
        String folder = File.separator + "beldelin" + File.separator + "data" + File.separator;
        File finalFile = new File(Environment.getExternalStorageDirectory().toString() + folder + filename);
        if (BeldelinUtil.isRead() && finalFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(finalFile);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int n;
                while ((n = fis.read(b)) != -1) {
                    bos.write(b, 0, n);
                }
                fis.close();
                bos.close();
                buffer = bos.toByteArray();
            } catch (IOException e1) {
                BeldelinUtil.logd("BeldelinUtil", "读取文件失败:" + finalFile);
            }
        } else {
            BeldelinUtil.logd("BeldelinUtil", "SD卡或文件不存在:" + finalFile);
        }
        return buffer == null ? "" : new String(buffer);
    }

    /**
     * Overwrites <external storage>/beldelin/data/<filename>, creating the folders first. Nothing
     * is written unless isWrite passes, and failures are only logged.
     */
    public static void saveData(Context con, String filename, String data) {
        if (isWrite(con)) {
            String folder = File.separator + "beldelin" + File.separator + "data" + File.separator;
            File finalFile = new File(Environment.getExternalStorageDirectory().toString() + folder + filename);
            if (!finalFile.getParentFile().exists()) {
                finalFile.getParentFile().mkdirs();
            }
            try {
                FileOutputStream fos = new FileOutputStream(finalFile);
                fos.write(data.getBytes());
                fos.close();
            } catch (IOException e1) {
                BeldelinUtil.logd("BeldelinUtil", "写入文件失败:" + finalFile);
            }
        } else {
            Log.e("BeldelinUtil", "写入文件失败，请添加SD卡及android.permission.WRITE_EXTERNAL_STORAGE权限");
        }

    }

    /**
     * Returns the app label from the package manager, or "" if the package lookup fails.
     */
    public static String getApplicationName(Context context) {
        PackageManager pm = null;
        String name = "";
        try {
            pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            name = (String) pm.getApplicationLabel(ai);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return name;
    }

    /**
     * Returns the manifest versionName, or "" if the package lookup fails.
     */
    public static String getApplicationVersion(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
        }

        return version;
    }

    /**
     * Returns the manifest versionCode, or 0 if the package lookup fails.
     */
    public static int getApplicationVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static int getApplicationIcon(Context context) {
        int icon = 0;
        try {
            icon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Icon id 0 means no icon resource, so a system drawable is used. Callers always get a
        // usable resource id.
        if (icon == 0) {
            icon = android.R.drawable.ic_popup_reminder;
        }
        return icon;
    }

    /**
     * Finds the launcher activity of this package and loads its class by name. If the class cannot
     * be loaded, the loop stops after the first match, so null is returned instead of trying later
     * entries.
     */
    public static Class<?> getMainClass(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> ris = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < ris.size(); i++) {

            ActivityInfo info = ris.get(i).activityInfo;
            if (info.packageName.equals(context.getPackageName())) {
                try {
                    return Class.forName(info.name);
                } catch (ClassNotFoundException e) {
                    Log.e("BeldelinUtil", "获取MainActivity类名失败");
                }
                break;
            }
        }
        return null;
    }

    /**
     * Builds an Intent for the first launcher activity in this package. The package must have one,
     * because calling next() on an empty iterator throws NoSuchElementException.
     */
    public static Intent getLauncherIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> ris = pm.queryIntentActivities(intent, 0);
        Iterator<ResolveInfo> iterator = ris.iterator();
        Intent result = null;
        ResolveInfo resolveinfo = iterator.next();
        if (resolveinfo != null) {
            String pkgName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            ComponentName localComponentName = new ComponentName(pkgName, className);
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of that activity forward
            // instead of starting a new one.
            intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent2.setComponent(localComponentName);
            result = intent2;
        }

        return result;
    }

    /**
     * Stricter than checkNetwork: the active network must be connected and in the CONNECTED state,
     * not just available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo thisinfo = connectivity.getActiveNetworkInfo();
        return thisinfo != null ? thisinfo.isConnected() && thisinfo.getState() == NetworkInfo.State.CONNECTED : false;
    }

    public static String getGoogleAdvertisingId(Context context) {
        String advertisingId = "";
        try {
            // Class.forName throws when the Play Services identifier class is missing, so the null
            // check never matters. Without that library the catch logs a message and "" is
            // returned.
            Class<?> clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            if (clazz != null) {
                clazz = Class.forName("com.torlaria.platform.android.google.GoogleAdvertisingApi");
                Method method = clazz.getDeclaredMethod("getId", Context.class);
                // getId is found and invoked by reflection on GoogleAdvertisingApi. This class
                // then compiles without a direct reference to it. The clazz receiver is ignored
                // when getId is static.
                advertisingId = (String) method.invoke(clazz, context);
            }
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", "google-play-services_lib not available");
        }
        return advertisingId;
    }

    /**
     * 私钥签名
     * privateKey 是base64编码的私钥
     */
    public static String signByPrivate(String data, String privateKey) {
        // Signs the UTF-8 bytes of data with SHA1withRSA, using a base64 PKCS#8 private key, and
        // returns the signature in base64. Any failure is logged and gives null.
        String signResult = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(BeldelinUtil.base64Decode(privateKey));
            KeyFactory keyf = null;
            // From API 28 the default provider is asked for RSA. Older releases name the "BC"
            // provider explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                keyf = KeyFactory.getInstance("RSA");
            } else {
                keyf = KeyFactory.getInstance("RSA", "BC");
            }
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(data.getBytes("utf-8"));
            byte[] signed = signature.sign();
            signResult = BeldelinUtil.base64Encode(signed);

        } catch (Exception ex) {
            BeldelinUtil.logd("BeldelinUtil", ex.getMessage());
            return null;
        }
        return signResult;
    }


    /**
     * Decodes base64 X.509 SubjectPublicKeyInfo bytes into an RSA PublicKey. The key factory is
     * chosen by API level in the same way as in signByPrivate.
     */
    private static PublicKey getPublicKeyFromX509(String algorithm,
                                                  String base64Key)
            throws NoSuchAlgorithmException, Exception {
        byte[] decodedKey = BeldelinUtil.base64Decode(base64Key);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyFactory = KeyFactory.getInstance("RSA");
        } else {
            keyFactory = KeyFactory.getInstance("RSA", "BC");
        }


        return keyFactory.generatePublic(x509);
    }

    /**
     * 公钥校验
     *
     * @param publicKey 是base64编码的公钥
     */
    public static boolean doCheckByPublic(String checkdata, String sign, String publicKey) {
        // Verifies a base64 SHA1withRSA signature over the UTF-8 bytes of checkdata. A bad key, a
        // bad base64 signature or any other exception gives false, the same answer as a signature
        // that does not match.
        try {
            // 获得公钥
            PublicKey publicK = getPublicKeyFromX509("RSA", publicKey);
            // 实例化Signature

            Signature signature = Signature.getInstance("SHA1WithRSA");
            // 初始化Signature
            signature.initVerify(publicK);
            // 更新
            signature.update(checkdata.getBytes("utf-8"));
            // 验证
            return signature.verify(BeldelinUtil.base64Decode(sign));
        } catch (Exception ex) {
            BeldelinUtil.logd("BeldelinUtil", ex.getMessage());
            return false;
        }
    }

    /**
     * 使用公钥加密
     * publicKey 是base64编码的公钥
     */
    public static String encryptByPublic(String data, String publicKey) {
        // Encrypts data with RSA PKCS#1 v1.5 padding in one doFinal call. The UTF-8 input must fit
        // one block of the key's byte length minus 11: a 2048-bit key allows 256 − 11 = 245 bytes.
        // Longer input fails and gives null.
        try {
            PublicKey publicK = getPublicKeyFromX509("RSA", publicKey);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicK);
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
            byte[] buffer = BeldelinUtil.base64Encode(encrypted).getBytes();
            // Tabs, newlines and carriage returns are removed from the base64 text, so the result
            // is a single line however the encoder wraps its output.
            data = new String(buffer).replaceAll("[\\t\\n\\r]", "");
        } catch (Exception ex) {
            BeldelinUtil.logd("BeldelinUtil", ex.getMessage());
            return null;
        }
        return data;
    }

    /**
     * 公钥解密
     * publicKey 是base64编码的公钥
     */
    public static String decryptByPublic(String data, String publicKey) {
        // Decrypts base64 ciphertext with a public key and PKCS#1 padding, then joins the
        // plaintext pieces as UTF-8. Any failure returns null without logging.
        try {
            PublicKey publicK = getPublicKeyFromX509("RSA", publicKey);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicK);
            InputStream ins = new ByteArrayInputStream(BeldelinUtil.base64Decode(data));
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            // 将需要解密的内容按128字节分块解密
            byte[] buf = new byte[128];
            int bufl;
            // The ciphertext is cut into 128-byte pieces, and each one is decrypted with its own
            // doFinal call. A 300-byte input gives pieces of 128, 128 and 44.
            while ((bufl = ins.read(buf)) != -1) {
                byte[] block = null;

                // A full read passes buf itself. doFinal finishes with it before the next read
                // overwrites it, so reusing the array is fine. A short last read is copied into an
                // exact-size array, so stale bytes from the earlier piece are not passed in.
                if (128 == bufl) {
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        block[i] = buf[i];
                    }

                }
                writer.write(cipher.doFinal(block));
            }

            data = new String(writer.toByteArray(), "utf-8");
        } catch (Exception ex) {
            return null;
        }
        return data;
    }

    /**
     * Returns true when this package's process is listed and its importance is anything other than
     * IMPORTANCE_BACKGROUND. A null context, or no matching process, gives false.
     */
    public static boolean isRunning(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> run = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = run.iterator();
        String name = context.getPackageName();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.processName.equals(name)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND ? false : true;
            }
        }
        return false;
    }

    /**
     * The PendingIntent flags with FLAG_IMMUTABLE added from API 23, where it exists; an app that
     * targets Android 12 is refused a PendingIntent that says neither immutable nor mutable.
     */
    public static int immutable(int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    /**
     * Returns a File named filename in the app's external cache folder. It returns null when the
     * context is null or there is no external cache folder. The file itself is not created.
     */
    public static File getCacheFile(Context con, String filename) {
        File cacheDir = con == null ? null : con.getExternalCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // From API 8 the folder path comes from getExternalCacheDir. Before that, the same
        // Android/data/<package>/cache layout is built from the storage root by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            return new File(cacheDir.getPath() + File.separator + filename);
        } else {
            String dir = "/Android/data/" + con.getPackageName() + "/cache/" + filename;
            return new File(Environment.getExternalStorageDirectory().getPath() + dir);
        }
    }

    /**
     * Downloads url to fileName, replacing any existing file and creating missing folders. The old
     * file is deleted only after the connection and its input stream open. A failed connect
     * therefore throws IOException and leaves the old file in place.
     */
    public static void downloadFile(String url, String fileName, int connTimeout, int readTimeout) throws IOException {
        URLConnection conn = new URL(url).openConnection();
        conn.setConnectTimeout(connTimeout);
        conn.setReadTimeout(readTimeout);
        conn.connect();
        InputStream is = null;
        is = conn.getInputStream();
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024 * 4];
        int len;
        while ((len = is.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
        }
        fos.flush();
        fos.close();
        is.close();
    }

    /**
     * Deletes a file, or a folder with all its contents, depth first. After the first child that
     * cannot be deleted, the remaining children are left. The folder's own delete then fails and
     * false is returned.
     */
    public static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                boolean success = delete(children[i]);
                if (!success) {
                    break;
                }
            }
        }
        return file.delete();
    }

    /**
     * 解压缩功能. 将zipFile文件解压到dest目录下.
     */
    public static void unZip(File zipFile, File dest) throws IOException {
        // Extracts every zip entry under dest in 2 KB chunks, creating dest if needed. A file
        // entry's folder must already exist, from dest itself or from an earlier directory entry,
        // or opening its output stream fails.
        int BUFFER = 2048;
        ZipEntry entry;
        String str = dest.toString();
        if (!dest.exists()) {
            dest.mkdirs();
        }
        FileInputStream fis = new FileInputStream(zipFile);
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
        while ((entry = zis.getNextEntry()) != null) {
            int count;
            byte data[] = new byte[BUFFER];
            // Each entry's canonical path must start with dest's canonical path plus a separator.
            // An entry named "../x" resolves outside dest and stops the extraction with an
            // IOException. Entries written before it stay on disk.
            if (!new File(dest, entry.getName()).getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
                throw new IOException("zip entry outside " + dest + ": " + entry.getName());
            }
            if (entry.isDirectory()) {
                new File(dest + "/" + entry.getName()).mkdirs();
            } else {
                // Paths are built by joining strings with "/", so nested names such as "a/b.txt"
                // land in dest/a/b.txt.
                FileOutputStream fos = new FileOutputStream(str + "/" + entry.getName());
                BeldelinUtil.logd("BeldelinUtil", str + "/" + entry.getName());
                BufferedOutputStream dest1 = new BufferedOutputStream(fos, BUFFER);
                while ((count = zis.read(data)) > 0) {
                    dest1.write(data, 0, count);
                }
                dest1.flush();
                dest1.close();
            }
        }
        zis.close();

        fis.close();
    }

    /**
     * Decodes base64 image bytes into a Bitmap. BitmapFactory gives null for bytes it cannot
     * decode, and other errors are logged and give null.
     */
    public static Bitmap Str2Img(String str) {
        Bitmap bmp = null;
        try {
            byte[] buffer = BeldelinUtil.base64Decode(str);
            bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } catch (Exception e) {
            Log.e("BeldelinUtil", "Str2Img error", e);
        }

        return bmp;
    }

    /**
     * Decodes a base64 image, then, when width and height are both positive, cuts the x, y, width,
     * height region with the optional matrix and filter. Otherwise the full decoded bitmap is
     * returned. Errors, including a region outside the image, are logged and give null.
     */
    public static Bitmap Str2ImgCrop(String str, int x, int y, int width,
                                     int height, Matrix m, boolean filter) {
        Bitmap bmp = null;
        try {
            byte[] buffer = BeldelinUtil.base64Decode(str);
            bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            if (width > 0 && height > 0 && bmp != null) {
                Bitmap tmpBmp = bmp;
                bmp = Bitmap.createBitmap(tmpBmp, x, y, width, height, m,
                        filter);
                // createBitmap can hand back the source itself when nothing changes. The source is
                // recycled only when a new bitmap was made, so the returned bitmap is never
                // recycled here.
                if (null != tmpBmp && !tmpBmp.equals(bmp)
                        && !tmpBmp.isRecycled()) {
                    tmpBmp.recycle();
                }
            }

        } catch (Exception e) {
            Log.e("BeldelinUtil", "Str2ImgCrop error", e);
        }
        return bmp;
    }

    /**
     * Base64-decodes the input and inflates it as zlib data into a string in the platform charset.
     * Empty or null input, and any decode or inflate error, give null.
     */
    public static String unZlib(String base64Str) {
        if (TextUtils.isEmpty(base64Str))
            return null;
        ByteArrayOutputStream result = null;
        InflaterInputStream inflater = null;
        try {
            byte[] data = BeldelinUtil.base64Decode(base64Str);
            // 在数据末尾补一个0字节后再解压
            byte[] b = new byte[data.length + 1];
            System.arraycopy(data, 0, b, 0, data.length);
            b[data.length] = 0;
            inflater = new InflaterInputStream(new ByteArrayInputStream(b));
            result = new ByteArrayOutputStream();
            int ci;
            while ((ci = inflater.read()) != -1) {
                // read() returns one byte, 0–255, at a time. write(int) keeps the low 8 bits, so
                // the char cast leaves the byte unchanged.
                result.write((char) ci);
            }
            result.close();
            return result.toString();
        } catch (Exception e) {
            Log.e("BeldelinUtil", "unZlib error", e);
        }
        return null;
    }

    /**
     * 获取sim卡的IMSI码，它是唯一的，共有15位
     */
    public static String getImsi(Context context) {
        // Tries three ways to get the IMSI. The first is the standard getSubscriberId. The second
        // is a hidden getSubscriberIdGemini(1) method, found by reflection. The third is a second
        // telephony service whose name comes from PhoneFactory.getServiceName. Null comes back if
        // the telephony service itself cannot be fetched.
        TelephonyManager telephonyManager;
        String imsi = null;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            return null;
        }
        try {
            imsi = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", "getImsi Exception:" + e.getMessage());
        }
        // The reflective call runs only when the standard lookup gave null or "". Its failures are
        // ignored, so the next fallback can still run.
        if (imsi == null || "".equals(imsi)) {
            try {
                Class<?>[] clsArray = new Class[1];
                clsArray[0] = int.class;
                Method method = telephonyManager.getClass().getDeclaredMethod(
                        "getSubscriberIdGemini", clsArray);
                method.setAccessible(true);
                Object[] objArray = new Object[1];
                objArray[0] = Integer.valueOf(1);
                imsi = (String) method.invoke(telephonyManager, objArray);
            } catch (Exception e) {
            }
        }

        // The last fallback returns directly. A failure here gives null even though the earlier
        // attempts did not throw.
        if (imsi == null || "".equals(imsi)) {
            try {
                Class<?> phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
                Method method = phoneFactory.getMethod("getServiceName", String.class, int.class);
                String name = (String) method.invoke(phoneFactory, new Object[]{Context.TELEPHONY_SERVICE, 1});
                TelephonyManager temp = (TelephonyManager) context.getSystemService(name);
                return temp.getSubscriberId();
            } catch (Exception e) {
                return null;
            }
        }
        return imsi;
    }

    /**
     * Reads the IMSI and maps it to a SIM type code. The code is 0 when no IMSI is available.
     */
    public static int getSimType(Context con) {
        return getSimTypeByImsi(BeldelinUtil.getImsi(con));
    }

    /**
     * Maps the IMSI's leading digits to 1, 2 or 3 according to the three prefix groups below, and
     * 0 otherwise. An IMSI starting "46001" gives 2. A null IMSI, or one starting "46004", gives
     * 0.
     */
    public static int getSimTypeByImsi(String imsi) {
        int simType = 0;
        if (imsi != null) {
            // 中国移动 中国电信 中国联通
            if (imsi.startsWith("46000") || imsi.startsWith("46002")
                    || imsi.startsWith("46007") || imsi.startsWith("46020")) {
                // 中国移动
                simType = 1;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {

                // 中国联通
                simType = 2;
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {

                // 中国电信
                simType = 3;
            }
        }

        return simType;
    }

    /**
     * Returns the two characters at indexes 8 and 9 of the SIM serial number. For a serial
     * "ABCDEFGHIJKL" that is "IJ". A serial of 9 characters or fewer, null, or a failed lookup
     * leaves the default "00".
     */
    public static String getSimProvince(Context context) {
        String province = "00";
        try {
            final TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simSn = tel.getSimSerialNumber();
            if (simSn != null && simSn.length() > 9) {
                province = simSn.substring(8, 10);
            }

        } catch (Exception e) {
        }

        return province;
    }

    /**
     * Looks up a string resource by name in this package. getIdentifier gives 0 for an unknown
     * name, getString(0) then throws, and the caught exception leaves null.
     */
    public static String getResourcesString(Context con, String name) {
        String result = null;
        try {
            int resId = con.getResources().getIdentifier(name, "string",
                    con.getPackageName());
            result = con.getResources().getString(resId);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the name of the process whose pid matches this one, or "" when it is not listed.
     */
    public static String getProcessName(Context con) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Parses the value's string form as a decimal int. Null becomes "null", and like "12a", " 7"
     * or a number beyond int range, it gives 0.
     */
    public static int parseInt(Object obj) {
        int _code = 0;
        try {
            _code = Integer.parseInt(obj + "");
        } catch (Exception e) {
        }
        return _code;
    }

    /**
     * Encodes the text as a QR code of the requested size with a UTF-8 hint, and draws it as an
     * opaque ARGB_8888 bitmap. Null or empty text gives null, and encoding errors are logged and
     * give null.
     */
    public static Bitmap createQRImage(String url, int iSize_x, int iSize_y) {
        Bitmap bitmap = null;
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, iSize_x, iSize_y, hst);

            int width = iSize_x;
            int height = iSize_y;
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The pixels are laid out row by row, one after another. With width 200,
                    // module (3, 2) goes to index 2 × 200 + 3 = 403. Set modules are black and the
                    // others white.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", e.getMessage());
        }
        return bitmap;
    }

    /**
     * Stores one string value in the named private preferences file and writes it synchronously
     * with commit().
     */
    public static void savePrefs(Context context, String prefName, String key, String value) {
        SharedPreferences preference = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, value);
        editor.commit();
        editor.clear();
        System.out.println("dfp saved");
    }

    /**
     * Returns the stored string, or "" when the key is absent.
     */
    public static String readPrefs(Context context, String prefName, String key) {
        SharedPreferences preference = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preference.getString(key, "");
    }

    /**
     * Removes a key and commits. It returns false only when an exception is thrown; commit's own
     * result is not checked.
     */
    public static boolean removePrefs(Context context, String prefName, String key) {
        boolean successful = true;
        try {
            SharedPreferences preference = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", e.getMessage());
            successful = false;
        }
        return successful;
    }

    /**
     * Returns the phone rule saved for a country code in the beldelin_phone_rules preferences. The
     * rule is returned only when that file's isSave entry is exactly "true"; otherwise, or when no
     * rule is saved, the result is "".
     */
    public static String getPhoneRegular(Context con, String countryCode) {
        String regularStr = BeldelinUtil.readPrefs(con, "beldelin_phone_rules", countryCode);
        String status = BeldelinUtil.readPrefs(con, "beldelin_phone_rules", "isSave");
        // Rules saved without the flag are ignored, so a stored rule with isSave missing or
        // "false" still reads as "".
        if (!"true".equals(status)) {
            regularStr = "";
        }

        return regularStr;
    }

    /**
     * 本地手机号码正则匹配规则
     */
    private static String localPhoneRules(String countryCode) {
        // Builds a map of dialing codes without '+' to regex strings on every call, and returns
        // the one for countryCode or "" for unknown codes. Keys are put in order, so a later put
        // replaces an earlier one for the same key. "1" ends as ^\d{5,9}, "7" as ^\d{5,10}, and
        // "39" as ^\d{5,9}.
        Map<String, String> regularMap = new HashMap<String, String>();
        String regular = "";
        // 马来西亚
        regular = "^(\\+?6?01){1}(([145]{1}(\\-|\\s)?\\d{7,8})|([236789]{1}(\\s|\\-)?\\d{7}))$";
        regularMap.put("60", regular);
        // 澳大利亚
        regular = "^(\\+?61|0)4\\d{8}$";
        regularMap.put("61", regular);
        // 菲律宾
        regular = "^(\\+?0?63\\-?)?\\d{10}$";
        regularMap.put("63", regular);
        // 新西兰
        regular = "^(\\+?64|0)2\\d{7,9}$";
        regularMap.put("64", regular);
        // 新加坡
        regular = "^(\\+?0?65\\-?)?\\d{10}$";
        regularMap.put("65", regular);
        // 泰国
        regular = "^(\\+?0?66\\-?)?\\d{10}$";
        regularMap.put("66", regular);
        // 越南
        regular = "^(\\+?84|0)?((1(2([0-9])|6([2-9])|88|99))|(9((?!5)[0-9])))([0-9]{7})$";
        regularMap.put("84", regular);
        // 阿富汗
        regular = "^\\d{5,9}";
        regularMap.put("93", regular);
        // 阿尔巴尼亚
        regular = "^\\d{5,9}";
        regularMap.put("355", regular);
        // 阿尔及利亚民主人民共和国
        regular = "^\\d{5,9}";
        regularMap.put("213", regular);
        // 美属萨摩亚
        regular = "^\\d{5,7}";
        regularMap.put("684", regular);
        // 安道尔
        regular = "^\\d{5,9}";
        regularMap.put("376", regular);
        // 安哥拉
        regular = "^\\d{5,9}";
        regularMap.put("244", regular);
        // 安圭拉岛
        regular = "^\\d{5,7}";
        regularMap.put("1264", regular);
        // 南极洲领地
        regular = "^\\d{5,20}";
        regularMap.put("672", regular);
        // 安提瓜和巴布达
        regular = "^\\d{5,7}";
        regularMap.put("1268", regular);
        // 阿根廷
        regular = "^\\d{5,10}";
        regularMap.put("54", regular);
        // 亚美尼亚
        regular = "^\\d{5,8}";
        regularMap.put("374", regular);
        // 阿鲁巴
        regular = "^\\d{5,7}";
        regularMap.put("297", regular);
        // 奥地利
        regular = "^\\d{5,13}";
        regularMap.put("43", regular);
        // 阿塞拜疆共和国
        regular = "^\\d{5,9}";
        regularMap.put("994", regular);
        // 巴哈马
        regular = "^\\d{5,7}";
        regularMap.put("1242", regular);
        // 巴林
        regular = "^\\d{5,8}";
        regularMap.put("973", regular);
        // 孟加拉人民共和国
        regular = "^\\d{5,10}";
        regularMap.put("880", regular);
        // 巴巴多斯岛
        regular = "^\\d{5,7}";
        regularMap.put("1246", regular);
        // 白俄罗斯共和国
        regular = "^\\d{5,10}";
        regularMap.put("375", regular);
        // 比利时
        regular = "^\\d{5,9}";
        regularMap.put("32", regular);
        // 伯利兹
        regular = "^\\d{5,7}";
        regularMap.put("501", regular);
        // 贝宁
        regular = "^\\d{5,8}";
        regularMap.put("229", regular);
        // 百慕大
        regular = "^\\d{5,7}";
        regularMap.put("1441", regular);
        // 不丹王国
        regular = "^\\d{5,8}";
        regularMap.put("975", regular);
        // 玻利维亚
        regular = "^\\d{5,8}";
        regularMap.put("591", regular);
        // 波斯尼亚和黑塞哥维那
        regular = "^\\d{5,7}";
        regularMap.put("387", regular);
        // 博茨瓦纳
        regular = "^\\d{5,8}";
        regularMap.put("267", regular);
        // 巴西
        regular = "^\\d{5,10}";
        regularMap.put("55", regular);
        // 英属印度洋领地
        regular = "^\\d{5,20}";
        regularMap.put("246", regular);
        // 文莱达鲁萨兰国
        regular = "^\\d{5,7}";
        regularMap.put("673", regular);
        // 保加利亚共和国
        regular = "^\\d{5,9}";
        regularMap.put("359", regular);
        // 布基纳法索 / 上沃尔特
        regular = "^\\d{5,8}";
        regularMap.put("226", regular);
        // 布隆迪
        regular = "^\\d{5,8}";
        regularMap.put("257", regular);
        // 柬埔寨
        regular = "^\\d{5,8}";
        regularMap.put("855", regular);
        // 喀麦隆
        regular = "^\\d{5,8}";
        regularMap.put("237", regular);
        // 加拿大
        regular = "^\\d{5,10}";
        regularMap.put("1", regular);
        // 佛得角
        regular = "^\\d{5,7}";
        regularMap.put("238", regular);
        // 开曼群岛
        regular = "^\\d{5,7}";
        regularMap.put("1345", regular);
        // 中非共和国
        regular = "^\\d{5,8}";
        regularMap.put("236", regular);
        // 乍得
        regular = "^\\d{5,8}";
        regularMap.put("235", regular);
        // 智利
        regular = "^\\d{5,9}";
        regularMap.put("56", regular);
        // 中国
        regular = "^\\d{5,13}";
        regularMap.put("86", regular);
        // 圣诞岛:
        regular = "^\\d{5,20}";
        // Key "61" is written three times in this method. This last value, ^\d{5,20}, is the one
        // returned for "61".
        regularMap.put("61", regular);
        // 科科斯岛:
        regular = "^\\d{5,20}";
        regularMap.put("61", regular);
        // 哥伦比亚共和国
        regular = "^\\d{5,10}";
        regularMap.put("57", regular);
        // 科摩罗
        regular = "^\\d{5,7}";
        regularMap.put("269", regular);
        // 刚果共和国
        regular = "^\\d{5,9}";
        regularMap.put("242", regular);
        // 刚果民主共和国
        regular = "^\\d{5,9}";
        regularMap.put("243", regular);
        // 库克群岛
        regular = "^\\d{5,5}";
        regularMap.put("682", regular);
        // 哥斯达黎加共和国
        regular = "^\\d{5,8}";
        regularMap.put("506", regular);
        // 科特迪瓦共和国
        regular = "^\\d{5,8}";
        regularMap.put("225", regular);
        // 克罗地亚共和国
        regular = "^\\d{5,12}";
        regularMap.put("385", regular);
        // 古巴共和国
        regular = "^\\d{5,8}";
        regularMap.put("53", regular);
        // 塞浦路斯共和国
        regular = "^\\d{5,11}";
        regularMap.put("357", regular);
        // 捷克共和国
        regular = "^\\d{5,12}";
        regularMap.put("420", regular);
        // 丹麦
        regular = "^\\d{5,8}";
        regularMap.put("45", regular);
        // 吉布提共和国
        regular = "^\\d{5,6}";
        regularMap.put("253", regular);
        // 多米尼克
        regular = "^\\d{5,7}";
        regularMap.put("1767", regular);
        // 多米尼加共和国
        regular = "^\\d{5,7}";
        regularMap.put("1849", regular);
        // 东帝汶
        regular = "^\\d{5,7}";
        regularMap.put("670", regular);
        // 厄瓜多尔共和国
        regular = "^\\d{5,8}";
        regularMap.put("593", regular);
        // 阿拉伯埃及共和国
        regular = "^\\d{5,9}";
        regularMap.put("20", regular);
        // 萨尔瓦多共和国
        regular = "^\\d{5,11}";
        regularMap.put("503", regular);
        // 赤道几内亚共和国
        regular = "^\\d{5,9}";
        regularMap.put("240", regular);
        // 厄立特里亚
        regular = "^\\d{5,7}";
        regularMap.put("291", regular);
        // 爱沙尼亚共和国
        regular = "^\\d{5,10}";
        regularMap.put("372", regular);
        // 埃塞俄比亚
        regular = "^\\d{5,9}";
        regularMap.put("251", regular);
        // 福克兰群岛（马尔维纳斯群岛）
        regular = "^\\d{5,5}";
        regularMap.put("500", regular);
        // 法罗群岛
        regular = "^\\d{5,6}";
        regularMap.put("298", regular);
        // 斐济
        regular = "^\\d{5,7}";
        regularMap.put("679", regular);
        // 芬兰共和国
        regular = "^\\d{5,12}";
        regularMap.put("358", regular);
        // 法兰西共和国
        regular = "^\\d{5,9}";
        regularMap.put("33", regular);
        // 法国
        regular = "^\\d{5,9}";
        regularMap.put("33", regular);
        // 法属圭亚那
        regular = "^\\d{5,9}";
        regularMap.put("594", regular);
        // 法属波利尼西亚
        regular = "^\\d{5,6}";
        regularMap.put("689", regular);
        // 加蓬共和国
        regular = "^\\d{5,7}";
        regularMap.put("241", regular);
        // 冈比亚共和国
        regular = "^\\d{5,7}";
        regularMap.put("220", regular);
        // 格鲁吉亚
        regular = "^\\d{5,9}";
        regularMap.put("995", regular);
        // 德意志联邦共和国
        regular = "^\\d{5,13}";
        regularMap.put("49", regular);
        // 加纳共和国
        regular = "^\\d{5,9}";
        regularMap.put("233", regular);
        // 直布罗陀
        regular = "^\\d{5,8}";
        regularMap.put("350", regular);
        // 希腊
        regular = "^\\d{5,10}";
        regularMap.put("30", regular);
        // 丹麦自治区（参见dk）
        regular = "^\\d{5,6}";
        regularMap.put("45", regular);
        // 格林纳达
        regular = "^\\d{5,7}";
        regularMap.put("1473", regular);
        // 瓜德鲁普（法）
        regular = "^\\d{5,9}";
        regularMap.put("590", regular);
        // 关岛
        regular = "^\\d{5,7}";
        regularMap.put("1671", regular);
        // 危地马拉共和国
        regular = "^\\d{5,8}";
        regularMap.put("502", regular);
        // 几内亚共和国
        regular = "^\\d{5,8}";
        regularMap.put("224", regular);
        // 几内亚比绍共和国
        regular = "^\\d{5,7}";
        regularMap.put("245", regular);
        // 圭亚那合作共和国
        regular = "^\\d{5,7}";
        regularMap.put("592", regular);
        // 海地共和国
        regular = "^\\d{5,8}";
        regularMap.put("509", regular);
        // 洪都拉斯共和国
        regular = "^\\d{5,8}";
        regularMap.put("504", regular);
        // 中国香港特别行政区
        regular = "^\\d{5,9}";
        regularMap.put("852", regular);
        // 匈牙利共和国
        regular = "^\\d{5,9}";
        regularMap.put("36", regular);
        // 冰岛
        regular = "^\\d{5,9}";
        regularMap.put("354", regular);
        // 印度
        regular = "^\\d{5,10}";
        regularMap.put("91", regular);
        // 印度尼西亚共和国
        regular = "^\\d{5,10}";
        regularMap.put("62", regular);
        // 伊朗伊斯兰共和国
        regular = "^\\d{5,10}";
        regularMap.put("98", regular);
        // 伊拉克共和国
        regular = "^\\d{5,10}";
        regularMap.put("964", regular);
        // 爱尔兰共和国
        regular = "^\\d{5,11}";
        regularMap.put("353", regular);
        // 以色列
        regular = "^\\d{5,9}";
        regularMap.put("972", regular);
        // 意大利共和国
        regular = "^\\d{5,11}";
        regularMap.put("39", regular);
        // 牙买加
        regular = "^\\d{5,7}";
        regularMap.put("1876", regular);
        // 日本
        regular = "^\\d{5,13}";
        regularMap.put("81", regular);
        // 约旦哈希姆王国
        regular = "^\\d{5,9}";
        regularMap.put("962", regular);
        // 哈萨克斯坦共和国
        regular = "^\\d{5,10}";
        regularMap.put("7", regular);
        // 肯尼亚共和国
        regular = "^\\d{5,10}";
        regularMap.put("254", regular);
        // 科威特
        regular = "^\\d{5,8}";
        regularMap.put("965", regular);
        // 吉尔吉斯斯坦
        regular = "^\\d{5,9}";
        regularMap.put("996", regular);
        // 拉脱维亚共和国
        regular = "^\\d{5,8}";
        regularMap.put("371", regular);
        // 黎巴嫩
        regular = "^\\d{5,8}";
        regularMap.put("961", regular);
        // 莱索托王国
        regular = "^\\d{5,8}";
        regularMap.put("266", regular);
        // 利比里亚共和国
        regular = "^\\d{5,8}";
        regularMap.put("231", regular);
        // 阿拉伯利比亚民众国
        regular = "^\\d{5,9}";
        regularMap.put("218", regular);
        // 列支敦士登公国
        regular = "^\\d{5,9}";
        regularMap.put("423", regular);
        // 立陶宛共和国
        regular = "^\\d{5,8}";
        regularMap.put("370", regular);
        // 卢森堡
        regular = "^\\d{5,11}";
        regularMap.put("352", regular);
        // 中国澳门特别行政区
        regular = "^\\d{5,8}";
        regularMap.put("853", regular);
        // 马达加斯加共和国
        regular = "^\\d{5,10}";
        regularMap.put("261", regular);
        // 马拉维共和国
        regular = "^\\d{5,8}";
        regularMap.put("265", regular);
        // 马尔代夫共和国
        regular = "^\\d{5,7}";
        regularMap.put("960", regular);
        // 马里共和国
        regular = "^\\d{5,8}";
        regularMap.put("223", regular);
        // 马耳他共和国
        regular = "^\\d{5,8}";
        regularMap.put("356", regular);
        // 马绍尔群岛
        regular = "^\\d{5,7}";
        regularMap.put("692", regular);
        // 马提尼克岛
        regular = "^\\d{5,9}";
        regularMap.put("596", regular);
        // 毛里塔尼亚
        regular = "^\\d{5,7}";
        regularMap.put("222", regular);
        // 毛里求斯
        regular = "^\\d{5,7}";
        regularMap.put("230", regular);
        // 马约特（法国海外部门）
        regular = "^\\d{5,20}";
        regularMap.put("262", regular);
        // 墨西哥
        regular = "^\\d{5,10}";
        regularMap.put("52", regular);
        // 密克罗尼西亚联邦
        regular = "^\\d{5,7}";
        regularMap.put("691", regular);
        // 摩尔多瓦共和国
        regular = "^\\d{5,8}";
        regularMap.put("373", regular);
        // 摩纳哥公国
        regular = "^\\d{5,9}";
        regularMap.put("377", regular);
        // 蒙古
        regular = "^\\d{5,8}";
        regularMap.put("976", regular);
        // 黑山
        regular = "^\\d{5,12}";
        regularMap.put("382", regular);
        // 蒙特塞拉特岛
        regular = "^\\d{5,7}";
        regularMap.put("1664", regular);
        // 摩洛哥王国
        regular = "^\\d{5,9}";
        regularMap.put("212", regular);
        // 莫桑比克共和国
        regular = "^\\d{5,9}";
        regularMap.put("258", regular);
        // 缅甸
        regular = "^\\d{5,9}";
        regularMap.put("95", regular);
        // 纳米比亚
        regular = "^\\d{5,10}";
        regularMap.put("264", regular);
        // 瑙鲁
        regular = "^\\d{5,7}";
        regularMap.put("674", regular);
        // 尼泊尔
        regular = "^\\d{5,9}";
        regularMap.put("977", regular);
        // 荷兰
        regular = "^\\d{5,9}";
        regularMap.put("31", regular);
        // 荷属安的列斯群岛
        regular = "^\\d{5,20}";
        regularMap.put("599", regular);
        // 新喀里多尼亚（法）
        regular = "^\\d{5,6}";
        regularMap.put("687", regular);
        // 尼加拉瓜
        regular = "^\\d{5,8}";
        regularMap.put("505", regular);
        // 尼日尔共和国
        regular = "^\\d{5,8}";
        regularMap.put("227", regular);
        // 尼日利亚联邦共和国
        regular = "^\\d{5,10}";
        regularMap.put("234", regular);
        // 诺福克岛
        regular = "^\\d{5,20}";
        regularMap.put("6723", regular);
        // 朝鲜
        regular = "^\\d{5,17}";
        regularMap.put("850", regular);
        // 北马里亚纳群岛
        regular = "^\\d{5,7}";
        regularMap.put("1670", regular);
        // 挪威
        regular = "^\\d{5,8}";
        regularMap.put("47", regular);
        // 阿曼苏丹国
        regular = "^\\d{5,8}";
        regularMap.put("968", regular);
        // 巴基斯坦伊斯兰共和国
        regular = "^\\d{5,11}";
        regularMap.put("92", regular);
        // 帕劳
        regular = "^\\d{5,7}";
        regularMap.put("680", regular);
        // 巴勒斯坦民族权力机构
        regular = "^\\d{5,11}";
        regularMap.put("970", regular);
        // 巴拿马共和国
        regular = "^\\d{5,7}";
        regularMap.put("507", regular);
        // 巴布亚新几内亚
        regular = "^\\d{5,11}";
        regularMap.put("675", regular);
        // 巴拉圭共和国
        regular = "^\\d{5,8}";
        regularMap.put("595", regular);
        // 秘鲁共和国
        regular = "^\\d{5,11}";
        regularMap.put("51", regular);
        // 波兰共和国
        regular = "^\\d{5,10}";
        regularMap.put("48", regular);
        // 葡萄牙
        regular = "^\\d{5,11}";
        regularMap.put("351", regular);
        // 波多黎各
        regular = "^\\d{5,9}";
        regularMap.put("1787", regular);
        // 卡塔尔
        regular = "^\\d{5,11}";
        regularMap.put("974", regular);
        // 留尼汪
        regular = "^\\d{5,20}";
        regularMap.put("262", regular);
        // 罗马尼亚
        regular = "^\\d{5,8}";
        regularMap.put("40", regular);
        // 俄罗斯
        regular = "^\\d{5,10}";
        regularMap.put("7", regular);
        // 卢旺达共和国
        regular = "^\\d{5,9}";
        regularMap.put("250", regular);
        // 萨摩亚
        regular = "^\\d{5,10}";
        regularMap.put("685", regular);
        // 圣马力诺共和国
        regular = "^\\d{5,9}";
        regularMap.put("378", regular);
        // 沙特阿拉伯王国
        regular = "^\\d{5,7}";
        regularMap.put("966", regular);
        // 塞内加尔共和国
        regular = "^\\d{5,10}";
        regularMap.put("221", regular);
        // 塞尔维亚
        regular = "^\\d{5,9}";
        regularMap.put("381", regular);
        // 塞舌尔
        regular = "^\\d{5,9}";
        regularMap.put("248", regular);
        // 塞拉利昂
        regular = "^\\d{5,12}";
        regularMap.put("232", regular);
        // 斯洛伐克共和国
        regular = "^\\d{5,8}";
        regularMap.put("421", regular);
        // 斯洛文尼亚共和国
        regular = "^\\d{5,12}";
        regularMap.put("386", regular);
        // 所罗门群岛
        regular = "^\\d{5,9}";
        regularMap.put("677", regular);
        // 索马里共和国
        regular = "^\\d{5,8}";
        regularMap.put("252", regular);
        // 南非
        regular = "^\\d{5,5}";
        regularMap.put("27", regular);
        // 大韩民国
        regular = "^\\d{5,8}";
        regularMap.put("82", regular);
        // 西班牙
        regular = "^\\d{5,9}";
        regularMap.put("34", regular);
        // 斯里兰卡民主社会主义共和国
        regular = "^\\d{5,9}";
        regularMap.put("94", regular);
        // 苏丹共和国
        regular = "^\\d{5,9}";
        regularMap.put("249", regular);
        // 苏里南共和国
        regular = "^\\d{5,9}";
        regularMap.put("597", regular);
        // 斯威士兰王国
        regular = "^\\d{5,8}";
        regularMap.put("268", regular);
        // 瑞典
        regular = "^\\d{5,7}";
        regularMap.put("46", regular);
        // 瑞士
        regular = "^\\d{5,8}";
        regularMap.put("41", regular);
        // 阿拉伯叙利亚共和国
        regular = "^\\d{5,13}";
        regularMap.put("963", regular);
        // 中国台湾
        regular = "^\\d{5,12}";
        regularMap.put("886", regular);
        // 塔吉克斯坦
        regular = "^\\d{5,10}";
        regularMap.put("992", regular);
        // 坦桑尼亚
        regular = "^\\d{5,9}";
        regularMap.put("255", regular);
        // 多哥共和国
        regular = "^\\d{5,9}";
        regularMap.put("228", regular);
        // 托克劳岛（新西兰）
        regular = "^\\d{5,9}";
        regularMap.put("690", regular);
        // 汤加
        regular = "^\\d{5,8}";
        regularMap.put("676", regular);
        // 特立尼达和多巴哥共和国
        regular = "^\\d{5,5}";
        regularMap.put("1868", regular);
        // 突尼斯共和国
        regular = "^\\d{5,7}";
        regularMap.put("216", regular);
        // 土耳其
        regular = "^\\d{5,20}";
        regularMap.put("90", regular);
        // 土库曼斯坦
        regular = "^\\d{5,8}";
        regularMap.put("993", regular);
        // 多米尼加共和国
        regular = "^\\d{5,10}";
        regularMap.put("1809", regular);
        // 图瓦卢
        regular = "^\\d{5,8}";
        regularMap.put("688", regular);
        // 乌干达共和国
        regular = "^\\d{5,20}";
        regularMap.put("256", regular);
        // 乌克兰共和国
        regular = "^\\d{5,6}";
        regularMap.put("380", regular);
        // 阿拉伯联合酋长国
        regular = "^\\d{5,9}";
        regularMap.put("971", regular);
        // 英国
        regular = "^\\d{5,9}";
        regularMap.put("44", regular);
        // 美国
        regular = "^\\d{5,9}";
        // This put replaces the earlier value for key "1", so "1" maps to ^\d{5,9}.
        regularMap.put("1", regular);
        // 乌拉圭东岸共和国
        regular = "^\\d{5,10}";
        regularMap.put("598", regular);
        // 乌兹别克斯坦
        regular = "^\\d{5,10}";
        regularMap.put("998", regular);
        // 瓦努阿图
        regular = "^\\d{5,11}";
        regularMap.put("678", regular);
        // 梵蒂冈
        regular = "^\\d{5,9}";
        regularMap.put("39", regular);
        // 委内瑞拉共和国
        regular = "^\\d{5,7}";
        regularMap.put("58", regular);
        // 英属维尔京群岛
        regular = "^\\d{5,10}";
        regularMap.put("1284", regular);
        // 美属维尔京群岛
        regular = "^\\d{5,7}";
        regularMap.put("1340", regular);
        // 瓦利斯群岛和富图纳群岛
        regular = "^\\d{5,6}";
        regularMap.put("681", regular);
        // 萨摩亚
        regular = "^\\d{5,20}";
        regularMap.put("685", regular);
        // 也门共和国
        regular = "^\\d{5,9}";
        regularMap.put("967", regular);
        // 塞尔维亚和黑山
        regular = "^\\d{5,20}";
        regularMap.put("381", regular);
        // 赞比亚共和国
        regular = "^\\d{5,9}";
        regularMap.put("260", regular);
        // 津巴布韦共和国
        regular = "^\\d{5,10}";
        regularMap.put("263", regular);
        // 俄罗斯
        regular = "^\\d{5,9}";
        regularMap.put("7", regular);
        // 俄罗斯
        regular = "^\\d{5,10}";
        regularMap.put("7", regular);
        // 根西岛
        regular = "^\\d{5,20}";
        regularMap.put("441481", regular);
        // 泽西岛
        regular = "^\\d{5,20}";
        regularMap.put("44", regular);
        // 老挝
        regular = "^\\d{5,10}";
        regularMap.put("856", regular);
        // 马其顿
        regular = "^\\d{5,8}";
        regularMap.put("389", regular);
        // 圣基茨和尼维斯
        regular = "^\\d{5,7}";
        regularMap.put("1869", regular);
        // 圣卢西亚
        regular = "^\\d{5,20}";
        regularMap.put("1758", regular);
        // 圣文森特岛
        regular = "^\\d{5,7}";
        regularMap.put("1784", regular);
        // 圣多美和普林西比
        regular = "^\\d{5,7}";
        regularMap.put("239", regular);
        // 圣马丁（法国）
        regular = "^\\d{5,20}";
        regularMap.put("590", regular);
        // 南苏丹
        regular = "^\\d{5,20}";
        regularMap.put("211", regular);

        // An unknown code gives "" rather than null.
        if (regularMap.containsKey(countryCode)) {
            return regularMap.get(countryCode);
        }
        return "";
    }


    /**
     * Returns true only when this package's process is listed with IMPORTANCE_FOREGROUND. A null
     * process list gives false.
     */
    public static boolean isRunForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the Wi-Fi network is connected, whatever network is active.
     */
    public static boolean isWifiConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetworkInfo.isConnected();
    }

    /**
     * 转出1位type
     */
    public static String getTypeFromBindMark(int type) {
        // Treats the current user's bind mark as a decimal number and returns the digit at the
        // place value given by type. A bind mark of "4321" with type 100 gives 4321 / 100 = 43,
        // then 43 % 10 = 3, so "3". An empty mark gives "". A mark that does not parse gives "0".
        // A type of 0 throws ArithmeticException.
        String bindMark = TorlaRia.getUserEntity().getBindMark();
        if (TextUtils.isEmpty(bindMark))
            return "";
        int _code = parseInt(bindMark);
        _code = _code / type % 10;
        return String.valueOf(_code);
    }

    /**
     * Decodes the login_sort setting into six "digit#letter" entries and sorts them. Each digit
     * comes from a fixed decimal place: ones, tens, thousands, ten-thousands, millions and
     * ten-millions. The hundreds and hundred-thousands places are not read. A missing or
     * non-numeric setting parses to 0, so every digit is 0.
     */
    public static String[] getIconsSort() {
        String[] iconArys = new String[6];
        int loginSort = BeldelinUtil.parseInt(BeldelinConf.getParam("login_sort"));
        // With login_sort 21 the entries are "1#o", "2#a", "0#f", "0#g", "0#m" and "0#e". After
        // sorting they read "0#e", "0#f", "0#g", "0#m", "1#o", "2#a". Entries with equal digits
        // fall back to letter order.
        iconArys[0] = (String.valueOf(loginSort / 1 % 10)) + "#o";
        iconArys[1] = (String.valueOf(loginSort / 10 % 10)) + "#a";
        iconArys[2] = (String.valueOf(loginSort / 1000 % 10)) + "#f";
        iconArys[3] = (String.valueOf(loginSort / 10000 % 10)) + "#g";
        iconArys[4] = (String.valueOf(loginSort / 1000000 % 10)) + "#m";
        iconArys[5] = (String.valueOf(loginSort / 10000000 % 10)) + "#e";
        bubblingSort(iconArys);
        return iconArys;
    }

    /**
     * Sorts in place in ascending String.compareTo order. Each position i is compared with every
     * later position j, and the two are swapped when a[i] is greater. A null element throws a
     * NullPointerException.
     */
    public static void bubblingSort(String[] a) {
        String temp;
        for (int i = 0; i < a.length - 1; i++) {
            for (int j = i + 1; j < a.length; j++) {
                if (a[i].compareTo(a[j]) > 0) {
                    temp = a[i];
                    a[i] = a[j];
                    a[j] = temp;
                }
            }
        }
    }

    /**
     * 获取IP地址
     */
    public static String getLocalIpV6() {
        // Walks every interface address and returns the first one that is not loopback, is IPv6,
        // and whose text contains "wlan0". Every address seen is logged. It returns "" when none
        // match or the walk throws.
        try {
            //遍历网络接口
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                //获取网络接口对象
                NetworkInterface networkInterface = interfaces.nextElement();
                //获得网络接口对象的地址集合
                Enumeration<InetAddress> ads = networkInterface.getInetAddresses();
                //遍历地址集合
                while (ads.hasMoreElements()) {

                    InetAddress address = ads.nextElement();
                    BeldelinUtil.logd("BeldelinUtil", "ip1  " + address.getHostAddress());
                    //仅需要非回环的地址
                    if (!address.isLoopbackAddress() && address instanceof Inet6Address && address.getHostAddress().contains("wlan0")) {
                        // Inet6Address.getHostAddress adds a "%<interface>" scope suffix for
                        // scoped addresses, which is how a link-local address on wlan0 can contain
                        // that name, for example "fe80::1%wlan0".
                        return address.getHostAddress();
                    }

                }
            }
        } catch (Exception ex) {
            Log.e("IP Address", ex.toString());
        }
        return "";
    }


    //uid每一项的生成规则
    public static String getSimplifiedUid(String orginalUid) {
        // prefixMap is filled on first use, before the empty check, so even an empty uid triggers
        // the fill.
        if (prefixMap == null) {
            initPrefixMap();
        }
        if (TextUtils.isEmpty(orginalUid))
            return "";
        // The first three characters pick a letter and the rest is parsed as a BigInteger.
        // "3010000123" gives "F" + "123" = "F123", because leading zeros are dropped. An unknown
        // prefix adds the text "null". A uid shorter than four characters, or a tail that is not
        // digits, throws.
        String type = orginalUid.substring(0, 3);
        String mark = orginalUid.substring(3);
        StringBuilder builder = new StringBuilder();
        builder
                .append(prefixMap.get(type))
                .append(new BigInteger(mark).toString());
        return builder.toString();
    }

    /**
     * Creates the prefix-to-letter map that getSimplifiedUid reads.
     */
    private static void initPrefixMap() {
        prefixMap = new HashMap<>();
        prefixMap.put("100", "G");
        prefixMap.put("200", "N");
        prefixMap.put("301", "F");
        prefixMap.put("302", "O");
        prefixMap.put("303", "A");
        prefixMap.put("304", "T");
        prefixMap.put("305", "K");
        prefixMap.put("306", "R");
        prefixMap.put("307", "P");
        prefixMap.put("400", "U");
        prefixMap.put("500", "S");
        prefixMap.put("600", "C");
    }

    /**
     * Returns the app's versionCode as a string, or "" if the package lookup throws.
     */
    public String getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionCode = "";
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + pi.versionCode;
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", e.getMessage());
        }
        return versionCode;
    }

    /**
     * Returns the app's versionName, or "" if the package lookup throws.
     */
    public String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            BeldelinUtil.logd("BeldelinUtil", e.getMessage());
        }
        return versionName;
    }

    /**
     * Opens a TCP connection and sends "test". It prints each line the server sends back until the
     * server closes its side, then closes every stream and the socket. IOExceptions are printed,
     * not thrown.
     */
    public static void TCPClient(String ip, int port) {
        try {
            //1.创建客户端Socket，指定服务器地址和端口
            Socket socket = new Socket(ip, port);
            //2.获取输出流，向服务器端发送信息
            OutputStream os = socket.getOutputStream();//字节输出流
            PrintWriter pw = new PrintWriter(os);//将输出流包装为打印流
            pw.write("test");
            pw.flush();
            // Shutting down output sends end-of-stream to the server. A server that reads until
            // EOF can then reply, and the read loop below can end.
            socket.shutdownOutput();//关闭输出流
            //3.获取输入流，并读取服务器端的响应信息
            InputStream is = socket.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String info = null;
            // readLine returns null only once the server closes or shuts down its output, so this
            // loop blocks until then.
            while ((info = br.readLine()) != null) {
                System.out.println("客户端接收到服务器回应的数据：" + info);
            }
            socket.shutdownInput();//关闭输入流
            br.close();
            isr.close();
            is.close();
            pw.close();
            os.close();
            socket.close();
        } catch (IOException e) {
            System.out.println("test" + e.getMessage());
        }
    }

}

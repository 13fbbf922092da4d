package com.beldelin.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;

/** The server stand-in over HTTPS as the SDK sends: a guest registers, logs in again, a wrong password is refused. */
public class PlatformServerTest {

    private static final String B = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";

    private static JSONObject post(String act, String... kv) throws Exception {
        PlatformServer.start();
        HttpURLConnection c = (HttpURLConnection) new URL(
                "https://pt-us-sdk-api.platform-one.example/?act=" + act + "&deviceType=android").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + B);
        StringBuilder body = new StringBuilder("--" + B + "\r\n");
        for (int i = 0; i < kv.length; i += 2) {
            body.append("Content-Disposition: form-data; name=\"").append(kv[i]).append("\"\r\n\r\n")
                    .append(kv[i + 1]).append("\r\n--").append(B).append("\r\n");
        }
        body.append("\r\n--").append(B).append("\r\n"); // no closing boundary, as the SDK writes it
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return new JSONObject(out.toString("UTF-8"));
    }

    @Test
    public void guestRegistersAndLogsInAgainWithItsSavedPassword() throws Exception {
        JSONObject reg = post("user.autoregist", "data", "device-A", "pid", "1", "method", "POST").getJSONObject("data");
        JSONObject again = post("user.autologin", "data", reg.getString("device_data"),
                "username", reg.getString("auto_name"), "userpass", reg.getString("user_password"));
        assertEquals(0, again.getInt("retcode"));
        assertEquals(reg.getString("user_id"), again.getJSONObject("data").getString("user_id"));
        assertNotEquals(0, post("user.autologin", "username", reg.getString("auto_name"), "userpass", "wrong").getInt("retcode"));
    }
}

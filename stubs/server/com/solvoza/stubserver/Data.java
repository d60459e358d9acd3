// Stand-in for the app's own backend: reference data (data.json) and small helpers.
package com.solvoza.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** Reference data of the stand-in: open cities, car levels, fare rules, tags, ads, ... (data.json). */
final class Data {

    static final String FILE = "stubs/server/com/solvoza/stubserver/data.json";

    private Data() {
    }

    /**
     * data.json is read from the class path when stubs/server is also a resource root; otherwise from the
     * source folder, found from the working directory (Maven runs in the project root) or from the
     * compiled class (target/test-classes/../../stubs/server/...); -Dstubserver.data=path overrides both.
     */
    static JSONObject load() {
        try {
            String path = System.getProperty("stubserver.data");
            if (path != null) {
                return parse(Files.readAllBytes(new File(path).toPath()));
            }
            InputStream in = Data.class.getResourceAsStream("data.json");
            if (in != null) {
                try (InputStream i = in) {
                    return parse(StubServer.readAll(i));
                }
            }
            File f = new File(FILE);
            if (!f.exists()) {
                File classes = new File(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                f = new File(classes.getParentFile().getParentFile(), FILE);
            }
            return parse(Files.readAllBytes(f.toPath()));
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            throw new IllegalStateException("cannot read " + FILE + " (run from the project root)", e);
        }
    }

    private static JSONObject parse(byte[] bytes) {
        return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
    }

    /** Reverses RandomUtil.RandomEncrypt: first char is the salt, the rest Base64 of the bytes xored with it. */
    static String decrypt(String s) {
        if (s == null || s.length() < 2 || !Character.isDigit(s.charAt(0))) {
            return s;
        }
        int salt = s.charAt(0) - '0';
        byte[] b;
        try {
            b = Base64.getDecoder().decode(s.substring(1));
        } catch (IllegalArgumentException e) {
            return s;
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ salt);
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** An error the app handles: answered as success=false with errCode, msg and (optional) data. */
    static final class ApiError extends RuntimeException {
        final int code;
        final String data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, String data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }
}

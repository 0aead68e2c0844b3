/*
 * Turns the maps that the bridge builds for the game into JSON text.
 */
package com.sdk.data.json;

import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {
    private JsonUtil() {
    }

    public static String toJson(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}

/*
 * The running game's in-memory key-value store. ResultCallback keeps the login outcome here under
 * "loginRet", and SdkFacade and QuickSdkBridge read it back. Nothing is kept across app starts.
 */
package com.sdk.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataStore {
    private static final DataStore instance = new DataStore();
    /**
     * Written from the UI thread by the SDK callbacks and read from the game's thread.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private DataStore() {
    }

    public static DataStore getInstance() {
        return instance;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}

// Stand-in for MMKV (native library, does not load on the JVM): the same key-value API over SharedPreferences files.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static Context app;
    private final String id;

    private MMKV(String id) {
        if (app == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        this.id = id;
    }

    // Looked up on each call, so a kept instance follows the context MMKV.initialize was last given.
    private SharedPreferences sp() { return app.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE); }

    public static String initialize(Context context) {
        app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return new MMKV("mmkv.default"); }

    public static MMKV defaultMMKV(int mode, String cryptKey) { return defaultMMKV(); }

    public static MMKV mmkvWithID(String id) { return new MMKV(id); }

    public boolean encode(String key, boolean v) { return sp().edit().putBoolean(key, v).commit(); }
    public boolean encode(String key, int v) { return sp().edit().putInt(key, v).commit(); }
    public boolean encode(String key, long v) { return sp().edit().putLong(key, v).commit(); }
    public boolean encode(String key, float v) { return sp().edit().putFloat(key, v).commit(); }
    public boolean encode(String key, String v) { return sp().edit().putString(key, v).commit(); }

    public boolean decodeBool(String key, boolean def) { return sp().getBoolean(key, def); }
    public int decodeInt(String key, int def) { return sp().getInt(key, def); }
    public long decodeLong(String key, long def) { return sp().getLong(key, def); }
    public float decodeFloat(String key, float def) { return sp().getFloat(key, def); }
    public String decodeString(String key, String def) { return sp().getString(key, def); }

    public boolean containsKey(String key) { return sp().contains(key); }
    public void removeValueForKey(String key) { sp().edit().remove(key).commit(); }
    public void clearAll() { sp().edit().clear().commit(); }
}

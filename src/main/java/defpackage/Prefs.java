package defpackage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, set up once by AppInitializer when the application starts.
 */
public final class Prefs {
    /**
     * Null until init runs; every method here throws NullPointerException before that.
     */
    private static SharedPreferences preferences;

    private Prefs() {
    }

    static void init(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    /**
     * Returns the stored value, or "" when the key was never set.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply changes memory at once and writes the file later, so the next read already sees
        // it.
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

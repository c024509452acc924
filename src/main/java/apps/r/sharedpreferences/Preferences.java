/*
 * Reads int, boolean and key-presence values from one of two shared preference stores, chosen per
 * call by a flag, and can wipe the default store. Each method opens its store itself, so the calls
 * share no state and can come in any order. Missing keys read as 0 or false.
 */
package apps.r.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// Reads values either from the application's default shared preferences
// or from the "apps.r.twothousandfortyeight" preference file
public class Preferences {
    public int getPreferenceInt(Context context, String preferenceName, boolean isDeclaredLong,
            boolean isUsingDefaultSharedPreference) {
        SharedPreferences preferences;

        if (isUsingDefaultSharedPreference) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        else {
            preferences = context.getSharedPreferences("apps.r.twothousandfortyeight",
                                                       Context.MODE_PRIVATE);
        }

        // isDeclaredLong must match how the key was written, because SharedPreferences throws
        // ClassCastException when a key is read with a different type.
        if (isDeclaredLong) {
            long value = preferences.getLong(preferenceName, 0);
            // values above Integer.MAX_VALUE are reported as 0
            return (int) (value > Integer.MAX_VALUE ? 0 : value);
        }
        return preferences.getInt(preferenceName, 0);
    }

    public boolean getPreferenceBoolean(Context context, String preferenceName,
            boolean isUsingDefaultSharedPreference) {
        SharedPreferences preferences;

        if (isUsingDefaultSharedPreference) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        else {
            preferences = context.getSharedPreferences("apps.r.twothousandfortyeight",
                                                       Context.MODE_PRIVATE);
        }

        return preferences.getBoolean(preferenceName, false);
    }

    public boolean checkIfExist(Context context, String preferenceName, boolean isUsingDefaultSharedPreference) {
        SharedPreferences preferences;

        if (isUsingDefaultSharedPreference) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        else {
            preferences = context.getSharedPreferences("apps.r.twothousandfortyeight",
                                                       Context.MODE_PRIVATE);
        }

        // Only presence is tested, so a key stored with any type counts.
        return preferences.contains(preferenceName);
    }

    public void deletePreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // clear followed by commit removes every key from the default store synchronously, and the
        // named preference file is left untouched.
        editor.clear();
        editor.commit();
    }
}

/*
 * Exercises Preferences against two stores that each test seeds directly: the default shared
 * preferences and a private file opened by name. Writes use commit so the data is stored before
 * Preferences reads it. The boolean arguments select the store, as the paired calls below show.
 */
package apps.r.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Preferences preferences = new Preferences();
    private final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
    private final SharedPreferences file =
            context.getSharedPreferences("apps.r.twothousandfortyeight", Context.MODE_PRIVATE);

    @Test
    public void readsNumbers() {
        defaults.edit().putInt("score", 7).putLong("huge", 2147483648L).commit();
        file.edit().putLong("best", 2048L).commit();
        // The value was stored as an int in the defaults and is read with the last flag true. best
        // was stored as a long in the file and is read with the flags swapped.
        assertEquals(7, preferences.getPreferenceInt(context, "score", false, true));
        assertEquals(2048, preferences.getPreferenceInt(context, "best", true, false));
        // 2147483648 is one past Integer.MAX_VALUE, so it cannot come back as an int, and the call
        // yields 0, the same as an absent key.
        assertEquals(0, preferences.getPreferenceInt(context, "huge", true, true));
        assertEquals(0, preferences.getPreferenceInt(context, "missing", false, true));
    }

    @Test
    public void readsFlags() {
        file.edit().putBoolean("sound", true).commit();
        assertTrue(preferences.getPreferenceBoolean(context, "sound", false));
        assertFalse(preferences.getPreferenceBoolean(context, "missing", false));
    }

    @Test
    public void tellsStoredKeysInTheNamedPreferencesOnly() {
        defaults.edit().putBoolean("off", false).commit();
        file.edit().putInt("zero", 0).commit();
        // A key holding false or 0 still counts as present. The last call shows that presence is
        // checked only in the store the flag selects.
        assertTrue(preferences.checkIfExist(context, "off", true));
        assertTrue(preferences.checkIfExist(context, "zero", false));
        assertFalse(preferences.checkIfExist(context, "zero", true));
    }

    @Test
    public void clearsDefaultPreferencesAndKeepsTheFile() {
        defaults.edit().putInt("score", 7).commit();
        file.edit().putInt("best", 2048).commit();
        // Only the default store is emptied; the named file keeps its value.
        preferences.deletePreferences(context);
        assertTrue(defaults.getAll().isEmpty());
        assertEquals(2048, file.getInt("best", 0));
    }
}

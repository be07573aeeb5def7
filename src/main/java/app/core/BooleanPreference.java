/*
 * Wraps one boolean entry of a PreferenceStore's SharedPreferences: getValue reads it on first
 * call and caches it, and setValue writes it and updates the cache.
 */
package app.core;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final String key;
    public boolean loaded;
    public final boolean defaultValue;
    public boolean value;
    public final PreferenceStore store;

    public BooleanPreference(PreferenceStore preferenceStore, String key, boolean defaultValue) {
        this.store = preferenceStore;
        // The key must be non-empty because it names the stored entry.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.store.getSharedPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        // loaded is left as is, so a first getValue after this still reads storage, which already
        // holds the new value in memory once apply is called.
        this.value = value;
    }

    // Reads the stored value once and caches it afterwards.
    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}

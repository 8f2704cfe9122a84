/*
 * Typed key-value storage for int, boolean and String values; every getter takes a default
 * alongside the key.
 */
package com.melmero.smartparcel.domain;

public interface PreferenceRepository {

    void putInt(String key, int value);
    void putBoolean(String key, boolean value);
    void putString(String key, String value);
    int getInt(String key, int def);
    boolean getBoolean(String key, boolean def);
    String getString(String key, String def);
}

/*
 * Wraps the settings file with typed access to the current launcher alias and to the icon-change
 * switch.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the SharedPreferences file "sia".
 */
public class PreferencesManager {
    /**
     * Package-private so that OrganizationManager opens the same file.
     */
    static final String PREFERENCES_NAME = "sia";

    private static final String CURRENT_ACTIVITY_ALIAS = "current_activity_alias";
    private static final String APP_ICON_CHANGES_DISABLED = "app_icon_changes_disabled";

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getCurrentActivityAlias() {
        // Null until an alias has been stored.
        return preferences.getString(CURRENT_ACTIVITY_ALIAS, null);
    }

    public void setCurrentActivityAlias(String alias) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putString(CURRENT_ACTIVITY_ALIAS, alias).apply();
    }

    public boolean isAppIconChangesDisabled() {
        // Defaults to false. No setter exists here, so tests write this key directly.
        return preferences.getBoolean(APP_ICON_CHANGES_DISABLED, false);
    }
}

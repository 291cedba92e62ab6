/*
 * Reads the current org ID from the settings file and keeps no state beyond the SharedPreferences
 * handle.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The organization the user is in, read from the same SharedPreferences as PreferencesManager.
 */
public class OrganizationManager {
    private static final String CURRENT_ORG_ID = "current_org_id";

    private final SharedPreferences preferences;

    public OrganizationManager(Context context) {
        this.preferences = context.getSharedPreferences(PreferencesManager.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public int getCurrentOrgId() {
        // Returns 0 when nothing is stored; AppIconServiceTest shows that org 0 then yields a null
        // icon.
        return preferences.getInt(CURRENT_ORG_ID, 0);
    }
}

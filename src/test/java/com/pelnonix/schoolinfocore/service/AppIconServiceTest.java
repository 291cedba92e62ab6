/*
 * Tests AppIconService against Robolectric's package manager and the "sia" settings file. Changing
 * the icon enables one launcher alias, disables the previous one and stores its name; resetting
 * returns to the default alias. Icon lookup depends on the org ID and on the region set by
 * ApiClient's base URL. setUp builds a fresh service over the same file for each test. Assertions
 * read component states straight from the package manager, not through the service.
 */
package com.pelnonix.schoolinfocore.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.pelnonix.schoolinfocore.R;
import com.pelnonix.schoolinfocore.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppIconServiceTest {
    private static final String DEFAULT = "com.example.districtapp.Default";
    private static final String US_42 = "com.example.districtapp.UsOrg42";
    private static final String CA_42 = "com.example.districtapp.CaOrg42";

    private Application app;
    private SharedPreferences preferences;
    private AppIconService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        preferences = app.getSharedPreferences("sia", Context.MODE_PRIVATE);
        service = new AppIconService(app);
    }

    /**
     * Returns the component's enabled setting. COMPONENT_ENABLED_STATE_DEFAULT means nothing has
     * set it yet, which the switched-off case checks.
     */
    private int state(String alias) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName("com.example.districtapp", alias));
    }

    @Test
    public void changeIconEnablesTheOrgAliasAndDisablesThePreviousOne() {
        service.changeIcon(42, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(US_42));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(DEFAULT));
        assertEquals(US_42, preferences.getString("current_activity_alias", null));

        // With true the Canadian alias is chosen. The alias that gets disabled is US_42, the
        // stored one, not DEFAULT.
        service.changeIcon(42, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(CA_42));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(US_42));
        assertEquals(CA_42, preferences.getString("current_activity_alias", null));
    }

    @Test
    public void changeIconDoesNothingForTheCurrentAliasOrWhenSwitchedOff() {
        service.changeIcon(42, false);
        // Disables US_42 without going through the service. The repeated call leaves it disabled,
        // which shows the service changes nothing when the target equals the stored alias.
        app.getPackageManager().setComponentEnabledSetting(new ComponentName("com.example.districtapp", US_42), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        service.changeIcon(42, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(US_42));

        // With the switch on, changeIcon(42, true) never touches CA_42, so it stays at DEFAULT,
        // and the stored alias stays US_42.
        preferences.edit().putBoolean("app_icon_changes_disabled", true).commit();
        service.changeIcon(42, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(CA_42));
        assertEquals(US_42, preferences.getString("current_activity_alias", null));
    }

    @Test
    public void resetIconEnablesTheDefaultAliasAndDisablesTheCurrentOne() {
        service.changeIcon(42, false);
        service.resetIcon();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(DEFAULT));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(US_42));
        assertEquals(DEFAULT, preferences.getString("current_activity_alias", null));
    }

    @Test
    public void canChangeIconWithTheDefaultAliasInTheManifest() {
        assertTrue(service.canChangeIcon());
    }

    @Test
    public void iconLookupFollowsRegionAndOrganization() {
        assertEquals(Integer.valueOf(R.drawable.ic_us_org_42), service.getAppIconResourceId(42));
        // Org 7 gives 0 but org 0 gives null, so callers meet two different no-icon results.
        assertEquals(Integer.valueOf(0), service.getAppIconResourceId(7));
        assertNull(service.getAppIconResourceId(0));
        // No current_org_id is stored yet, so the current org reads as 0 and the lookup returns
        // null.
        assertNull(service.getCurrentAppIconResourceId());

        preferences.edit().putInt("current_org_id", 42).commit();
        String baseUrl = ApiClient.CURRENT_BASE_URL;
        // The base URL is a process-wide static. It is switched to the Canadian region here and
        // restored in finally so that later tests see the original value.
        ApiClient.CURRENT_BASE_URL = "https://ca.schoolapp.example";
        try {
            assertEquals(Integer.valueOf(R.drawable.ic_ca_org_42), service.getCurrentAppIconResourceId());
        } finally {
            ApiClient.CURRENT_BASE_URL = baseUrl;
        }
    }
}

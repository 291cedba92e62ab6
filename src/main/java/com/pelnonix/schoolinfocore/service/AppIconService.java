/*
 * Switches the launcher icon by enabling one activity alias of the app's package and disabling the
 * old one through PackageManager, with the active alias name stored in PreferencesManager.
 * changeIcon builds the alias name from the application id, a country suffix and the org id. It
 * enables the new alias first and disables the old one only after that succeeds, so a launcher
 * entry stays enabled. If enabling fails, it falls back to resetIcon, which restores the default
 * alias. A preference kill switch blocks all changes. Icon drawable ids are looked up separately,
 * from the org id and the API base URL.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelnonix.schoolinfocore.BuildConfig;
import com.pelnonix.schoolinfocore.event.AppIconChangedEvent;
import com.pelnonix.schoolinfocore.network.ApiClient;

public class AppIconService {
    /**
     * These suffixes go after the application id and before the org id in alias names, and
     * canChangeIcon also searches for them.
     */
    private static final String CA_ALIAS = ".CaOrg";
    private static final String US_ALIAS = ".UsOrg";

    protected Context context;

    protected PreferencesManager preferencesManager;

    protected OrganizationManager organizationManager;

    public AppIconService(Context context) {
        this.context = context;
        this.preferencesManager = new PreferencesManager(context);
        this.organizationManager = new OrganizationManager(context);
    }

    /**
     * Returns true if the package declares at least one activity named as the default alias or
     * containing either suffix. Any lookup failure is printed and yields false.
     */
    public boolean canChangeIcon() {
        boolean canChangeIcon = false;
        try {
            PackageManager pm = this.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            ActivityInfo[] activities = packageInfo.activities;
            String defaultActivity = this.getDefaultAliasName();

            for (ActivityInfo activityInfo : activities) {
                if (activityInfo.name.equals(defaultActivity) || activityInfo.name.contains(US_ALIAS) || activityInfo.name.contains(CA_ALIAS)) { // If not the default activity, there must already be other (deactivated) aliases
                    canChangeIcon = true;
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return canChangeIcon;
    }

    /**
     * Does nothing when the stored alias is already the default. Otherwise the stored alias is
     * disabled only if enabling the default succeeded.
     */
    public void resetIcon() {
        String defaultAlias = this.getDefaultAliasName();
        String currentActivity = preferencesManager.getCurrentActivityAlias();

        if (!defaultAlias.equals(currentActivity)) { // We're not trying to enable the default activity anyway
            // Make sure the default alias is enabled. If it was successful, disable current alias.
            boolean isEnabled = this.enableAlias(defaultAlias);
            if (isEnabled) {
                this.disableAlias(currentActivity);  // currentActivity might be empty, that's ok
            }
        }
    }

    public void changeIcon(int orgId, boolean isOrgCa) {

        // Kill switch
        if (preferencesManager.isAppIconChangesDisabled()) {
            return;
        }

        // Example: with isOrgCa true and orgId 42 this gives "com.example.districtapp.CaOrg42".
        String alias = BuildConfig.APPLICATION_ID;
        alias += (isOrgCa ? CA_ALIAS : US_ALIAS);
        alias += orgId;

        String currentAlias = preferencesManager.getCurrentActivityAlias();
        if (alias.equals(currentAlias)) {
            return;  // Same icon, do nothing
        }

        boolean success = this.enableAlias(alias);
        // Failures while disabling are only printed, so success here means just that the new alias
        // was enabled.
        if (success) {
            Bus.postSticky(new AppIconChangedEvent(alias));
            this.disableAlias(currentAlias != null ? currentAlias : this.getDefaultAliasName()); // If there was no alias before, grab the default alias name to disable it
        } else {
            this.resetIcon();  // No harm in calling this one if we failed elsewhere
        }
    }

    public Integer getCurrentAppIconResourceId() {
        int orgId = this.organizationManager.getCurrentOrgId();

        return getAppIconResourceId(orgId);
    }

    /**
     * With country "us", org 7 gives the name "ic_us_org_7". getIdentifier returns 0 when no
     * drawable matches, so the result can be 0. Null means the org id was not positive or the
     * lookup threw.
     */
    public Integer getAppIconResourceId(int forOrgId) {
        if (forOrgId > 0) {
            String country = "us";
            if (ApiClient.CURRENT_BASE_URL.contains("https://ca.schoolapp.example")) {
                country = "ca";
            }
            String drawableName = String.format("ic_%s_org_%d", country, forOrgId);

            try {
                String packageName = this.context.getPackageName();
                int resId = this.context.getResources().getIdentifier(drawableName, "drawable", packageName);

                return resId;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    private boolean enableAlias(String alias) {
        boolean isEnabled = false;

        try {
            PackageManager pm = this.context.getPackageManager();
            ComponentName componentName = this.getComponentName(alias);

            // An alias that is already enabled counts as success without updating the stored
            // alias. Only an actual state change records it as current.
            if (pm.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                isEnabled = true;
            } else {
                // DONT_KILL_APP keeps the running process alive while the component state changes.
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                this.preferencesManager.setCurrentActivityAlias(alias);
                isEnabled = true;
            }
        } catch (Exception e) {
            isEnabled = false;

            e.printStackTrace();
        }

        return isEnabled;
    }

    private void disableAlias(String alias) {
        try {
            PackageManager pm = this.context.getPackageManager();
            ComponentName componentName = this.getComponentName(alias);

            if (pm.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) { // Skip if the alias is already disabled
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Aliases are resolved inside the application id's package, so callers pass fully qualified
     * alias names, as changeIcon builds them.
     */
    private ComponentName getComponentName(String alias) {
        String packageName = BuildConfig.APPLICATION_ID;
        return new ComponentName(packageName, alias);
    }

    /**
     * Used as the alias to disable when no current alias is stored, and as the target of
     * resetIcon.
     */
    private String getDefaultAliasName() {
        return BuildConfig.APPLICATION_ID + ".Default";
    }
}

/*
 * Checks that MainActivity shows the icon of the stored org after AppIconService has switched the
 * launcher alias to that org under the default region.
 */
package com.pelnonix.schoolinfocore.activity;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.pelnonix.schoolinfocore.R;
import com.pelnonix.schoolinfocore.service.AppIconService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void homeShowsTheIconOfTheOrgThatChangeIconSwitchedTo() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the org ID is stored before the service and the activity
        // read it.
        app.getSharedPreferences("sia", Context.MODE_PRIVATE).edit().putInt("current_org_id", 42).commit();
        // With false the service picks the non-Canadian alias, as AppIconServiceTest shows, which
        // matches the ic_us_org_42 drawable asserted below.
        new AppIconService(app).changeIcon(42, false);

        // setup drives the activity through create, start and resume, so the icon view is filled
        // before findViewById runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ImageView appIcon = activity.findViewById(R.id.app_icon);
        assertEquals(R.drawable.ic_us_org_42, shadowOf(appIcon.getDrawable()).getCreatedFromResId());
    }
}

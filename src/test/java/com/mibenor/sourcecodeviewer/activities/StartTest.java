/*
 * Tests the cold start: the launcher intent opens the splash, AppHost.run lets time pass while it
 * starts each screen the app opens and grants each permission it asks for, and the test then
 * checks which screen ends up in front.
 */
package com.mibenor.sourcecodeviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.host.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** J1–J3: from the launcher through the splash and the permission request to the home screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void launcherLeadsThroughPermissionToHomeTabs() {
        Activity splash = host.start(AppHost.launcherIntent());
        assertTrue(splash instanceof SplashActivity);

        // Ten seconds covers the splash's delay and the permission round trip.
        Activity front = host.run(splash, Duration.ofSeconds(10));

        assertTrue(front.getClass().getName(), front instanceof MainActivity);
        assertTrue(splash.isFinishing());
        TabLayout tabs = front.findViewById(R.id.tab_layout);
        // Two tabs; the type grid must show Java.
        assertEquals(2, tabs.getTabCount());
        List<String> texts = AppHost.visibleTexts(front);
        assertTrue(texts.toString(), texts.contains("Java"));
    }

    @Test
    public void splashClosedBeforeItsDelayOpensNothing() {
        Activity splash = host.start(AppHost.launcherIntent());
        // Back during the splash closes it before its delay ends.
        splash.onBackPressed();
        // The same activity is returned, so the delayed start of the next screen never happened.
        assertEquals(splash, host.run(splash, Duration.ofSeconds(10)));
    }
}

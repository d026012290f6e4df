/*
 * Checks the install flag of SharedPreferenceManager: it is false on a fresh install and true
 * after setInstall.
 */
package com.dordenix.club;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceManagerTest {

    @Test
    public void installFlagIsFalseOnFreshInstallAndTrueOnceSet() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(SharedPreferenceManager.getInstance().isInstall(context));

        SharedPreferenceManager.getInstance().setInstall(context);

        assertTrue(SharedPreferenceManager.getInstance().isInstall(context));
        // A separately constructed manager reads the same true value, so the flag is stored
        // outside the shared instance.
        assertTrue(new SharedPreferenceManager().isInstall(context));
    }
}

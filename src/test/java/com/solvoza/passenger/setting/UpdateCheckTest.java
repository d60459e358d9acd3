/*
 * Installs a listener that records Bugly's upgrade callbacks in Beta's static field, taps the
 * settings update entry and lets two units of time pass. It then checks that the one state
 * reported was a manual check in progress, and that the screen is still open with no dialog, toast
 * or new screen. The listener is cleared in finally, so it is removed even when an assert fails.
 */
package com.solvoza.passenger.setting;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The update entry starts Bugly's manual upgrade check. Bugly is never initialised by the app and its
 * server is out of reach here: the check starts and ends quietly, nothing is shown and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppTestSupport {

    @Test
    public void updateEntryStartsBuglysCheckWithoutError() {
        // A synchronized list, so callbacks arriving on other threads append without racing the
        // test's read.
        List<String> states = Collections.synchronizedList(new ArrayList<>());
        Beta.upgradeStateListener = new UpgradeStateListener() {
            public void onUpgradeFailed(boolean manual) {
                states.add("failed");
            }

            public void onUpgradeSuccess(boolean manual) {
                states.add("success");
            }

            public void onUpgradeNoVersion(boolean manual) {
                states.add("no version");
            }

            public void onUpgrading(boolean manual) {
                // Records the manual flag; the expected "checking true" shows the tap started a
                // manual check.
                states.add("checking " + manual);
            }

            public void onDownloadCompleted(boolean manual) {
                states.add("downloaded");
            }
        };
        try {
            SettingActivity settings = launch(SettingActivity.class);
            settings.findViewById(R.id.ll_update).performClick();
            run(2);
            // Exactly one callback: the check started, and no failure, success or no-version state
            // followed within the run.
            assertEquals(Collections.singletonList("checking true"), states);
            assertFalse(settings.isFinishing());
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(0, ShadowToast.shownToastCount());
            assertNull(nextStarted(settings));
        } finally {
            // Beta's listener is static and shared, so it is reset to null here to keep it out of
            // later tests.
            Beta.upgradeStateListener = null;
        }
    }
}

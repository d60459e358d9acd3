/*
 * Sets up Tencent Bugly crash reporting and in-app upgrade checks, and lets callers trigger a
 * manual upgrade check. initDefault reads the current process name so that crash uploads come from
 * the main process. It also configures the upgrade interval, notification icons and which
 * activities may show the upgrade dialog.
 */
package com.solvoza.passenger.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.solvoza.passenger.module.guide.GuideActivity;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;

public class BuglyUtils {

    @SafeVarargs
    public static void initDefault(Context context, String appId, int logoIconId, Class<? extends Activity>... activities) {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads only from the process whose name equals the package name, or when the name could
        // not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, appId, false, strategy);
        Bugly.init(context.getApplicationContext(), appId, false);

        Beta.autoCheckUpgrade = true;
        // Checks for upgrades every 5 minutes (5 * 60 * 1000 = 300000 ms), with an initial delay
        // of 2000 ms.
        Beta.upgradeCheckPeriod = 5 * 60 * 1000L;
        Beta.initDelay = 2 * 1000L;
        Beta.largeIconId = logoIconId;
        Beta.smallIconId = logoIconId;
        // 设置可以显示弹窗的 Activity
        if (activities.length > 0) {
            Collections.addAll(Beta.canShowUpgradeActs, activities);
        }
        // These two screens are always excluded from the upgrade dialog, whatever activities the
        // caller allows.
        Beta.canNotShowUpgradeActs.add(GuideActivity.class);
        Beta.canNotShowUpgradeActs.add(LaunchActivity.class);
    }


    public static void checkUpdate() {
        Beta.checkUpgrade();
    }

    /**
     * Reads /proc/<pid>/cmdline, whose content ends with NUL separators. trim drops them because
     * it removes characters up to U+0020. Any exception leads to a null return.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}

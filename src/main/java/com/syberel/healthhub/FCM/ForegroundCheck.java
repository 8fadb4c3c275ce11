/*
 * Asks the ActivityManager for the running processes. Returns true only when one of them has both
 * foreground importance and this package's name as its process name. A null process list counts as
 * background.
 */
package com.syberel.healthhub.FCM;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether this app's process is the one in the foreground.
 */
public class ForegroundCheck {

    public boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Both tests must hold, so a process whose name differs from the package name, such as
            // one declared with a suffix, is not counted.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}

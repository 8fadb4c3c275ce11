package com.syberel.healthhub.Util;

import android.os.Build;
import android.util.Log;

import java.io.File;

/**
 * To verify, whether device has root access or not
 */
public class RootUtils {

    /**
     **************************************************************************************************
     * Function Name : isRooted()
     * Description   : Detects whether phone is rooted or not
     * @return Boolean
     **************************************************************************************************
     */
    public static boolean isRooted() {

        // get from build info
        String tags = Build.TAGS;
        // The checks run in order and the first positive one returns true; a build signed with
        // test keys carries "test-keys" in Build.TAGS.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }

        // check if /system/app/Superuser.apk is present
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        // check if the "which su" command finds su
        if (canExecuteCommand("/system/xbin/which", "su")) {
            return true;
        }

        return false;
    }

    /**
     **************************************************************************************************
     * Function Name : canExecuteCommand()
     * Description   : Execute shell commands
     * @param command the program and its arguments
     * @return Boolean
     **************************************************************************************************
     */
    private static boolean canExecuteCommand(String... command) {
        boolean executedSuccesfully;
        try {
            // Success means the process ran and exited with 0, as "which" does only when it finds
            // the program. Any failure to start counts as false.
            Process process = Runtime.getRuntime().exec(command);
            executedSuccesfully = process.waitFor() == 0;
            process.destroy();
        } catch (Exception e) {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }
}

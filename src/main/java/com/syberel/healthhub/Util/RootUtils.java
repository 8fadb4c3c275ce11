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

        // check if the "which su" command can be executed
        if (canExecuteCommand("/system/xbin/which su")) {
            return true;
        }

        return false;
    }

    /**
     **************************************************************************************************
     * Function Name : canExecuteCommand()
     * Description   : Execute shell commands
     * @param command
     * @return Boolean
     **************************************************************************************************
     */
    private static boolean canExecuteCommand(String command) {
        boolean executedSuccesfully;
        try {
            // Success means only that exec started a process. Its exit code and output are not
            // read, and any failure to start counts as false.
            Runtime.getRuntime().exec(command);
            executedSuccesfully = true;
        } catch (Exception e) {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }
}

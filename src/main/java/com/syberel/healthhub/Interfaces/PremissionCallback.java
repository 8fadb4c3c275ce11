/*
 * Forwards a permission result: request code, permissions and matching grantResults entries.
 */
package com.syberel.healthhub.Interfaces;

public interface PremissionCallback {
    void onPermissionCallbackResult(int requestCode, String[] permissions, int[] grantResults);
}

package com.syberel.healthhub.Models.version_update;

/**
 * The version service's answer: the newest build number and whether updating is required.
 */
public class VersionUpdateResponse {
    private int version;
    private boolean forceUpdate;

    public int getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}

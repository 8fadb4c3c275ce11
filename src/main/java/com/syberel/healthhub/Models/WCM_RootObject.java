package com.syberel.healthhub.Models;

/**
 * Root object wrapping the health hub content
 */
public class WCM_RootObject {
    /**
     * Lowercase healthhub must match the root JSON key, or the whole payload parses as null.
     */
    public WCM_HealthHub healthhub;
}

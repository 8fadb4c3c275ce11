package com.syberel.healthhub.Models;

/**
 * Model class which is used for the profile picture
 */
public class ProfilePictureModel {
    public int id;
    /**
     * Keeps raw bytes and a local Uri string; either may be unset and therefore null.
     */
    public byte[] ProfilePicture;
    public String LocalProfilePictureUri;
}

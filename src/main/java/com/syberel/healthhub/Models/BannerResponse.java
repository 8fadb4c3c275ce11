package com.syberel.healthhub.Models;

/**
 * One banner of the content feed (HHApp_Banners); image is an absolute image URL.
 */
public class BannerResponse {
    private String image;

    public String getImage() {
        return image;
    }
}

/*
 * Wraps one BannerModel on a BaseModel subtype through a single getter and setter pair.
 */
package com.lanlabex.runnery.api.models;

public class Banner extends BaseModel {

    private BannerModel banner;

    public BannerModel getBanner() {
        return banner;
    }

    public void setBanner(BannerModel banner) {
        this.banner = banner;
    }
}

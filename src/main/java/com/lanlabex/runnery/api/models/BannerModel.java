package com.lanlabex.runnery.api.models;

/**
 * A banner that the app shows.
 */
public class BannerModel {
}

package com.lanlabex.runnery.api.models;

/**
 * A post of the posts feed.
 */
public class PostsModel {
}

/*
 * Gson fills the nested meta and data objects by field name, so the names must match the JSON
 * keys.
 */
package com.lanlabex.runnery.api.models;

/**
 * Instagram's answer to whether the user liked a media: {"meta":{"code":200},"data":{"user_has_liked":true}}.
 */
public class InstagramLikedModel {

    private Meta meta;
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public static class Meta {
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {
        /**
         * Keeps the JSON key's underscores, since Gson maps fields by name. It reads false when
         * the key is absent.
         */
        private boolean user_has_liked;

        public boolean isUser_has_liked() {
            return user_has_liked;
        }
    }
}

/*
 * Subclasses org.json's JSONObject so that its getters throw this package's JSONException and
 * optJSONArray returns this package's JSONArray. Each getter calls the superclass and wraps any
 * org.json exception.
 */
package com.esri.arcgis.discovery.json;

/**
 * JSON object; parsing and writing are handed on to org.json.
 */
public class JSONObject extends org.json.JSONObject {
    /**
     * Static, so one value is shared by every instance and thread.
     */
    private static String flag;
    private static String marker;

    public JSONObject() {
        super();
    }

    public JSONObject(final String source) {
        super(source);
    }

    /**
     * Wrapping here also covers getString, which goes through this method.
     */
    @Override
    public Object get(final String key) {
        try {
            return super.get(key);
        } catch (final org.json.JSONException e) {
            throw JSONException.wrap(e);
        }
    }

    /**
     * @return the text of the value under key, whatever its type
     */
    @Override
    public String getString(final String key) {
        // String.valueOf gives the text of any value: a number 5 yields "5". A missing key throws
        // through get.
        return String.valueOf(get(key));
    }

    @Override
    public int getInt(final String key) {
        try {
            return super.getInt(key);
        } catch (final org.json.JSONException e) {
            throw JSONException.wrap(e);
        }
    }

    @Override
    public long getLong(final String key) {
        try {
            return super.getLong(key);
        } catch (final org.json.JSONException e) {
            throw JSONException.wrap(e);
        }
    }

    @Override
    public double getDouble(final String key) {
        try {
            return super.getDouble(key);
        } catch (final org.json.JSONException e) {
            throw JSONException.wrap(e);
        }
    }

    /**
     * An array of the base org.json type, as org.json's own parser makes, is copied element by
     * element into this package's type. A missing key gives null.
     */
    @Override
    public JSONArray optJSONArray(final String key) {
        final org.json.JSONArray array = super.optJSONArray(key);
        if (array == null || array instanceof JSONArray) {
            return (JSONArray) array;
        }
        final JSONArray result = new JSONArray();
        result.putAll(array);
        return result;
    }

    public static void setFlag(final String flag) {
        JSONObject.flag = flag;
    }

    public static String getMarker() {
        return marker;
    }

    public static void setMarker(final String marker) {
        JSONObject.marker = marker;
    }
}

package com.esri.arcgis.discovery.json;

/**
 * JSON array whose objects are {@link JSONObject}s; parsing and writing are handed on to org.json.
 */
public class JSONArray extends org.json.JSONArray {

    @Override
    public JSONObject getJSONObject(final int index) {
        try {
            final org.json.JSONObject object = super.getJSONObject(index);
            return object instanceof JSONObject ? (JSONObject) object : new JSONObject(object.toString());
        } catch (final org.json.JSONException e) {
            throw JSONException.wrap(e);
        }
    }
}

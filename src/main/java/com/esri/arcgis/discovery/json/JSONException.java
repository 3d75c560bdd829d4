package com.esri.arcgis.discovery.json;

/**
 * Unchecked exception thrown by the getters of {@link JSONObject} and {@link JSONArray}.
 */
public class JSONException extends org.json.JSONException {
    private static final long serialVersionUID = 1L;

    public JSONException(final String message, final Throwable cause) {
        super(message, cause);
    }

    static JSONException wrap(final org.json.JSONException e) {
        return e instanceof JSONException ? (JSONException) e : new JSONException(e.getMessage(), e);
    }
}

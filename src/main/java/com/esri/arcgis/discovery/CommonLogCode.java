package com.esri.arcgis.discovery;

import java.text.MessageFormat;

/**
 * A log code with its message.
 */
public final class CommonLogCode {
    public static final CommonLogCode RANGE_INVAILD = new CommonLogCode("The range given for ''{0}'' is invalid.");

    private final String message;

    private CommonLogCode(final String message) {
        this.message = message;
    }

    /**
     * @return this code with its message filled in with the parameters
     */
    public CommonLogCode params(final Object... params) {
        return new CommonLogCode(MessageFormat.format(message, params));
    }

    public String message() {
        return message;
    }
}

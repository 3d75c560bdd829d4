package com.esri.arcgis.discovery.util;

public class ServiceNameBuilder {

    /**
     * Splits Folder/Name.Type into {Name.Type, Folder}; a name with no folder gives {Name.Type, ""}.
     */
    public static String[] splitClassicFQServiceName(final String fqServiceName) {
        final int slash = fqServiceName.lastIndexOf('/');
        if (slash < 0) {
            return new String[] {fqServiceName, ""};
        }
        return new String[] {fqServiceName.substring(slash + 1), fqServiceName.substring(0, slash)};
    }
}

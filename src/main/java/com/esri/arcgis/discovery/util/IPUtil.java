package com.esri.arcgis.discovery.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPUtil {

    /**
     * @return this machine's fully qualified host name
     */
    public static String getFQLocalHost() throws UnknownHostException {
        return InetAddress.getLocalHost().getCanonicalHostName();
    }
}

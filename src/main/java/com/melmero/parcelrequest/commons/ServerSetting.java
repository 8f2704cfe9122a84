package com.melmero.parcelrequest.commons;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a server's URL from the setting: the system property of that name, else the properties
 * file named by the system property "servers.properties" (default stubs/servers.properties);
 * the fallback when neither names it.
 */
public final class ServerSetting {

    private ServerSetting() {
    }

    public static String get(String name, String fallback) {
        String value = System.getProperty(name);
        if (value != null) return value;
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("servers.properties", "stubs/servers.properties"))) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties.getProperty(name, fallback);
    }
}

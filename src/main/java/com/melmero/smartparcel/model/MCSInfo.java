/*
 * Mutable holder of an id, a device key, a shared key and a code, each with a getter and setter;
 * the constructor chosen decides whether code starts set.
 */
package com.melmero.smartparcel.model;

public class MCSInfo {
    String id;
    String deviceKey;
    String sharedKey;
    String code;

    /**
     * Leaves code null; use the four-argument form or setCode to supply it.
     */
    public MCSInfo(String id, String deviceKey, String sharedKey) {
        this.id = id;
        this.deviceKey = deviceKey;
        this.sharedKey = sharedKey;
    }

    public MCSInfo(String id, String deviceKey, String sharedKey, String code) {
        this.id = id;
        this.deviceKey = deviceKey;
        this.sharedKey = sharedKey;
        this.code = code;
    }

    /**
     * Null for objects built with three arguments until setCode runs.
     */
    public String getCode() {
        return code;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getId() {
        return id;
    }

    public String getSharedKey() {
        return sharedKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSharedKey(String sharedKey) {
        this.sharedKey = sharedKey;
    }

    @Override
    public String toString() {
        // Prints all four fields, code included, as 'null' when unset.
        return "MCSInfo{" +
                "id='" + id + '\'' +
                ", deviceKey='" + deviceKey + '\'' +
                ", sharedKey='" + sharedKey + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}

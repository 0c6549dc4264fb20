/*
 * Mutable holder that pairs a device's display name with its address. Both are plain strings, set
 * and read with no checks.
 */
package com.dalvazo.gismapper.model;

public class ConnectedDeviceModel {

    private String deviceName;
    private String deviceAddress;

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceAddress() { return deviceAddress; }
    public void setDeviceAddress(String deviceAddress) { this.deviceAddress = deviceAddress; }
}

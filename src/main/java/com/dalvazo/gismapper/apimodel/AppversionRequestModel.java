/*
 * Holds a version code and version name, written through setters only, without getters.
 */
package com.dalvazo.gismapper.apimodel;

public class AppversionRequestModel {

    private int versionCode;
    private String versionName;

    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
}

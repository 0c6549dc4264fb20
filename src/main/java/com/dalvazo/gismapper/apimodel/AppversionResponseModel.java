/*
 * Holds a version check result; only the update flag and latest version name can be read.
 */
package com.dalvazo.gismapper.apimodel;

public class AppversionResponseModel {

    private boolean status, updateAvailable;
    private int latestVersionCode;
    private String latestVersionName, message;

    public boolean isUpdateAvailable() { return updateAvailable; }
    public String getLatestVersionName() { return latestVersionName; }
}

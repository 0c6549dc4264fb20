/*
 * Holds one coordinate pair as doubles, plus layer name, layer description and survey name
 * strings.
 */
package com.dalvazo.gismapper.model;

public class ShapeFileDataModel {

    /**
     * Unset coordinates default to 0.0, so a point that was never filled reads as latitude 0,
     * longitude 0 rather than failing.
     */
    private double mLatitude, mLongitude;
    /**
     * The three name strings default to null.
     */
    private String mLayerName, mLayerDescName, mSurveyName;

    public double getmLatitude() { return mLatitude; }
    public void setmLatitude(double mLatitude) { this.mLatitude = mLatitude; }
    public double getmLongitude() { return mLongitude; }
    public void setmLongitude(double mLongitude) { this.mLongitude = mLongitude; }
    public String getmLayerName() { return mLayerName; }
    public void setmLayerName(String mLayerName) { this.mLayerName = mLayerName; }
    public String getmLayerDescName() { return mLayerDescName; }
    public void setmLayerDescName(String mLayerDescName) { this.mLayerDescName = mLayerDescName; }
    public String getmSurveyName() { return mSurveyName; }
    public void setmSurveyName(String mSurveyName) { this.mSurveyName = mSurveyName; }
}

/*
 * Holder for one area unit name, stored unchecked as given.
 */
package com.dalvazo.gismapper.model;

public class ModelAreaUnits {

    private String areaName;

    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
}

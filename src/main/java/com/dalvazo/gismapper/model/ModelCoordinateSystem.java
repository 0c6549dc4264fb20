/*
 * Holder for one coordinate system name, stored unchecked as given.
 */
package com.dalvazo.gismapper.model;

public class ModelCoordinateSystem {

    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

/*
 * Holder for one length unit name, stored and returned unchecked as given.
 */
package com.dalvazo.gismapper.model;

public class ModelLengthUnits {

    private String lengthName;

    public String getLengthName() { return lengthName; }
    public void setLengthName(String lengthName) { this.lengthName = lengthName; }
}

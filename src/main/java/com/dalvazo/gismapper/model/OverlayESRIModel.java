/*
 * Mutable string record of one map overlay: row and map ids, predefined, visible and selected
 * state, overlays_name, zIndex, transperency, extent, and a user name and password. predefined,
 * visible, zIndex, extent, userName and password have only setters, so they can be written but not
 * read back through this class.
 */
package com.dalvazo.gismapper.model;

public class OverlayESRIModel {

    /**
     * All fields start null and are stored as given. zIndex and transperency are text, so ordering
     * or parsing them is up to callers.
     */
    private String rowId, mapId, predefined, visible, selected, overlays_name, zIndex, transperency, extent,
            userName, password;

    public String getRowId() { return rowId; }
    public void setRowId(String rowId) { this.rowId = rowId; }
    public String getMapId() { return mapId; }
    public void setMapId(String mapId) { this.mapId = mapId; }
    public void setPredefined(String predefined) { this.predefined = predefined; }
    public void setVisible(String visible) { this.visible = visible; }
    public String getSelected() { return selected; }
    public void setSelected(String selected) { this.selected = selected; }
    public String getOverlays_name() { return overlays_name; }
    public void setOverlays_name(String overlays_name) { this.overlays_name = overlays_name; }
    public void setzIndex(String zIndex) { this.zIndex = zIndex; }
    public String getTransperency() { return transperency; }
    public void setTransperency(String transperency) { this.transperency = transperency; }
    public void setExtent(String extent) { this.extent = extent; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setPassword(String password) { this.password = password; }
}

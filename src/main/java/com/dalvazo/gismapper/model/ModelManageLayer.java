/*
 * Mutable string record of one layer's settings: its names and description, default attribute and
 * sequence number, type, display flags, label source, selection colours and a timestamp. Each
 * getter returns exactly what its setter stored. Parsing colours and flags is therefore left to
 * callers, and a malformed value fails only where it is parsed.
 */
package com.dalvazo.gismapper.model;

/**
 * One layer row; colours are ARGB ints as decimal text, flags are "true"/"false".
 */
public class ModelManageLayer {

    /**
     * All fields start null, so a getter called before its setter returns null, which a caller
     * parsing a colour or flag must expect.
     */
    private String layerName, layerDesc, defaultAttrName, attrDescription, attrSequenceNumber, layerType,
            isActiveLayer, isShowLabel, labelBasedFileName, featureSelectedColor, polygonOutLineSelectedColor,
            polygonFillSelectedColor, isLayerView, timeStamp;

    public String getLayerName() { return layerName; }
    public void setLayerName(String layerName) { this.layerName = layerName; }
    public String getLayerDesc() { return layerDesc; }
    public void setLayerDesc(String layerDesc) { this.layerDesc = layerDesc; }
    public String getDefaultAttrName() { return defaultAttrName; }
    public void setDefaultAttrName(String defaultAttrName) { this.defaultAttrName = defaultAttrName; }
    public String getAttrDescription() { return attrDescription; }
    public void setAttrDescription(String attrDescription) { this.attrDescription = attrDescription; }
    /**
     * attrSequenceNumber is text as well, so numeric order must come from parsing it; plain string
     * comparison puts "10" before "9".
     */
    public String getAttrSequenceNumber() { return attrSequenceNumber; }
    public void setAttrSequenceNumber(String attrSequenceNumber) { this.attrSequenceNumber = attrSequenceNumber; }
    public String getLayerType() { return layerType; }
    public void setLayerType(String layerType) { this.layerType = layerType; }
    /**
     * isActiveLayer, isShowLabel and isLayerView are strings, so any text other than the expected
     * flag words is stored without complaint.
     */
    public String getIsActiveLayer() { return isActiveLayer; }
    public void setIsActiveLayer(String isActiveLayer) { this.isActiveLayer = isActiveLayer; }
    public String getIsShowLabel() { return isShowLabel; }
    public void setIsShowLabel(String isShowLabel) { this.isShowLabel = isShowLabel; }
    public String getLabelBasedFileName() { return labelBasedFileName; }
    public void setLabelBasedFileName(String labelBasedFileName) { this.labelBasedFileName = labelBasedFileName; }
    /**
     * The selected-feature colour and the polygon outline and fill colours are kept apart, so each
     * can change without the others.
     */
    public String getFeatureSelectedColor() { return featureSelectedColor; }
    public void setFeatureSelectedColor(String featureSelectedColor) { this.featureSelectedColor = featureSelectedColor; }
    public String getPolygonOutLineSelectedColor() { return polygonOutLineSelectedColor; }
    public void setPolygonOutLineSelectedColor(String polygonOutLineSelectedColor) { this.polygonOutLineSelectedColor = polygonOutLineSelectedColor; }
    public String getPolygonFillSelectedColor() { return polygonFillSelectedColor; }
    public void setPolygonFillSelectedColor(String polygonFillSelectedColor) { this.polygonFillSelectedColor = polygonFillSelectedColor; }
    public String getIsLayerView() { return isLayerView; }
    public void setIsLayerView(String isLayerView) { this.isLayerView = isLayerView; }
    /**
     * timeStamp is free text here; no format or uniqueness is enforced.
     */
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
}

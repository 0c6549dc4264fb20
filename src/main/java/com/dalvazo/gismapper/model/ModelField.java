/*
 * Mutable record of one form field's definition and current value: its name, textbox, required
 * flag, data type, default value and entered value, all held as strings.
 */
package com.dalvazo.gismapper.model;

public class ModelField {

    /**
     * Every field starts null. fieldRequired and fieldDataType are free text rather than a boolean
     * or an enum, so the spellings they accept are decided by whoever reads them.
     */
    private String fieldName, fieldTextbox, fieldRequired, fieldDataType, defaultValue, fieldValue, timeStamp;

    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getFieldTextbox() { return fieldTextbox; }
    public void setFieldTextbox(String fieldTextbox) { this.fieldTextbox = fieldTextbox; }
    public String getFieldRequired() { return fieldRequired; }
    public void setFieldRequired(String fieldRequired) { this.fieldRequired = fieldRequired; }
    public String getFieldDataType() { return fieldDataType; }
    public void setFieldDataType(String fieldDataType) { this.fieldDataType = fieldDataType; }
    public String getDefaultValue() { return defaultValue; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
    public String getFieldValue() { return fieldValue; }
    public void setFieldValue(String fieldValue) { this.fieldValue = fieldValue; }
    /**
     * timeStamp can be set but has no getter in this class.
     */
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
}

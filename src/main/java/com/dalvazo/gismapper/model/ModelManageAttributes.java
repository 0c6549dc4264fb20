/*
 * Mutable string record that joins an attribute's name and description with one field's definition
 * and value. Only the attribute name, the description and randomNumber have getters. The field
 * values and timeStamp have setters only, so this class takes them in but offers no way to read
 * them back.
 */
package com.dalvazo.gismapper.model;

/**
 * One attribute-field row; randomNumber holds the attribute's same_attribute_sequence.
 */
public class ModelManageAttributes {

    /**
     * All ten fields start null and accept any string, null included, without checks.
     */
    private String attributeName, attributeDescription, fieldName, fieldTextbox, fieldRequired, fieldDataType,
            defaultValue, fieldValue, timeStamp, randomNumber;

    public String getAttributeName() { return attributeName; }
    public void setAttributeName(String attributeName) { this.attributeName = attributeName; }
    public String getAttributeDescription() { return attributeDescription; }
    public void setAttributeDescription(String attributeDescription) { this.attributeDescription = attributeDescription; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public void setFieldTextbox(String fieldTextbox) { this.fieldTextbox = fieldTextbox; }
    public void setFieldRequired(String fieldRequired) { this.fieldRequired = fieldRequired; }
    public void setFieldDataType(String fieldDataType) { this.fieldDataType = fieldDataType; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
    public void setFieldValue(String fieldValue) { this.fieldValue = fieldValue; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    /**
     * randomNumber is read and written as text; nothing here parses or orders it.
     */
    public String getRandomNumber() { return randomNumber; }
    public void setRandomNumber(String randomNumber) { this.randomNumber = randomNumber; }
}

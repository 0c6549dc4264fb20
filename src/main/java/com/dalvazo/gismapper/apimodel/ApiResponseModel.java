/*
 * Holds a status flag and a message, of which only the status can be read.
 */
package com.dalvazo.gismapper.apimodel;

public class ApiResponseModel {

    private boolean status;
    private String message;

    public boolean getStatus() { return status; }
}

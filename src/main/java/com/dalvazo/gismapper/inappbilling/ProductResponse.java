/*
 * Response body of the purchase post; status has no accessor here, and getMessage exposes message.
 */
package com.dalvazo.gismapper.inappbilling;

public class ProductResponse {

    private boolean status;
    private String message;

    public String getMessage() { return message; }
}

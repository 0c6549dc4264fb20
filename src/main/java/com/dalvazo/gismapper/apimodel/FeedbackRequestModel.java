/*
 * Holds a name, email and feedback text, each written through its own setter.
 */
package com.dalvazo.gismapper.apimodel;

public class FeedbackRequestModel {

    private String name, email, feedback;

    public void setName(String name) { this.name = name; }
    public void setEmail(String email) { this.email = email; }
    public void setFeedback(String feedback) { this.feedback = feedback; }
}

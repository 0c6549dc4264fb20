package com.dalvazo.gismapper.apimodel;

public class FeedbackRequestModel {
}

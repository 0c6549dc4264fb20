package com.dalvazo.gismapper.inappbilling;

public class ProductRequest {
}

package com.dalvazo.gismapper.model;

public class ConnectedDeviceModel {
}

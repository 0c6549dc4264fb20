package com.dalvazo.gismapper.webservice;

import android.content.Context;

public class ConnectionHelperForAsync {

    public ConnectionHelperForAsync(Context context) {
    }

    public String getXmlResponse(String url) {
        return null;
    }
}

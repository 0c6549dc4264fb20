/*
 * Abstract binding that holds a nested toolbar binding and a WebView as final fields. It
 * configures nothing on the WebView and loads no content itself.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public abstract class ActivityWebViewLoadBinding extends BaseBinding {
    @NonNull
    public final LayoutCommonToolbarBinding included;
    @NonNull
    public final WebView webView;

    protected ActivityWebViewLoadBinding(Object bindingComponent, View root,
            LayoutCommonToolbarBinding included,
            WebView webView) {
        super(bindingComponent, root);
        this.included = included;
        this.webView = webView;
    }
}

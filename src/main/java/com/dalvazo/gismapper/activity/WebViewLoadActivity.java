/*
 * Loads the URL passed in the "web_url" extra into the screen's WebView, under a toolbar titled
 * with the activity's label; no WebView settings or client are configured here.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivityWebViewLoadBinding;
import com.dalvazo.gismapper.utility.CommonUtils;

// Shows the page named by the "web_url" extra (the app's pages under file:///android_asset/)
public class WebViewLoadActivity extends AppCompatActivity {

    ActivityWebViewLoadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_load);

        CommonUtils.setScreenToolbar(this, binding.included, getTitle());

        binding.webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}

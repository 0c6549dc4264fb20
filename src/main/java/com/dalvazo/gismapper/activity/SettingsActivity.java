/*
 * Settings hub screen: it colors the status bar and toolbar from the saved theme, then wires each
 * row to open a settings screen or a web page. The external GNSS and backup rows are gated by the
 * "Purchase_Unlocked" preference; if it is not "true", the click passes the billing processor to
 * CheckInAppBilling instead. This activity is also the billing handler, so buying the configured
 * product sets that flag and stores the purchase data, and later clicks open those screens
 * directly. onActivityResult offers results to the billing processor so the purchase flow can
 * finish.
 */
package com.dalvazo.gismapper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.config.SharedPreferenceCommon;
import com.dalvazo.gismapper.databinding.ActivitySettingsBinding;
import com.dalvazo.gismapper.inappbilling.CheckInAppBilling;
import com.dalvazo.gismapper.inappbilling.InAppBillingDataStore;
import com.dalvazo.gismapper.utility.ColorState;
import com.dalvazo.gismapper.utility.StatusBarColor;

public class SettingsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    ActivitySettingsBinding binding;
    SharedPreferenceCommon mPrefData;
    /**
     * Created in onCreate with this activity as its handler; both gated rows and onActivityResult
     * use it.
     */
    BillingProcessor bp;
    InAppBillingDataStore inAppBillingDataStore;
    CheckInAppBilling checkInAppBilling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_settings);

        // The theme state is read from preferences and mapped to a color by ColorState. The same
        // color is applied again in onResume.
        new StatusBarColor().changeStatusBarColor(this,new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this)));
        setSupportActionBar(binding.included.toolbarCommon);
        // getSupportActionBar only returns the toolbar set on the line above, so these calls must
        // stay after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.action_settings));

        mPrefData=new SharedPreferenceCommon();

        // The key string comes from resources, and passing this registers the activity for the
        // billing callbacks below.
        bp=new BillingProcessor(this, getResources().getString(R.string.in_app_purchase_encodedRSAKey),this);
        inAppBillingDataStore=new InAppBillingDataStore(this);
        checkInAppBilling=new CheckInAppBilling(this);

        binding.rlApplicationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this,ApplicationSettingActivity.class));
            }
        });

        binding.rlUnitsCoordinates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this,UnitsCoordinatesActivity.class));
            }
        });

        binding.rlExternalGnss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored as a string. If it is null because no purchase was recorded,
                // or holds anything other than "true" in any case, the click goes to the billing
                // check.
                if (mPrefData.getPrefValue(SettingsActivity.this,"Purchase_Unlocked")!=null && mPrefData.getPrefValue(SettingsActivity.this,"Purchase_Unlocked").equalsIgnoreCase("true")){
                    startActivity(new Intent(SettingsActivity.this,ExternalGNSSActivity.class));
                }
                else {
                    // Nothing opens here. If a purchase completes, onProductPurchased sets the
                    // flag, and the next click passes the gate.
                    checkInAppBilling.checkInAppBillingStatus(SettingsActivity.this,bp);
                }

            }
        });

        binding.rlRemoteConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this,RemoteConnectionActivity.class));
            }
        });

        binding.rlCloudAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this,CloudAccountSetUpActivity.class));

            }
        });

        binding.rlSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this,SurveySettingActivity.class));
            }
        });

        binding.rlMiscellaneousSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this,MiscellaneousSettingsActivity.class));
            }
        });

        binding.included.toolbarCommon.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rlBackUpManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same purchase gate as the external GNSS row, using the same preference key.
                if (mPrefData.getPrefValue(SettingsActivity.this,"Purchase_Unlocked")!=null && mPrefData.getPrefValue(SettingsActivity.this,"Purchase_Unlocked").equalsIgnoreCase("true")){
                    startActivity(new Intent(SettingsActivity.this, BackUpDatabaseActivity.class));
                }
                else {
                    checkInAppBilling.checkInAppBillingStatus(SettingsActivity.this,bp);
                }
            }
        });

        binding.rlUserGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mWebUrl=getResources().getString(R.string.user_guide_web_url);
                Intent mIntent=new Intent(SettingsActivity.this,WebViewLoadActivity.class);
                // Every web row passes its address under the "web_url" extra, which is the key
                // WebViewLoadActivity is given.
                mIntent.putExtra("web_url",mWebUrl);
                startActivity(mIntent);
            }
        });

        binding.rlAboutGnssPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mWebUrl=getResources().getString(R.string.about_gis_web_url);
                Intent mIntent=new Intent(SettingsActivity.this,WebViewLoadActivity.class);
                mIntent.putExtra("web_url",mWebUrl);
                startActivity(mIntent);
            }
        });

        binding.rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mWebUrl=getResources().getString(R.string.about_us_web_url);
                Intent mIntent=new Intent(SettingsActivity.this,WebViewLoadActivity.class);
                mIntent.putExtra("web_url",mWebUrl);
                startActivity(mIntent);
            }
        });

        binding.rlSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mWebUrl=getResources().getString(R.string.support_web_url);
                Intent mIntent=new Intent(SettingsActivity.this,WebViewLoadActivity.class);
                mIntent.putExtra("web_url",mWebUrl);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the user returns, so a theme changed in a
        // sub-screen shows here without recreating the activity.
        new StatusBarColor().changeStatusBarColor(this,new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this)));
        // The toolbar background is set only here, not in onCreate.
        binding.included.toolbarCommon.setBackgroundColor(new ColorState(this).toolBarThemeColor(new SharedPreferenceCommon().getAppThemeColorState(this)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleActivityResult returns true when the billing flow consumed this result.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Only the product id from resources unlocks features; purchases of any other id are
        // ignored.
        if (getResources().getString(R.string.in_app_billing_id).equalsIgnoreCase(productId)) {
            Toast.makeText(SettingsActivity.this, "You have successfully purchase the application", Toast.LENGTH_LONG).show();
            // Writes exactly the value the row gates compare against, ignoring case, so both gated
            // rows unlock on the next click.
            mPrefData.setPrefValue(SettingsActivity.this,"Purchase_Unlocked","true");
            // The raw purchase response is kept through InAppBillingDataStore alongside the
            // preference flag.
            inAppBillingDataStore.savePurchaseProductInfo(details.purchaseInfo.responseData);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }
}

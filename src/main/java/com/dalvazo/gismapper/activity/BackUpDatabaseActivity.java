/*
 * Shows the backup management screen: it inflates its layout through data binding and sets a
 * toolbar titled with the backup management string, attaching no listeners and loading no data.
 */
package com.dalvazo.gismapper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalvazo.gismapper.R;
import com.dalvazo.gismapper.databinding.ActivityBackUpDatabaseBinding;
import com.dalvazo.gismapper.utility.CommonUtils;

public class BackUpDatabaseActivity extends AppCompatActivity {

    ActivityBackUpDatabaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_back_up_database);

        CommonUtils.setScreenToolbar(this, binding.included, getString(R.string.backup_management));
    }
}

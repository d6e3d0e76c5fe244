/*
 * Shows the member's settings through an ActivitySettingsBinding backed by SettingsVM. Whenever
 * the view model's avatarSuffix changes, the avatar view reloads using that suffix together with
 * the memberId and username kept in Api.prefs. The image picked after SettingsVM.clickChangeAvatar
 * comes back through onActivityResult and is handed to the view model's upload.
 */
package com.telvetor.chaoli.forum.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.databinding.ActivitySettingsBinding;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.viewmodel.BaseViewModel;
import com.telvetor.chaoli.forum.viewmodel.SettingsVM;

public class SettingsActivity extends AppCompatActivity implements IView {
    private ActivitySettingsBinding binding;
    private SettingsVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setViewModel(new SettingsVM(this));
        // Registered before load(), so the suffix the server returns also triggers the first
        // avatar load.
        viewModel.avatarSuffix.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SharedPreferences account = Api.prefs(SettingsActivity.this);
                binding.ivAvatar.load(viewModel.avatarSuffix.get(), account.getInt("memberId", 0), account.getString("username", null));
            }
        });
        viewModel.load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matching PICK_AVATAR ignores other results, and a cancelled pick (not RESULT_OK, or null
        // data) is dropped.
        if (requestCode == SettingsVM.PICK_AVATAR && resultCode == RESULT_OK && data != null) viewModel.upload(data.getData());
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = (SettingsVM) viewModel;
        binding.setVariable(BR.viewModel, viewModel);
    }
}

/*
 * Binds a SignUpVM to the sign-up layout and requests a captcha right away, so the image and its
 * id are ready before the member can press sign up.
 */
package com.telvetor.chaoli.forum.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvetor.chaoli.forum.BR;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.viewmodel.BaseViewModel;
import com.telvetor.chaoli.forum.viewmodel.SignUpVM;

public class SignUpActivity extends AppCompatActivity implements IView {
    /**
     * Kept as the generic binding type because only setVariable is used on it.
     */
    private ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        SignUpVM viewModel = new SignUpVM(this);
        setViewModel(viewModel);
        viewModel.clickRefreshCaptcha();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        binding.setVariable(BR.viewModel, viewModel);
    }
}

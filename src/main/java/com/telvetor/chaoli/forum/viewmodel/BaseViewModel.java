/*
 * Base class for every view model. It keeps the activity it serves and gives subclasses toasts, a
 * check for failed server calls, a blank-field test, and a login gate to call before sending.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.network.Api;

/**
 * What every view model shares: the screen it serves, its messages, the login check.
 */
public class BaseViewModel {
    protected final Activity activity;

    public BaseViewModel(Activity activity) {
        this.activity = activity;
    }

    public void toast(int message, Object... args) {
        // message is a string resource id, and args fill its format placeholders.
        Toast.makeText(activity, activity.getString(message, args), Toast.LENGTH_SHORT).show();
    }

    /** Says so and answers true when a call to the server failed. */
    protected boolean failed(String error) {
        if (error != null) toast(R.string.network_error, error);
        return error != null;
    }

    protected static boolean empty(ObservableField<String> field) {
        // Text made only of spaces counts as empty, just like null.
        return field.get() == null || field.get().trim().isEmpty();
    }

    /** Says so and answers true when nobody is logged in. */
    public boolean needLogin() {
        if (Api.loggedIn(activity)) return false;
        toast(R.string.need_login);
        return true;
    }
}

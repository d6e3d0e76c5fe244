/*
 * Static adapter that shows a bound error text. Null hides the error and frees the space it took.
 */
package com.telvetor.chaoli.forum.binding;

import android.support.design.widget.TextInputLayout;

public class TextInputLayoutBA {
    public static void setError(TextInputLayout view, String error) {
        view.setError(error);
        view.setErrorEnabled(error != null);
    }
}

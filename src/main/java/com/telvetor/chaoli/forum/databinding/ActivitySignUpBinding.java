/*
 * Binds the sign-up screen's fourteen views to a SignUpVM in both directions. Its username, email,
 * password, confirm and captcha texts, five error messages and a captcha drawable flow into the
 * views, and text typed into the five inputs flows back into the matching view-model fields. Each
 * observed field owns one bit in mDirtyFlags, the view model owns 0x800 and a full refresh owns
 * 0x1000. Change callbacks and setViewModel set bits and ask for a rebind, and executeBindings
 * later takes and clears those bits and updates only the views they cover. Clicks on the two
 * buttons reach the view model through numbered callbacks, and instances come from the static
 * inflate and bind factories.
 */
package com.telvetor.chaoli.forum.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvetor.chaoli.forum.BR;

/**
 * Implements OnClickListener.Listener so that both button listeners call back into the single
 * dispatch method _internalCallbackOnClick, each identified by its own source id.
 */
public class ActivitySignUpBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Null, so mapBindings is told the layout includes no other bound layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null, so mapBindings gets no table of id-only views, and the fourteen views are found through
   * their binding tags, which the constructor then clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.support.design.widget.TextInputLayout usernameLayout;
  @NonNull
  private final android.widget.Button refreshCaptchaButton;
  @NonNull
  private final android.support.design.widget.TextInputLayout captchaLayout;
  @NonNull
  private final android.support.design.widget.TextInputEditText captchaInput;
  @NonNull
  private final android.widget.Button signUpButton;
  @NonNull
  private final android.support.design.widget.TextInputEditText usernameInput;
  @NonNull
  private final android.support.design.widget.TextInputLayout emailLayout;
  @NonNull
  private final android.support.design.widget.TextInputEditText emailInput;
  @NonNull
  private final android.support.design.widget.TextInputLayout passwordLayout;
  @NonNull
  private final android.support.design.widget.TextInputEditText passwordInput;
  @NonNull
  private final android.support.design.widget.TextInputLayout confirmLayout;
  @NonNull
  private final android.support.design.widget.TextInputEditText confirmInput;
  @NonNull
  private final android.widget.ImageView captchaImage;
  // variables
  private com.telvetor.chaoli.forum.viewmodel.SignUpVM mViewModel;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener captchaWatcher = new android.databinding.InverseBindingListener() {
    // Runs when the captcha input's text changes: reads it as a String and stores it into
    // viewModel.captcha; if the view model or its captcha field is null, the typed text is not
    // stored anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.captcha.get()
      //         is viewModel.captcha.set(callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(captchaInput);
      // localize variables for thread safety
      // viewModel.captcha != null
      boolean viewModelCaptchaJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.captcha
      android.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
      // viewModel
      com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelCaptcha = viewModel.captcha;

        viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
        if (viewModelCaptchaJavaLangObjectNull) {

          // Setting the field makes onChangeCaptcha mark bit 0x2, so the next pass writes the same
          // text back into captchaInput; the library's setText adapter skips that write when the
          // text already matches, so typing does not loop.
          viewModelCaptcha.set(callbackArg_0);
        }
      }
    }
  };
  private android.databinding.InverseBindingListener usernameWatcher = new android.databinding.InverseBindingListener() {
    // Same pattern as captchaWatcher, copying the username input into viewModel.username; a null
    // view model or field drops the text.
    @Override
    public void onChange() {
      // Inverse of viewModel.username.get()
      //         is viewModel.username.set(callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
      // localize variables for thread safety
      // viewModel.username != null
      boolean viewModelUsernameJavaLangObjectNull = false;
      // viewModel.username
      android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelUsername = viewModel.username;

        viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
        if (viewModelUsernameJavaLangObjectNull) {

          // Triggers onChangeUsername, which marks bit 0x20 for the next pass.
          viewModelUsername.set(callbackArg_0);
        }
      }
    }
  };
  private android.databinding.InverseBindingListener emailWatcher = new android.databinding.InverseBindingListener() {
    // Same pattern as captchaWatcher for the email input and viewModel.email.
    @Override
    public void onChange() {
      // Inverse of viewModel.email.get()
      //         is viewModel.email.set(callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.email
      android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
      // viewModel.email != null
      boolean viewModelEmailJavaLangObjectNull = false;
      // viewModel
      com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEmail = viewModel.email;

        viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {

          // Triggers onChangeEmail, which marks bit 0x10.
          viewModelEmail.set(callbackArg_0);
        }
      }
    }
  };
  private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
    // Same pattern as captchaWatcher for the password input and viewModel.password.
    @Override
    public void onChange() {
      // Inverse of viewModel.password.get()
      //         is viewModel.password.set(callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
      // localize variables for thread safety
      // viewModel.password
      android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password != null
      boolean viewModelPasswordJavaLangObjectNull = false;
      // viewModel
      com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPassword = viewModel.password;

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {

          // Triggers onChangePassword, which marks bit 0x1.
          viewModelPassword.set(callbackArg_0);
        }
      }
    }
  };
  private android.databinding.InverseBindingListener confirmWatcher = new android.databinding.InverseBindingListener() {
    // Same pattern as captchaWatcher for the confirm input and viewModel.confirm.
    @Override
    public void onChange() {
      // Inverse of viewModel.confirm.get()
      //         is viewModel.confirm.set(callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;
      // viewModel.confirm
      android.databinding.ObservableField<java.lang.String> viewModelConfirm = null;
      // viewModel.confirm != null
      boolean viewModelConfirmJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelConfirm = viewModel.confirm;

        viewModelConfirmJavaLangObjectNull = (viewModelConfirm) != (null);
        if (viewModelConfirmJavaLangObjectNull) {

          // Triggers onChangeConfirm, which marks bit 0x100.
          viewModelConfirm.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Attached to signUpButton on the first binding pass; its source id 2 selects clickSignUp in
   * _internalCallbackOnClick.
   */
  private @Nullable
  final android.view.View.OnClickListener mSignUpCallback;
  /**
   * Attached to refreshCaptchaButton; its source id 1 selects clickRefreshCaptcha.
   */
  private @Nullable
  final android.view.View.OnClickListener mRefreshCaptchaCallback;
  /**
   * Pending work, read and written only inside synchronized(this): bits 0x1 to 0x400 belong to the
   * eleven observed fields in slot order 0 to 10, 0x800 to the view model and 0x1000 to a full
   * refresh. The all-ones start value is overwritten by invalidateAll at the end of the
   * constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The 11 passed to super is the number of observable-field slots, matching local ids 0 to 10
   * used by updateRegistration and onFieldChange.
   */
  public ActivitySignUpBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 11);
    // Collects the 14 tagged views of the layout, indexed 0 to 13; each is cast to its widget type
    // below and its binding tag cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.usernameLayout = (android.support.design.widget.TextInputLayout) bindings[1];
    this.usernameLayout.setTag(null);
    this.refreshCaptchaButton = (android.widget.Button) bindings[10];
    this.refreshCaptchaButton.setTag(null);
    this.captchaLayout = (android.support.design.widget.TextInputLayout) bindings[11];
    this.captchaLayout.setTag(null);
    this.captchaInput = (android.support.design.widget.TextInputEditText) bindings[12];
    this.captchaInput.setTag(null);
    this.signUpButton = (android.widget.Button) bindings[13];
    this.signUpButton.setTag(null);
    this.usernameInput = (android.support.design.widget.TextInputEditText) bindings[2];
    this.usernameInput.setTag(null);
    this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[3];
    this.emailLayout.setTag(null);
    this.emailInput = (android.support.design.widget.TextInputEditText) bindings[4];
    this.emailInput.setTag(null);
    this.passwordLayout = (android.support.design.widget.TextInputLayout) bindings[5];
    this.passwordLayout.setTag(null);
    this.passwordInput = (android.support.design.widget.TextInputEditText) bindings[6];
    this.passwordInput.setTag(null);
    this.confirmLayout = (android.support.design.widget.TextInputLayout) bindings[7];
    this.confirmLayout.setTag(null);
    this.confirmInput = (android.support.design.widget.TextInputEditText) bindings[8];
    this.confirmInput.setTag(null);
    this.captchaImage = (android.widget.ImageView) bindings[9];
    this.captchaImage.setTag(null);
    // Stores this binding on the root view so the library can look it up from that view.
    setRootTag(root);
    // listeners
    mSignUpCallback = new OnClickListener(this, 2);
    // Both listeners must exist before invalidateAll, because the first pass attaches them to the
    // buttons.
    mRefreshCaptchaCallback = new OnClickListener(this, 1);
    // Queues the first full pass, which reads every field and attaches the click listeners and
    // text watchers.
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x1000. Every mask in executeBindings includes that bit, so the
   * next pass rereads all eleven fields and reattaches every listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    // Asks for executeBindings to run later instead of running it here.
    requestRebind();
  }

  /**
   * True while any dirty bit is left, that is from a change or setViewModel until the pass that
   * clears the bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Setter by variable id; only BR.viewModel is known and any other id returns false and changes
   * nothing. A value of the wrong type fails with a ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      case BR.viewModel :
        setViewModel((com.telvetor.chaoli.forum.viewmodel.SignUpVM) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Null is accepted: the next pass then reads every field as null and sends null to every view.
   */
  public void setViewModel(@Nullable com.telvetor.chaoli.forum.viewmodel.SignUpVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x800 is part of every field mask, so the next pass rereads all eleven fields from the new
      // object and moves each listener registration to it.
      mDirtyFlags |= 0x800L;
    }
    // Tells observers of this binding's own viewModel property that it changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public com.telvetor.chaoli.forum.viewmodel.SignUpVM getViewModel() {
    return mViewModel;
  }

  /**
   * Called when a field registered through updateRegistration reports a change; localFieldId is
   * the slot number given there, which selects the handler and its dirty bit. Slots outside 0 to
   * 10 return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeCaptcha((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeEmailError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeConfirmError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeUsernameError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangePasswordError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 9 :
        return onChangeCaptchaImg((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 10 :
        return onChangeCaptchaError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 only for fieldId 0, the whole-value change an ObservableField reports when set;
   * any other id returns false and leaves the flags alone.
   */
  private boolean onChangePassword(android.databinding.ObservableField<java.lang.String> password, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 1, captcha text, bit 0x2, same rule as onChangePassword.
   */
  private boolean onChangeCaptcha(android.databinding.ObservableField<java.lang.String> captcha, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2, email error, bit 0x4.
   */
  private boolean onChangeEmailError(android.databinding.ObservableField<java.lang.String> emailError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3, confirm error, bit 0x8.
   */
  private boolean onChangeConfirmError(android.databinding.ObservableField<java.lang.String> confirmError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 4, email text, bit 0x10.
   */
  private boolean onChangeEmail(android.databinding.ObservableField<java.lang.String> email, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 5, username text, bit 0x20.
   */
  private boolean onChangeUsername(android.databinding.ObservableField<java.lang.String> username, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 6, username error, bit 0x40.
   */
  private boolean onChangeUsernameError(android.databinding.ObservableField<java.lang.String> usernameError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 7, password error, bit 0x80.
   */
  private boolean onChangePasswordError(android.databinding.ObservableField<java.lang.String> passwordError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 8, confirm text, bit 0x100.
   */
  private boolean onChangeConfirm(android.databinding.ObservableField<java.lang.String> confirm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 9, the captcha Drawable, bit 0x200.
   */
  private boolean onChangeCaptchaImg(android.databinding.ObservableField<android.graphics.drawable.Drawable> captchaImg, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 10, captcha error, bit 0x400.
   */
  private boolean onChangeCaptchaError(android.databinding.ObservableField<java.lang.String> captchaError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * For each field whose own bit, the view-model bit or the refresh bit is set, reads the field
   * from the current view model, re-registers its slot, gets its value, and finally pushes the
   * values into the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a change that arrives during this pass sets fresh bits
    // and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPasswordGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
    java.lang.String viewModelCaptchaGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
    java.lang.String viewModelEmailErrorGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelConfirmError = null;
    java.lang.String viewModelConfirmErrorGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
    java.lang.String viewModelConfirmGet = null;
    java.lang.String viewModelUsernameGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
    java.lang.String viewModelUsernameErrorGet = null;
    java.lang.String viewModelPasswordErrorGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
    android.databinding.ObservableField<java.lang.String> viewModelUsernameError = null;
    android.databinding.ObservableField<java.lang.String> viewModelPasswordError = null;
    java.lang.String viewModelEmailGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelConfirm = null;
    java.lang.String viewModelCaptchaErrorGet = null;
    // The view model is read once, so every block in this pass uses the same object.
    com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;
    android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCaptchaImg = null;
    android.graphics.drawable.Drawable viewModelCaptchaImgGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelCaptchaError = null;

    // 0x1fff covers all thirteen bits; with none set nothing is read.
    if ((dirtyFlags & 0x1fffL) != 0) {

        // 0x1801 is refresh, view model or password. Example: after typing into the password box
        // only 0x1 is set, so just this block and the password setText run.
        if ((dirtyFlags & 0x1801L) != 0) {
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.password;
            }
            // Points slot 0 at the current password field; with a null view model this passes
            // null, which removes the old registration.
            updateRegistration(0, viewModelPassword);

            if (viewModelPassword != null) {
                // read viewModel.password.get()
                viewModelPasswordGet = viewModelPassword.get();
            }
        }
        // 0x1802: refresh, view model or captcha text, slot 1.
        if ((dirtyFlags & 0x1802L) != 0) {
            if (viewModel != null) {
                // read viewModel.captcha
                viewModelCaptcha = viewModel.captcha;
            }
            updateRegistration(1, viewModelCaptcha);

            if (viewModelCaptcha != null) {
                // read viewModel.captcha.get()
                viewModelCaptchaGet = viewModelCaptcha.get();
            }
        }
        // 0x1804: email error, slot 2.
        if ((dirtyFlags & 0x1804L) != 0) {
            if (viewModel != null) {
                // read viewModel.emailError
                viewModelEmailError = viewModel.emailError;
            }
            updateRegistration(2, viewModelEmailError);

            if (viewModelEmailError != null) {
                // read viewModel.emailError.get()
                viewModelEmailErrorGet = viewModelEmailError.get();
            }
        }
        // 0x1808: confirm error, slot 3.
        if ((dirtyFlags & 0x1808L) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmError
                viewModelConfirmError = viewModel.confirmError;
            }
            updateRegistration(3, viewModelConfirmError);

            if (viewModelConfirmError != null) {
                // read viewModel.confirmError.get()
                viewModelConfirmErrorGet = viewModelConfirmError.get();
            }
        }
        // 0x1810: email text, slot 4.
        if ((dirtyFlags & 0x1810L) != 0) {
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.email;
            }
            updateRegistration(4, viewModelEmail);

            if (viewModelEmail != null) {
                // read viewModel.email.get()
                viewModelEmailGet = viewModelEmail.get();
            }
        }
        // 0x1820: username text, slot 5.
        if ((dirtyFlags & 0x1820L) != 0) {
            if (viewModel != null) {
                // read viewModel.username
                viewModelUsername = viewModel.username;
            }
            updateRegistration(5, viewModelUsername);

            if (viewModelUsername != null) {
                // read viewModel.username.get()
                viewModelUsernameGet = viewModelUsername.get();
            }
        }
        // 0x1840: username error, slot 6.
        if ((dirtyFlags & 0x1840L) != 0) {
            if (viewModel != null) {
                // read viewModel.usernameError
                viewModelUsernameError = viewModel.usernameError;
            }
            updateRegistration(6, viewModelUsernameError);

            if (viewModelUsernameError != null) {
                // read viewModel.usernameError.get()
                viewModelUsernameErrorGet = viewModelUsernameError.get();
            }
        }
        // 0x1880: password error, slot 7.
        if ((dirtyFlags & 0x1880L) != 0) {
            if (viewModel != null) {
                // read viewModel.passwordError
                viewModelPasswordError = viewModel.passwordError;
            }
            updateRegistration(7, viewModelPasswordError);

            if (viewModelPasswordError != null) {
                // read viewModel.passwordError.get()
                viewModelPasswordErrorGet = viewModelPasswordError.get();
            }
        }
        // 0x1900: confirm text, slot 8.
        if ((dirtyFlags & 0x1900L) != 0) {
            if (viewModel != null) {
                // read viewModel.confirm
                viewModelConfirm = viewModel.confirm;
            }
            updateRegistration(8, viewModelConfirm);

            if (viewModelConfirm != null) {
                // read viewModel.confirm.get()
                viewModelConfirmGet = viewModelConfirm.get();
            }
        }
        // 0x1a00: captcha image, slot 9, a Drawable rather than a String.
        if ((dirtyFlags & 0x1a00L) != 0) {
            if (viewModel != null) {
                // read viewModel.captchaImg
                viewModelCaptchaImg = viewModel.captchaImg;
            }
            updateRegistration(9, viewModelCaptchaImg);

            if (viewModelCaptchaImg != null) {
                // read viewModel.captchaImg.get()
                viewModelCaptchaImgGet = viewModelCaptchaImg.get();
            }
        }
        // 0x1c00: captcha error, slot 10.
        if ((dirtyFlags & 0x1c00L) != 0) {
            if (viewModel != null) {
                // read viewModel.captchaError
                viewModelCaptchaError = viewModel.captchaError;
            }
            updateRegistration(10, viewModelCaptchaError);

            if (viewModelCaptchaError != null) {
                // read viewModel.captchaError.get()
                viewModelCaptchaErrorGet = viewModelCaptchaError.get();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1840L) != 0) {
        // Each write below uses the same mask as its read block, so a value still null because the
        // view model or field was null is passed on as null.
        com.telvetor.chaoli.forum.binding.TextInputLayoutBA.setError(this.usernameLayout, viewModelUsernameErrorGet);
    }
    // Listeners and watchers are attached only when the refresh bit is set, which the constructor
    // ensures for the first pass; the watchers are what feed typed text back through the inverse
    // listeners.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.refreshCaptchaButton.setOnClickListener(mRefreshCaptchaCallback);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaWatcher);
        this.signUpButton.setOnClickListener(mSignUpCallback);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmWatcher);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
        // Shown on captchaLayout, the layout wrapping the captcha input.
        com.telvetor.chaoli.forum.binding.TextInputLayoutBA.setError(this.captchaLayout, viewModelCaptchaErrorGet);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
        // The setText adapter leaves the view alone when the text already matches, so echoing
        // typed text back does not disturb the input.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.captchaInput, viewModelCaptchaGet);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameGet);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        com.telvetor.chaoli.forum.binding.TextInputLayoutBA.setError(this.emailLayout, viewModelEmailErrorGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
        com.telvetor.chaoli.forum.binding.TextInputLayoutBA.setError(this.passwordLayout, viewModelPasswordErrorGet);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
        com.telvetor.chaoli.forum.binding.TextInputLayoutBA.setError(this.confirmLayout, viewModelConfirmErrorGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelConfirmGet);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        // Replaces the captcha image whenever the drawable field or the view model changes.
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.captchaImage, viewModelCaptchaImgGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number given to each OnClickListener in the constructor: 2 for sign-up, 1
    // for captcha refresh; any other id does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // Reached only with a view model set; a click while it is null is ignored.
          viewModel.clickSignUp();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telvetor.chaoli.forum.viewmodel.SignUpVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // Same null rule as the sign-up case.
          viewModel.clickRefreshCaptcha();
        }
        break;
      }
    }
  }
  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @Nullable
  public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_sign_up and builds the binding for it.
    return android.databinding.DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, com.telvetor.chaoli.forum.R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
  }
  @Nullable
  public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  public static ActivitySignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, then passed to bind, which checks the layout tag.
    return bind(inflater.inflate(com.telvetor.chaoli.forum.R.layout.activity_sign_up, null, false), bindingComponent);
  }
  @Nullable
  public static ActivitySignUpBinding bind(@NonNull android.view.View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  public static ActivitySignUpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's binding tag; any other view throws here instead of being
    // mapped with wrong casts.
    if (!"layout/activity_sign_up_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySignUpBinding(bindingComponent, view);
  }
}

/*
 * Swaps the login avatar as the phone number is typed. A saved avatar address is looked up in
 * preferences using the full text of the field as the key.
 */
package com.torletor.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

class LoginPhoneTextWatcher implements TextWatcher {

    /**
     * Instantiates a new login phone text watcher.
     *
     * @param activity the activity
     */
    LoginPhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Every change looks up the whole current text, so only the complete stored number
        // matches. Typing a number digit by digit finds nothing until the last digit is entered.
        String avatar = activity.preferences.getString(cs.toString(), "");
        if (TextUtils.isEmpty(avatar)) {
            // Without a stored avatar, the bundled head drawable is decoded and passed through
            // transformBitmap with 100.
            activity.logoImage.setImageBitmap(ImageUtils.transformBitmap(
                    ImageUtils.decodeResource(activity.getResources(), R.drawable.head), 100));
        } else {
            activity.imageLoader.displayImage(avatar, activity.logoImage, activity.displayOptions,
                    new LoginAvatarListener(this));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * The activity.
     */
    final LoginActivity activity;
}

/*
 * Applies RegisterCodeTask's result on the UI thread, and every handled code re-enables the next
 * button. Code 0 saves the session id and phone, then opens IdentifyActivity with type "01". Codes
 * 1, 2 and 4 show warnings, with 2 also clearing the phone field. Code 5 only re-enables the
 * button, and any other code does nothing.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torletor.tyg.R;

class RegisterHandler extends Handler {
	
	final RegisterActivity activity;
	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.prefs.putString("sId", activity.sessionId);
			activity.prefs.putString("phone", activity.phoneNumber);
			Intent intent = new Intent(activity, IdentifyActivity.class);
			intent.putExtra("type", "01");
			intent.putExtra("phone", activity.phoneNumber);
			// Request code 2 lets the register activity recognise IdentifyActivity's result when
			// it comes back.
			activity.startActivityForResult(intent, 2);
			activity.nextButton.setEnabled(true);
			break;
		case 1:
			activity.nextButton.setEnabled(true);
			Toast.makeText(activity, R.string.register_phone_used_warning, Toast.LENGTH_LONG).show();
			break;
		case 2:
			activity.nextButton.setEnabled(true);
			activity.phoneEdit.setText("");
			Toast.makeText(activity.getApplicationContext(), R.string.error_phone, Toast.LENGTH_SHORT).show();
			break;
		case 4:
			activity.nextButton.setEnabled(true);
			Toast.makeText(activity.getApplicationContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
			break;
		case 5:
			activity.nextButton.setEnabled(true);
			break;
	
		}
	}

}

/*
 * Asks the user to confirm creating an account. The name, password and message come from the
 * fragment arguments. Continue passes the name and password to PlatformSdk.generateAccount with
 * the fixed values "4" and "1", and cancel closes the activity and ends the whole process.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.silentstandingdbtkc.judgesawlwutil.ResourceUtil;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

public class RegisterConfirmDialog extends BaseDialogFragment implements View.OnClickListener{

	private Button cancelButton;
	private Button continueButton;
	private TextView messageView;
	private String password;
	private String message;
	private String userName;
	
	@Override
	public String getLayoutName() {
		return "lovedabsentlog";
	}

	@Override
	public void onClick(View v) {
		if(v == cancelButton) {
			// Cancelling quits the whole app
			try{
				// The activity is finished before the process is ended, and any Throwable along
				// the way is only logged.
				activity.finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}catch(Throwable t){
				Log.i("vrggylszoerror", t.getMessage());
			}
		} else if(v == continueButton) {
			registerAccount();
		}
	}

	private void registerAccount() {
		PlatformSdk.generateAccount(activity, userName, password, "4", "1");
	}

	@Override
	public void initViews(View v) {
		cancelButton = v.findViewById(ResourceUtil.getViewId(activity, "gltgi_cancel_btn"));
		continueButton = v.findViewById(ResourceUtil.getViewId(activity, "gltgi_continue_register_btn"));
		messageView = v.findViewById(ResourceUtil.getViewId(activity, "gltgi_continue_register_textview"));
		cancelButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		
		// A missing key leaves its field null, and that null is passed on to generateAccount or
		// setText unchanged.
		Bundle data = getArguments();
		if(data != null) {
			if(data.containsKey("name")) {
				userName = data.getString("name");
			}
			if(data.containsKey("password")) {
				password = data.getString("password");
			}
			if(data.containsKey("msg")) {
				message = data.getString("msg");
			}
		}
		
		messageView.setText(message);
	}

}

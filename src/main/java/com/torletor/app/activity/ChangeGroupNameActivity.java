/*
 * Lets the user edit a group name and hands the edited text back to the launching activity as a
 * result. onCreate inflates the layout, binds the views, wires click handling and pre-fills the
 * field from the "groupname" extra, then registers the activity with ActivityCollector, which
 * onDestroy undoes. Confirm returns the text under the same "groupname" key with result code 1,
 * and back finishes without setting a result.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;

public class ChangeGroupNameActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView  clearButton;
	private Button confirmButton;
	private EditText nameInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_group_name);
		findViews();
		setListeners();
		ActivityCollector.getInstance().addActivity(this);
	}
	
	private void setListeners(){
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		//初始化群名称
		
		final String groupName=getIntent().getStringExtra("groupname");
		nameInput.setText(groupName);
		
	}
	
	private void findViews() {
		backButton = (ImageView) findViewById(R.id.change_back);
		clearButton = (ImageView)findViewById(R.id.clear_name);
		confirmButton = (Button)findViewById(R.id.confirm_name);
		nameInput = (EditText) findViewById(R.id.group_name);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_back:
			finish();
			break;
		case R.id.clear_name:
			// Clears only the field; nothing goes back to the caller until confirm is tapped.
			nameInput.setText("");
			break;
		case R.id.confirm_name:
			//返回群名称
			Intent intent=new Intent();
			// The caller reads the same "groupname" key; the text is returned untrimmed, so an
			// empty field sends back an empty string.
			intent.putExtra("groupname", nameInput.getText().toString());
			setResult(1, intent);
			finish();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}
	
}

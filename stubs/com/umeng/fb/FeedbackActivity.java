package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/** Stand-in for the feedback SDK's screen: a plain text field; nothing is sent. */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText input = new EditText(this);
		input.setHint("意见反馈");
		setContentView(input);
	}
}

/*
 * Feedback screen: the right title button becomes a send button, the text box is multi-line and
 * the keyboard opens at start. sendIdea runs SendIdeaTask with the text on a new thread behind a
 * progress indicator, or shows a network toast when offline.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnevel.james.exambank.R;

public class SettingIdeaActivity extends BaseActivity {
	
	EditText contentEdit;
	
	Handler handler = new IdeaFeedbackHandler(this);

	void sendIdea(String content) {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new SendIdeaTask(this, content)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_idea);
		
		initViews();
		backButton.setOnClickListener(new CloseIdeaClickListener(this));
		titleView.setText("意见反馈");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("发送");
		rightButton.setOnClickListener(new SendIdeaClickListener(this));
		
		contentEdit = (EditText) findViewById(R.id.idea_content);
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// The text class plus the multi-line flag, together with the two wrapping calls below,
		// lets the feedback span several lines.
		contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		contentEdit.setSingleLine(false);
		contentEdit.setHorizontallyScrolling(false);
	}

}

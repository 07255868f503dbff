/*
 * Lets the user send an error report about one question, whose id comes from the "question_id"
 * extra. The title bar's right button becomes a send button. sendReport shows progress and runs
 * ReportTask with the text on a new thread, or shows a network toast when offline.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnevel.james.exambank.R;

public class ReportErrorActivity extends BaseActivity{

	EditText contentEdit;
	String questionId;
	
	Handler handler = new ReportErrorHandler(this);

	void sendReport(String content) {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new ReportTask(this, content)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// themeMode 1 uses the advice layout; any other value uses advice1.
		if(App.themeMode==1){
			setContentView(R.layout.advice);
		}else{
			setContentView(R.layout.advice1);
		}
		questionId = getIntent().getStringExtra("question_id");
		
		initViews();
		backButton.setOnClickListener(new ReportCancelClickListener(this));
		titleView.setText("我要报错");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("发送");
		rightButton.setOnClickListener(new ReportSubmitClickListener(this));
		
		contentEdit = (EditText) findViewById(R.id.content);
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		// Turning off single-line mode and horizontal scrolling lets long report text wrap onto
		// several lines.
		contentEdit.setSingleLine(false);
		contentEdit.setHorizontallyScrolling(false);
	}

}

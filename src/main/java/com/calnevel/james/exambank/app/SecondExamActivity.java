/*
 * Lists the exams of one category, taken from the "type_id" extra, and lets a signed-in user add
 * one. onCreate loads the list on a new thread when online and wires the title bar button, item
 * clicks and pull refresh. confirmAddExam shows an add dialog or a login dialog depending on the
 * saved username. addExam and reloadExams start background tasks, or show a network toast when
 * offline.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.model.Summary;
import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class SecondExamActivity extends BaseActivity {
	MyListView listView;
	List<Summary> results = null;
	String typeId;
	private String title;
	
	Handler handler = new SecondExamHandler(this);

	// Asks for confirmation, or for a login when no user is signed in
	void confirmAddExam(int position) {
		String username = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE)
				.getString("username", "");
		// The username comes from the "user" preferences with an empty default, so when no name is
		// stored the login dialog is shown.
		if (username != null && !"".equals(username)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您确定添加这门考试科目吗？").setCancelable(false).setPositiveButton("取消", new SecondExamAddCancelListener(this)).setNegativeButton("确定", new SecondExamAddConfirmListener(this, position));
			builder.create().show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("很抱歉，需登录才能继续操作！").setCancelable(false).setPositiveButton("算了", new SecondExamLoginCancelListener(this)).setNegativeButton("登录", new SecondExamLoginRedirectListener(this));
			builder.create().show();
		}
	}

	void addExam(int position) {
		// This throws if results is still null or if position lies outside it.
		String examId = ((Summary) results.get(position)).id;
		if (isNetworkAvailable()) {
			new Thread(new SecondExamAddExamRunnable(this, examId)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	void reloadExams() {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new SecondExamCoursesRunnable(this)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int themeMode = App.themeMode;
		setContentView(R.layout.exam);
		title = getIntent().getStringExtra("name");
		typeId = getIntent().getStringExtra("type_id");
		Log.i("catogory", typeId);
		
		initViews();
		backButton.setOnClickListener(new SecondExamCloseListener(this));
		titleView.setText(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("我的考试");
		rightButton.setOnClickListener(new SecondExamDoneListener(this));
		
		listView = (MyListView) findViewById(R.id.list);
		
		// With no network the list stays empty and only a toast shows; the list listeners below
		// are still attached.
		if(!isNetworkAvailable()){
			showToast("网络连接失败，请检查网络设置");
		}else{
			showProgress();
			new Thread(new SecondExamLoadRunnable(this)).start();
		}
		
		listView.setOnItemClickListener(new SecondExamItemClickListener(this));

		listView.setRefreshListener(new SecondExamRefreshCallback(this));
	}

}

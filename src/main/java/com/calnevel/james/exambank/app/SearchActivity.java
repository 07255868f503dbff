/*
 * Lists exams matching a search keyword and lets a signed-in user add one. onCreate builds the
 * title from the keyword and, when online, starts the search on a new thread behind a progress
 * indicator. confirmAddExam chooses between a confirm dialog and a login dialog from the saved
 * username. addExam sends the chosen exam's id in a background task. Each network path shows a
 * toast instead when offline.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.model.Summary;
import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class SearchActivity extends BaseActivity {
	MyListView listView;
	List<Summary> results = null;
	String keywords;
	private String title;
	
	Handler handler = new SearchHandler(this);

	// Asks for confirmation, or for a login when no user is signed in
	void confirmAddExam(int position) {
		// An absent username reads as the empty default, so it takes the login branch.
		String username = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE)
				.getString("username", "");
		if (username != null && !"".equals(username)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您确定添加该门考试吗？").setCancelable(false).setPositiveButton("确定", new SearchAddConfirmListener(this, position)).setNegativeButton("返回", new SearchAddCancelListener(this));
			builder.create().show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("很抱歉，需登录才能继续操作！").setCancelable(false).setPositiveButton("登录", new SearchLoginRedirectListener(this)).setNegativeButton("算了", new SearchLoginCancelListener(this));
			builder.create().show();
		}
	}

	void addExam(int position) {
		// results is null until it is filled, and position must be a valid index into it, or this
		// line throws.
		String examId = ((Summary) results.get(position)).id;
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new SearchAddExamRunnable(this, examId)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	void reloadExams() {
		if (isNetworkAvailable()) {
			showProgress();
			new Thread(new LoadCoursesRunnable(this)).start();
		} else {
			showToast("网络连接失败，请检查网络设置");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam);
		title = getIntent().getStringExtra("name");
		keywords = getIntent().getStringExtra("keywords");
		// This overwrites the name extra read above. For keywords "math" the title is ‘math’相关考试,
		// and a missing keyword gives ‘null’相关考试.
		title = "‘"+keywords+"’相关考试";
		
		initViews();
		backButton.setOnClickListener(new SearchCloseListener(this));
		titleView.setText(title);
		
		listView = (MyListView) findViewById(R.id.list);
		
		String url = keywords;
		
		if(!isNetworkAvailable()){
			showToast("网络连接失败，请检查网络设置");
		}else{
			showProgress();
			new Thread(new SearchQueryRunnable(this, url)).start();
		}
		
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		
		listView.setRefreshListener(new SearchRefreshCallback(this));
	}
}

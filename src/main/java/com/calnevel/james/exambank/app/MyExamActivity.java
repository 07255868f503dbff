/*
 * Home tab listing the user's saved exams. It first reads courses through MyCourseDao. If none are
 * stored, it shows an empty view when no username is saved, and otherwise fetches the list over
 * the network with LoadListTask. A banner ad is added only when App.userId is "1" and a username
 * is saved. requestExam runs ExamDeleteTask for one exam key and list position on a worker thread.
 * The exams list, the adapter and the id fields are package-visible, and every listener and task
 * is constructed with this activity. Back uses a double-press exit.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fw.ads.AdBanner;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class MyExamActivity extends BaseActivity 
{
	RelativeLayout adLayout;
	private AdBanner adBanner;
	MyListView examListView;
	
	private LinearLayout listLayout;
	private LinearLayout emptyLayout;
	private Button retryButton;
	
	private long lastBackTime = 0;
	List exams = null;
	ExamListAdapter adapter = null;
	private final Context activityContext = this;
	
	String courseId;
	String formId;
	String type;
	
	private String adKey = "YOUR_AD_KEY";
	Handler handler = new MyExamHandler(this);
	
	void requestExam(String examKey, int position)
	{
		if (isNetworkAvailable())
		{
			showProgress();
			new Thread(new ExamDeleteTask(this, examKey, position)).start();
		}
		else
		{
			showToast("网络连接失败，请检查网络设置");
		}
	}
	
	/**
	 * Shows the empty layout and hides the list. It looks the home button up again and re-attaches
	 * HomeClickListener on each call.
	 */
	final void showEmptyView()
	{
		emptyLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
		retryButton = (Button)findViewById(R.id.home);
		retryButton.setOnClickListener(new HomeClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		int themeMode = App.themeMode;
		setContentView(R.layout.my_exam);
		initViews();
		
		backButton.setVisibility(View.GONE);
		titleView.setText("我的考试");
		examListView = (MyListView)findViewById(R.id.main_home_list);
		emptyLayout = (LinearLayout)findViewById(R.id.empty);
		listLayout = (LinearLayout)findViewById(R.id.list_layout);
		retryButton = (Button)findViewById(R.id.home);
		
		// Turns the title bar's right button into an icon-only share button.
		rightButton.setBackgroundResource(R.drawable.share); 
		rightButton.setVisibility(View.VISIBLE);  
		rightButton.setText("");
		rightButton.setOnClickListener(new ShareClickListener(this));
		
		SharedPreferences prefs = App.appContext.getSharedPreferences("user", 0);  
		String username = prefs.getString("username", "");
		
		// The ad banner is created only on this path, so adLayout and adBanner stay null for other
		// users.
		if (App.userId.equals("1") && username != null && !"".equals(username))
		{
			adLayout = (RelativeLayout)findViewById(R.id.ad_layout);
			adBanner = new AdBanner(this);
			adLayout.addView(adBanner);
			
			adBanner.setAdKey(adKey);
			MyExamAdListener adListener = new MyExamAdListener(this);
			adBanner.setAdListener(adListener);
		}
		
		MyCourseDao dao = new MyCourseDao(getApplicationContext());
		exams = dao.findAll();
		
		if (exams != null && exams.size() > 0)
		{
			adapter = new ExamListAdapter(this);
			examListView.setAdapter(adapter);
		} 
		else 
		{
			prefs = App.appContext.getSharedPreferences("user", 0);  
			username = prefs.getString("username", "");
			
			// A missing or empty username ends at the empty view; only a saved username reaches
			// the second query and the network fetch.
			if (username == null || "".equals(username))
			{
				showEmptyView();
			} 
			else 
			{
				dao = new MyCourseDao(getApplicationContext());
				exams = dao.findAll();
				
				if (exams != null && exams.size() > 0)
				{
					ExamListAdapter examAdapter = new ExamListAdapter(this);
					examListView.setAdapter(examAdapter);
				} 
				else 
				{
					// Offline, this shows only a toast, and the list is left without an adapter.
					if (this.isNetworkAvailable()) 
					{
						this.showProgress();
						new Thread(new LoadListTask(this)).start();
					}
					else
					{
						this.showToast("网络连接失败，请检查网络设置");
					}
				}
			}
		}
		
		// Refresh and click listeners are registered on every path, including the empty-view path.
		examListView.setRefreshListener(new MyExamRefreshListener(this));
		examListView.setOnItemClickListener(new MyExamItemClickListener(this));
		examListView.setOnItemLongClickListener(new MyExamItemLongClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A back press more than 2000 ms after the previous one shows a toast and records the
		// time; a second press within 2000 ms finishes the activity and ends the process.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) 
		{
			if ((System.currentTimeMillis() - lastBackTime) > 2000)
			{
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} 
			else 
			{
				this.finish();
				System.exit(0);
			}
			
			return true;
		} 
		else 
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}

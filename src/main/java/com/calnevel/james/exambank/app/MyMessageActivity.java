/*
 * Shows the user's notifications. onCreate picks a night or day layout from App.themeMode, then
 * uses the list cached under "mymessage" in App.dataCache if it has entries. Otherwise it starts
 * LoadMessagesTask on a worker thread when online, or shows a toast when not. Refresh and item
 * clicks go to RefreshListener and FeedItemClickListener, and back uses a double-press exit.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class MyMessageActivity extends BaseActivity 
{
	MyListView messageList;
	private long lastBackTime = 0;
	List messages;
	
	Handler handler = new MessageHandler(this);

	// 没有通知时显示空视图
	final void showEmptyView()
	{
		findViewById(R.id.empty).setVisibility(View.VISIBLE);
	}

	// 在页面上叠加一个隐藏返回键的标题栏
	void addTitleBar()
	{
		LayoutInflater inflater = getLayoutInflater();
		int themeMode = App.themeMode;
		// Inflated with no parent, then laid over the existing content, filling the window in both
		// dimensions.
		View view = inflater.inflate(R.layout.title_bar, null);
		((Button)view.findViewById(R.id.title_left)).setVisibility(View.INVISIBLE);
		((TextView)view.findViewById(R.id.title_text)).setText("我的通知");
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Only the value 1 selects the night layout; every other value uses the day layout.
		if (App.themeMode == 1)
		{
			setContentView(R.layout.night_my_message);
		}
		else 
		{
			setContentView(R.layout.my_message);
		}
		
		initViews();
		
		backButton.setVisibility(View.GONE);
		titleView.setText("我的通知");
		
		messageList = (MyListView)findViewById(R.id.message_list);
		
		// This is an unchecked cast, so a non-List value stored under this key would throw
		// ClassCastException here.
		messages  = (List)App.dataCache.get("mymessage");
		if (messages != null && messages.size() > 0)
		{
			MessageListAdapter adapter = new MessageListAdapter(this);
			messageList.setAdapter(adapter);
		}
		else
		{
			if (this.isNetworkAvailable()) 
			{
				this.showProgress();
				new Thread(new LoadMessagesTask(this)).start();
			}
			else
			{
				this.showToast("网络连接失败，请检查网络设置");
			}
		}
		
		messageList.setRefreshListener(new RefreshListener(this));
		messageList.setOnItemClickListener(new FeedItemClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) 
		{
			// Double-press exit: presses at t and t+1800 end the process, while a gap over 2000 ms
			// shows the toast again and resets the timer.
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

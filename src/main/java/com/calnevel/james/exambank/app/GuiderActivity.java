/*
 * Runs a paged introduction. MyScrollLayout reports page changes to onIndexChanged, which keeps
 * exactly one indicator image disabled to mark the current page. The enter button closes the guide
 * through GuiderCloseClickListener.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import com.calnevel.james.exambank.ui.MyScrollLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class GuiderActivity extends BaseActivity implements PageListener
{
	private MyScrollLayout scrollLayout;
	private LinearLayout indicatorLayout;
	
	private RelativeLayout rootLayout;
	private Button enterButton;
	private ImageView[] indicators;
	private int pageCount;
	private int currentPage;
	private View.OnClickListener closeListener = new GuiderCloseClickListener(this);
	
	@Override
	public final void onIndexChanged(int index)
	{
		// Drops indices that are out of range or equal to the current page, so the indicators
		// array is never read outside 0..pageCount-1. For example, with 3 pages an index of 3 or
		// -1 returns early.
		if (index < 0 || index > pageCount - 1 || currentPage == index) 
		{
			return;
		}
		
		indicators[currentPage].setEnabled(true);
		indicators[index].setEnabled(false);
		currentPage = index;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.guider_layou);
		
		scrollLayout = (MyScrollLayout) findViewById(R.id.guiderlayout_scrolllayout);
		indicatorLayout = (LinearLayout)findViewById(R.id.linearlayout_indicator);
		rootLayout = (RelativeLayout)findViewById(R.id.rootlayout);
		enterButton = (Button)findViewById(R.id.btn_enter);
		enterButton.setOnClickListener(closeListener);
		
		// The indicator layout must hold at least as many ImageView children as the scroll layout
		// has pages; otherwise getChildAt yields null and setEnabled fails.
		pageCount = scrollLayout.getChildCount();
		indicators = new ImageView[pageCount];
		
		for (int i = 0; i < pageCount; i++) 
		{
			indicators[i] = (ImageView)indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(Integer.valueOf(i));
		}

		// Page 0 starts marked. The listener is registered last, so onIndexChanged cannot run
		// before the array is filled.
		this.currentPage = 0;
		this.indicators[this.currentPage].setEnabled(false);
		this.scrollLayout.setPageListener(this);
		
	}
}

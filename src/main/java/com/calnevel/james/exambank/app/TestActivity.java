/*
 * Demo screen that fills an expandable list with two fixed groups, each with two child labels,
 * through OptionsExpandableAdapter.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.adapter.OptionsExpandableAdapter;

public class TestActivity extends BaseActivity{
	private ExpandableListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_test);
		
		listView = (ExpandableListView) findViewById(R.id.expand_list);
		String group[] = new String[] {
				
			"证券从业", "期货从业"
		};
		
		// child has one row per entry of group, in the same order.
		String child[][] = new String[][] {
			{
				"基础知识", "二级考试"
			}, {
				"22", "23"
			}
		};
		
		OptionsExpandableAdapter adapter = new OptionsExpandableAdapter(this, group, child);
		listView.setAdapter(adapter);
	}

}

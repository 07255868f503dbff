/*
 * Feeds MyErrorActivity's errorItems list to a list view, one row per Chapter, showing the
 * chapter's title and its wrong-answer count.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnevel.james.exambank.model.Chapter;

final class MyErrorAdapter extends BaseAdapter {

	final MyErrorActivity activity;

	MyErrorAdapter(MyErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.errorItems.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the Chapter. Callers read the chapter from
		// activity.errorItems, as MyErrorItemClickListener does.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Chapter chapter = (Chapter)this.activity.errorItems.get(position);
		// A recycled row is reused as is, and only a missing one is inflated. Both paths then
		// overwrite the two text views, so no stale values remain.
		if (convertView == null) {
			int themeMode = App.themeMode;
			convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.act_my_error_list_item, null);
		}

		TextView textView = (TextView)convertView.findViewById(R.id.ei_chapter);
		textView.setText(chapter.title);

		textView = (TextView)convertView.findViewById(R.id.ei_errornum);
		// wrongNum is shown as text, so 5 displays as "5".
		textView.setText(new StringBuilder(String.valueOf(chapter.wrongNum)).toString());
		return convertView;
	}

}

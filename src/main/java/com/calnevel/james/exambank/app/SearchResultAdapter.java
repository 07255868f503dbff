/*
 * List adapter that draws SearchActivity.results. It reads the list from the activity on every
 * call, so whatever list the activity holds at that moment is drawn. Each row is inflated once,
 * and its views are cached in a SearchResultHolder stored as the row tag; recycled rows are then
 * rebound.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.james.exambank.model.Summary;

/**
 * 搜索考试结果
 */
final class SearchResultAdapter extends BaseAdapter {

    final SearchActivity activity;

    SearchResultAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Reads activity.results directly, so the list must be non-null while this adapter is
        // attached.
        return activity.results.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the Summary at that position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Position indexes results directly, while SearchItemClickListener subtracts one from
        // click positions before using them.
        Summary summary = activity.results.get(position);

        SearchResultHolder holder;
        if (convertView == null) {
            holder = new SearchResultHolder(activity);
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.search_result_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.secondExamItemIcon);
            holder.nameView = (TextView)convertView.findViewById(R.id.secondExamTitleView);
            holder.countView = (TextView)convertView.findViewById(R.id.secondExamCountView);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.secondExamSubTitleView);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder)convertView.getTag();
        }

        // The icon cycles through seven drawables by position: position 0 gives second_couse1,
        // position 5 gives second_couse6, and position 6 wraps to second_couse0.
        String iconName = "second_couse" + (((position + 1) % 7));
        // getIdentifier returns 0 when no drawable of that name exists in the package.
        int iconResId = activity.getResources().getIdentifier(iconName, "drawable", "com.calnevel.james.exambank.app");
        holder.icon.setImageResource(iconResId);
        holder.nameView.setText(summary.name);
        // Appending an empty string forces the String overload of setText; an int argument alone
        // would be taken as a string resource id.
        holder.countView.setText(summary.totalQuestion + "");
        holder.subtitleView.setText(summary.subtitle);
        return convertView;
    }
}

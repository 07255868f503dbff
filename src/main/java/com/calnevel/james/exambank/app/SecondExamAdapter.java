/*
 * List adapter that draws SecondExamActivity.results, reading the list from the activity on every
 * call. Each row is inflated once, and its views are kept in a SecondExamHolder set as the row
 * tag. On every bind it queries MyCourseDao for the row's course id to show or hide a badge, so
 * each row drawn costs one database lookup.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.model.Summary;

import java.util.List;

/**
 * 科目考试结果加载
 */
final class SecondExamAdapter extends BaseAdapter {

    final SecondExamActivity activity;

    SecondExamAdapter(SecondExamActivity activity) {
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
        // Position indexes results directly, while SecondExamItemClickListener subtracts one from
        // click positions before using them.
        Summary summary = activity.results.get(position);

        SecondExamHolder holder;
        if (convertView == null) {
            holder = new SecondExamHolder(activity);
            int themeMode = App.themeMode;

            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.second_exam_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.secondExamItemIcon);
            holder.titleView = (TextView)convertView.findViewById(R.id.secondExamTitleView);
            holder.countView = (TextView)convertView.findViewById(R.id.secondExamCountView);
            convertView.setTag(holder);
        } else {
            holder = (SecondExamHolder)convertView.getTag();
        }

        // The badge view is looked up on every bind, not kept in the holder. It is shown when
        // MyCourseDao already has rows for this course id, and hidden again on a recycled row.
        TextView flagView = (TextView)convertView.findViewById(R.id.accountLabelView);
        MyCourseDao dao = new MyCourseDao(activity.getApplicationContext());
        List<?> data = dao.findByCourseId(summary.id);
        if (data.size() > 0) {
            flagView.setVisibility(View.VISIBLE);
        } else {
            flagView.setVisibility(View.GONE);
        }

        // The icon name is built from summary.courseTypeId, e.g. 3 gives add_icon3. getIdentifier gives
        // 0 if no drawable matches.
        String iconName = "add_icon" + summary.courseTypeId;
        int iconResId = activity.getResources().getIdentifier(iconName, "drawable", "com.calnevel.james.exambank.app");
        // A resource id of 0 sets no image, so a courseTypeId without a matching drawable shows an
        // empty icon.
        holder.icon.setImageResource(iconResId);
        holder.titleView.setText(summary.name);
        // Appending an empty string forces the String overload of setText; an int argument alone
        // would be taken as a string resource id.
        holder.countView.setText(summary.totalQuestion + "");
        return convertView;
    }
}

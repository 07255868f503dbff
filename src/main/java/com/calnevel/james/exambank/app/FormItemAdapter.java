/*
 * Renders FormActivity's chapter list, showing each chapter's title, download mark, question
 * total, completed count and correct-answer rate. It keeps no copy of the data and reads
 * activity.items on every call, so the list must be assigned before the adapter is set and must
 * stay non-null while it is attached. Rows are recycled through convertView, so every field is
 * rewritten on each call so no stale values from another chapter remain.
 */
package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnevel.james.exambank.model.Chapter;

import java.math.BigDecimal;

final class FormItemAdapter extends BaseAdapter {

    final FormActivity activity;

    FormItemAdapter(FormActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Chapter; FormItemClickListener reads activity.items
        // directly instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取数据
        Chapter chapter = activity.items.get(position);

        View view = null;

        // 判断缓存中是否有数据
        if (convertView != null) {
            // 直接取值
            view = convertView;
        } else {
            // 获取视图
            LayoutInflater mInflater = LayoutInflater
                    .from(activity.getApplicationContext());

            // 重新创建
            view = mInflater
                    .inflate(
                            R.layout.form_item,
                            null);
        }

        // 增加文本显示
        TextView title = (TextView) view.findViewById(R.id.form_title);
        title.setText(chapter.title);

        TextView text_download = (TextView) view.findViewById(R.id.downLoad);
        // Compared as a string; only "1" makes the download mark visible, and a recycled row
        // hides it again.
        if (chapter.download.equals("1")) {
            text_download.setVisibility(View.VISIBLE);
        } else {
            text_download.setVisibility(View.GONE);
        }

        TextView total_question = (TextView) view
                .findViewById(R.id.form_total_num);
        TextView complete_num = (TextView) view
                .findViewById(R.id.form_complete_num);
        TextView rate = (TextView) view.findViewById(R.id.form_rate);

        // Rate is rightNum / completeNum × 100, rounded half up to two decimals and printed
        // through doubleValue: 7 right of 9 gives 77.777… and shows "77.78%", while 1 of 2 gives
        // 50.00 and shows "50.0%".
        if (chapter.completeNum > 0) {
            double dRate = (double) chapter.rightNum / (double) chapter.completeNum * 100.00;
            BigDecimal bgRate = new BigDecimal(dRate);
            String sRate = bgRate.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue()
                    + "%";

            // Appending "" makes a string, so a numeric count is not passed to setText(int), which
            // would treat it as a string resource id.
            total_question.setText(chapter.totalQuestion + "");
            complete_num.setText(chapter.completeNum + "");
            rate.setText(sRate + "");
        } else {
            total_question.setText(chapter.totalQuestion + "");
            complete_num.setText(chapter.completeNum + "");
            // With no completed questions the rate shows "0" without a percent sign, and the
            // division is never reached, so there is no division by zero.
            rate.setText("0");
        }

        return view;
    }
}

/*
 * Opens FormDetailActivity for the tapped chapter with its id, name, download flag, counts and
 * formatted rate, plus the list's course id, title and type, then finishes the list screen.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.james.exambank.model.Chapter;

import java.math.BigDecimal;

final class FormItemClickListener implements AdapterView.OnItemClickListener {

    final FormActivity activity;

    FormItemClickListener(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // 当前点击的ITEM
        Chapter item = activity.items.get(position - 1);

        // 计算正确率
        String rate = "0%";

        // Same formula as FormItemAdapter, but the fallback here is "0%" rather than "0"; 3 right
        // of 4 gives 75.00 and is sent as "75.0%".
        if (item.completeNum > 0) {
            double dRate = (double) item.rightNum / (double) item.completeNum * 100.00;
            BigDecimal bgRate = new BigDecimal(dRate);
            rate = bgRate.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                    + "%";
        }

        // 打开答题页面
        Intent detail = new Intent(activity, FormDetailActivity.class);
        detail.putExtra("course_id", activity.courseId);
        detail.putExtra("title", activity.title);
        detail.putExtra("form_name", item.title);
        // course_name repeats the list's title; FormDetailFormClick later sends the detail
        // screen's courseName back as the list title.
        detail.putExtra("course_name", activity.title);
        detail.putExtra("form_id", item.id);
        detail.putExtra("type", activity.type);
        detail.putExtra("download", item.download);
        detail.putExtra("total_question", item.totalQuestion);
        // complete_num goes as a string, while total_question keeps the chapter's own type.
        detail.putExtra("complete_num", item.completeNum + "");
        detail.putExtra("rate", rate);
        activity.startActivity(detail);
        activity.finish();
    }
}

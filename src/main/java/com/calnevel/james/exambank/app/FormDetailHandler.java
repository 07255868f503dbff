/*
 * Handles the form detail screen's background results on the handler's thread. Message 1 looks up
 * an in-progress ExamRecord for the course and form, then either asks whether to resume or opens
 * ExamDetailActivity at item "0" and finishes this screen. Message 2 only hides the progress;
 * message 3 hides it, shows a toast and relabels the update button. The dialog's two buttons,
 * FormDetailRestartClick and FormDetailContinueClick, do the navigation on the resume path.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.database.PracticeDao;
import com.calnevel.james.exambank.model.ExamRecord;

import java.util.ArrayList;
import java.util.List;

final class FormDetailHandler extends Handler {

    final FormDetailActivity activity;

    FormDetailHandler(FormDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 数据获取成功
            case 1:
                // Builds the DAO on the static FormDetailActivity.instance rather than on the held
                // activity field.
                PracticeDao practiceDao = new PracticeDao(FormDetailActivity.instance);

                List<ExamRecord> examRecords = new ArrayList<ExamRecord>();

                examRecords = practiceDao.findInProgress(activity.courseId, activity.formId);

                ExamRecord examRecord = new ExamRecord();
                // Only the first in-progress record is used; with none, extraInfo falls back to
                // "0", meaning start from the beginning.
                if (examRecords.size() > 0) {
                    examRecord = examRecords.get(0);

                    activity.extraInfo = examRecord.currentItem;
                } else {
                    activity.extraInfo = "0";
                }

                // Any value other than "0" is taken as a saved position, e.g. "12" opens the
                // resume dialog, while "0" skips it.
                if (!activity.extraInfo.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("亲，是否回到上一次的题目？")
                            .setCancelable(false).setPositiveButton("否", new FormDetailRestartClick(this)).setNegativeButton("是", new FormDetailContinueClick(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                    // Leaves the screen open; the dialog's buttons start the next screen and
                    // finish this one.
                    break;
                }

                Intent detail = new Intent(activity, ExamDetailActivity.class);
                detail.putExtra("title", activity.title);
                detail.putExtra("form_name", activity.formName);
                detail.putExtra("course_id", activity.courseId);
                detail.putExtra("course_name", activity.courseName);
                detail.putExtra("form_id", activity.formId);
                detail.putExtra("current_item", "0");
                detail.putExtra("type", activity.type);
                activity.startActivity(detail);
                activity.finish();
                break;

            case 2:
                // 调整视图
                activity.dismissProgress();
                break;

            // 下载成功
            case 3:
                // 调整视图
                activity.dismissProgress();

                App.dataCache.get("question");

                activity.showToast("已成功下载到本地！");
                // Message 3 is what FormDetailDownloadRunnable sends for any non-zero mode.
                activity.updateButton.setText("更新试题");
                break;
            default:
                break;
        }
    }
}

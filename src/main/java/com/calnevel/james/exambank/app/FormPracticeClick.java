/*
 * Leaves the chapter list for the course's practice main screen. It reads the course's stats
 * through MyCourseDao and, when a record exists, opens ExamMainActivity with the total, wrong and
 * completed counts and the rate, all as strings. The list screen is finished whether or not a
 * record was found.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.model.CourseStat;

import java.math.BigDecimal;
import java.util.List;

final class FormPracticeClick implements View.OnClickListener {

    final FormActivity activity;

    FormPracticeClick(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开练习页面
        MyCourseDao myCourseDAO = new MyCourseDao(activity.getApplicationContext());
        List<CourseStat> myCourseStats = myCourseDAO.findByCourseId(activity.courseId);
        // Only the first matching record is used; with none, no screen is started and the finish
        // below still closes this one.
        if (myCourseStats.size() > 0) {

            CourseStat myCourseStat = myCourseStats.get(0);
            Intent intent = new Intent(activity,
                    ExamMainActivity.class);
            intent.putExtra("course_id", activity.courseId);
            intent.putExtra("title", activity.title);
            intent.putExtra("total_question", myCourseStat.totalQuestion
                    + "");
            intent.putExtra("wrong_num", myCourseStat.wrongNum
                    + "");

            // Stays "0" without a percent sign when nothing was completed; otherwise, e.g. 45
            // right of 60 gives 75.00 and is sent as "75.0%".
            String rate = "0";
            if (myCourseStat.completeNum > 0) {
                double dRate = (double) myCourseStat.rightNum
                        / (double) myCourseStat.completeNum * 100.00;
                BigDecimal bgRate = new BigDecimal(dRate);
                rate = bgRate.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue() + "%";
            }

            intent.putExtra("rate", rate + "");
            intent.putExtra("complete_num", myCourseStat.completeNum
                    + "");

            activity.startActivity(intent);
        }

        // Runs on both branches, so an empty stats lookup closes the list without opening
        // anything.
        activity.finish();
    }
}

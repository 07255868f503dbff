/*
 * Shows the wrong-answer questions stored for one course and form in a ViewPager, with a redo
 * button, and asks for confirmation before leaving on back. The title, course id, form id and
 * wrong count come from the launching Intent, and QuestionDao supplies the questions. When no
 * wrong questions are found but the Intent reported a positive wrong count, that count is passed
 * to transferWrongToRight on both FormDao and MyCourseDao. The static instance field holds the
 * most recently created screen and serves as those DAOs' context here.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import com.calnevel.james.exambank.adapter.ItemPagerAdapter;
import com.calnevel.james.exambank.adapter.QuestionItemAdapter;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.database.QuestionDao;

import java.util.List;

public class ErrorDetailActivity extends BaseActivity {


    protected TextView infoView;

    String title;
    String courseId;
    int wrongNum;
    String formId;

    private Button redoButton;

    /**
     * Each onCreate overwrites this field, and nothing in this class clears it.
     */
    public static Context instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A themeMode of 1 selects the night layout, and any other value uses the day layout.
        if(App.themeMode == 1) {
            //夜间模式
            setContentView(R.layout.error_detail_night);
        }else {
            setContentView(R.layout.error_detail);
        }

        this.title = getIntent().getStringExtra("title");
        this.courseId = getIntent().getStringExtra("course_id");
        this.formId = getIntent().getStringExtra("form_id");

        // Defaults to 0 when the extra is absent, which skips the count transfer below.
        this.wrongNum = getIntent().getIntExtra("wrong_num",0);

        // This is assigned before the listeners are built and before the DAOs below use it as
        // their context.
        ErrorDetailActivity.instance = this;

        initViews();

        backButton.setOnClickListener(new ConfirmQuitClickListener(this));

        // This is the same view as the base class's rightButton, used here as the redo control.
        redoButton = (Button)findViewById(R.id.rightButton);
        redoButton.setVisibility(View.VISIBLE);
        redoButton.setText("重做");
        redoButton.setOnClickListener(new RedoErrorClickListener(this));

        titleView.setText("错题记录浏览");

        infoView = (TextView)findViewById(R.id.infoView);

        ViewPager pager = (ViewPager)findViewById(R.id.errorPager);

        Context ctx = getApplicationContext();
        QuestionDao dbDao = new QuestionDao(ctx);

        // A null result and an empty list both take the no-records branch.
        List questions = dbDao.findWrongQuestions(this.courseId, this.formId);

        if(questions!=null && questions.size() > 0) {
            // Unlike the other detail screens, this adapter also receives infoView along with the
            // course and form ids.
            ItemPagerAdapter adapter = new QuestionItemAdapter(infoView,this, this.courseId, this.formId);

            adapter.setItems(questions);
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);

        }else {

            showToast("没有错题记录");

            // For example, wrong_num 3 with no stored wrong questions passes 3 to both the form
            // transfer and the course transfer.
            if(this.wrongNum > 0) {
                FormDao formDao = new FormDao(ErrorDetailActivity.instance);
                MyCourseDao courseDao = new MyCourseDao(ErrorDetailActivity.instance);

                formDao.transferWrongToRight(this.formId, this.wrongNum);
                courseDao.transferWrongToRight(this.courseId, this.wrongNum);
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every back key-down is consumed and opens the dialog. Because of setCancelable(false),
        // only the two buttons close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您确定退出错题记录吗？")
                    .setCancelable(false)
                    .setPositiveButton("确定", new FinishErrorDialogListener(this))
                    .setNegativeButton("返回", new DismissErrorDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();
            return  true;
        }

        return super.onKeyDown(keyCode, event);
    }

}

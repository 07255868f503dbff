/*
 * Pages through the favourite questions saved for one course. It reads them with
 * QuestionDao.findFavorites for the course_id extra and uses the same day or night layout as the
 * study session. The previous, next and answer-sheet buttons are always wired, and back asks for
 * confirmation. The static pager and instance fields hold this screen's pager and activity.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import com.calnevel.james.exambank.adapter.ItemPagerAdapter;
import com.calnevel.james.exambank.adapter.QuestionAdapter;
import com.calnevel.james.exambank.database.QuestionDao;

import java.util.List;

public class FavDetailActivity extends BaseActivity {

    String title;
    String courseId;

    private Button prevButton;
    private Button nextButton;
    private Button sheetButton;

    /**
     * Because this field is static, it keeps the pager of the latest favourites screen, and
     * nothing in this class resets it.
     */
    public static ViewPager pager;

    protected TextView infoView;

    public static Context instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(App.themeMode == 1) {
            //夜间模式
            setContentView(R.layout.exam_detail_night);
        }else {
            setContentView(R.layout.exam_detail);
        }

        // This title is fixed and is also passed to QuestionAdapter below.
        this.title = "题目收藏";
        this.courseId = getIntent().getStringExtra("course_id");

        FavDetailActivity.instance = this;

        initViews();

        backButton.setOnClickListener(new FavQuitClick(this));

        titleView.setText(this.title);

        //title maxEms
        titleView.setMaxEms(12);

        prevButton = (Button)findViewById(R.id.prevButton);
        nextButton = (Button)findViewById(R.id.nextButton);
        sheetButton = (Button)findViewById(R.id.sheetButton);

        Context ctx = getApplicationContext();
        QuestionDao dbDao = new QuestionDao(ctx);

        // No empty check follows, so whatever this returns goes straight to the adapter, including
        // null or an empty list.
        List favorites = dbDao.findFavorites(this.courseId);

        pager = (ViewPager)findViewById(R.id.pager);

        ItemPagerAdapter adapter = new QuestionAdapter(this,this.courseId,this.title);

        adapter.setItems(favorites);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);

    /* 滑动页面事件*/
        prevButton.setOnClickListener(new FavDecrementClick(this));

        nextButton.setOnClickListener(new FavIncrementClick(this));

        sheetButton.setOnClickListener(new FavExamChoiceClick(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Any back key-down is consumed, and because of setCancelable(false) only the dialog's two
        // buttons close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您确定退出本次学习吗？")
                    .setCancelable(false)
                    .setPositiveButton("确定", new FavRetakeConfirmClick(this))
                    .setNegativeButton("返回", new FavRetakeCancelClick(this));
            AlertDialog alert = builder.create();
            alert.show();
            return  true;
        }

        return super.onKeyDown(keyCode, event);
    }


}

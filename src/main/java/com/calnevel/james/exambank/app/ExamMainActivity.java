/*
 * Shows one course's exam dashboard. The title, total questions, completed count and rate arrive
 * as string extras and are shown as they are. The start, answer-sheet, share, review, wrong and
 * note buttons, plus the back button, each get their own listener class built with this activity.
 * The static instance field holds the latest dashboard created.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class ExamMainActivity extends BaseActivity {

    public static Context instance;

    String title;

    String courseId;
    private String completeNum;
    private String rate;
    private String totalQuestion;

    private Button startButton;

    private Button reviewButton;

    private Button wrongButton;

    private Button noteButton;

    private Button answerSheetButton;
    private Button shareButton;


    private TextView titleView2;
    private TextView totalView;
    private TextView completeView;
    private TextView rateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme_mode = App.themeMode;
        setContentView(R.layout.exam_main);

        // Every value here is a string extra. A missing extra yields null, and TextView.setText
        // shows null as empty text.
        this.title = getIntent().getStringExtra("title");
        this.courseId = getIntent().getStringExtra("course_id");

        this.completeNum = getIntent().getStringExtra("complete_num");
        this.rate =  getIntent().getStringExtra("rate");
        this.totalQuestion =  getIntent().getStringExtra("total_question");

        // Each new dashboard overwrites this field, and nothing in this class clears it.
        ExamMainActivity.instance = this;

        initViews();

        backButton.setOnClickListener(new ExamMainExitClick(this));

        titleView.setText("考试面板");

        titleView2 = (TextView)findViewById(R.id.titleView2);
        startButton = (Button)findViewById(R.id.startButton);
        reviewButton = (Button)findViewById(R.id.reviewButton);
        wrongButton = (Button)findViewById(R.id.wrongButton);
        noteButton = (Button)findViewById(R.id.noteButton);
        answerSheetButton = (Button)findViewById(R.id.answerSheetButton);
        shareButton = (Button)findViewById(R.id.shareButton);

        totalView = (TextView)findViewById(R.id.totalView);
        completeView = (TextView)findViewById(R.id.completeView);
        rateView = (TextView)findViewById(R.id.rateView);

        titleView2.setText(this.title);
        totalView.setText(this.totalQuestion);
        completeView.setText(this.completeNum);
        rateView.setText(this.rate);
        startButton.setOnClickListener(new ExamMainClickListener(this));

        // The pairing follows the wiring here, not the button names. The answer-sheet button uses
        // FormType1, share uses FormType3, wrong uses FormType2, review uses Fav and note uses
        // GetWord.
        this.answerSheetButton.setOnClickListener(new ExamMainFormType1Click(this));
        shareButton.setOnClickListener(new ExamMainFormType3Click(this));


        reviewButton.setOnClickListener(new ExamMainFavClick(this));

        wrongButton.setOnClickListener(new ExamMainFormType2Click(this));

        noteButton.setOnClickListener(new ExamMainGetWordClick(this));

    }
}

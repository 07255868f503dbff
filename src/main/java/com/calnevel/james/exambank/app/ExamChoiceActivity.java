/*
 * Shows the question list as a grid. It sets up the title bar with a closing back listener, reads
 * the shared "question" entry from App.dataCache into the questions field, and fills the GridView
 * with a ChoiceGridAdapter built from the activity.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.widget.GridView;

import java.util.List;

public class ExamChoiceActivity extends BaseActivity {

    private GridView gridView;

    List questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_choice_list);
        initViews();

        backButton.setOnClickListener(new CloseChoiceClickListener(this));
        titleView.setText("题目列表");

        gridView = (GridView)findViewById(R.id.gridView);

        // This read comes before the adapter is created, and a missing key leaves questions null.
        this.questions = (List)App.dataCache.get("question");
        ChoiceGridAdapter adapter = new ChoiceGridAdapter(this);
        gridView.setAdapter(adapter);

    }
}

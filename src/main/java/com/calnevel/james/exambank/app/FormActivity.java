/*
 * Lists the Chapter records of one course and type from FormDao in a pull-to-refresh list.
 * loadItems tries the local database first. When that returns nothing, it shows a progress dialog
 * and starts FormLoadRunnable on a new thread, while the handler field, built with this activity,
 * is kept for that path. The title depends on the type extra: "1" to "4" choose fixed labels, and
 * any other value falls back to the title extra.
 */
package com.calnevel.james.exambank.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.model.Chapter;
import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class FormActivity extends BaseActivity {

    String title;
    String courseId;
    String type;

    MyListView listView;
    View emptyView;
    private Button refreshButton;
    /**
     * Filled by loadItems. The adapter is built from the activity alone, without this list as an
     * argument.
     */
    List<Chapter> items = null;
    FormItemAdapter adapter = null;

    private Button uploadButton;

    Handler handler = new FormActivityHandler(this);

    /**
     * Null and empty results both lead to the background load, and items keeps that null or empty
     * value in the meantime.
     */
    final void loadItems() {

        Context context = getApplicationContext();

        FormDao dbDao = new FormDao(context);

        items = dbDao.findByCourseAndType(this.courseId, this.type);

        if(items!=null && items.size()>0) {
            FormItemAdapter itemAdapter = new FormItemAdapter(FormActivity.this);
            listView.setAdapter(itemAdapter);
        }else {
            showProgress();

            new Thread(new FormLoadRunnable(this)).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme_mode = App.themeMode;
        setContentView(R.layout.exam_list_item);

        this.title = getIntent().getStringExtra("title");
        this.courseId = getIntent().getStringExtra("course_id");
        this.type = getIntent().getStringExtra("type");

        initViews();

        this.emptyView = findViewById(R.id.emptyView);

        backButton.setOnClickListener(new FormPracticeClick(this));

        String titleText = "";

        // The type extra must be present, because equals is called on it directly. For example,
        // "2" picks the second fixed label, while "5" shows the title extra.
        if(this.type.equals("1")) {
            titleText = "历年真题";
        }else if(this.type.equals("2")) {
            titleText = "模拟测试";
        }else if(this.type.equals("3")) {
            titleText = "网友上传";
        }else if (this.type.equals("4")){
            titleText = "章节学习";
        } else {
            titleText = this.title;
        }

        titleView.setText(titleText);

        listView = (MyListView)findViewById(R.id.listView);

        // The base class's rightButton is looked up again here and used as the refresh control.
        // Its listener is FormMyErrorClick, and the errorButton view gets FormRetryClick.
        refreshButton = (Button)findViewById(R.id.rightButton);

        uploadButton = (Button)findViewById(R.id.errorButton);
        refreshButton.setVisibility(View.VISIBLE);

        // loadItems runs before any of the list listeners below are attached.
        loadItems();

        listView.setRefreshListener(new FormLoadRefreshListener(this));

        listView.setOnItemClickListener(new FormItemClickListener(this));

        uploadButton.setOnClickListener(new FormRetryClick(this));

        refreshButton.setOnClickListener(new FormMyErrorClick(this));

        listView.setOnItemLongClickListener(new FormItemLongClickListener(this));

    }
}

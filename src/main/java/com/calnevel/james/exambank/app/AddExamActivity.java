/*
 * Shows the top-level course list with a pull-to-refresh list, a search box and two toggle
 * controls, and ends the app on a second back press within two seconds. The list gets an adapter
 * straight away when App.dataCache holds a non-empty "firstCourse" list. Otherwise a progress
 * dialog opens and LoadExamListTask runs on a new thread, while the handler field, built around
 * this activity, is kept for that path. Refresh, item click, search, toggle and title clicks go to
 * separate listener classes, and each one receives this activity.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevel.james.exambank.ui.MyListView;

import java.util.List;

public class AddExamActivity extends BaseActivity {

    MyListView courseList;
    EditText searchInput;
    LinearLayout searchLayout;
    private Button searchButton;
    private ImageView imageButton;
    private TextView clickableTitle;
    private long lastBackPressTime = 0;

    /**
     * Stays null when the cache has no "firstCourse" entry, which sends onCreate down the
     * background-load path.
     */
    List courses = null;
    Handler handler = new LoadExamListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme_mode = App.themeMode;
        setContentView(R.layout.exam_list);

        initViews();
        backButton.setVisibility(View.GONE);
        titleView.setText("考试中心");

        courseList = (MyListView)findViewById(R.id.course_list);
        searchButton = (Button)findViewById(R.id.searchButton);
        searchLayout = (LinearLayout)findViewById(R.id.searchLayout);
        searchInput = (EditText)findViewById(R.id.searchInput);
        imageButton = (ImageView)findViewById(R.id.imageButton);
        clickableTitle = (TextView)findViewById(R.id.clickableTitle);

        imageButton.setVisibility(View.VISIBLE);
        clickableTitle.setVisibility(View.VISIBLE);

        // This is an unchecked cast from the shared cache. A missing key gives null, and the check
        // below treats an empty list the same way.
        courses = (List) App.dataCache.get("firstCourse");

        if(courses!=null && courses.size() > 0) {
            // The adapter is built from the activity alone, without the course list as an
            // argument.
            CategoryListAdapter adapter = new CategoryListAdapter(AddExamActivity.this);
            courseList.setAdapter(adapter);
        }else {

            // onCreate never dismisses this dialog itself.
            showProgress();

            // Loading runs off the UI thread, so on this path the list gets no adapter inside
            // onCreate.
            new Thread(new LoadExamListTask(this)).start();
        }

        courseList.setRefreshListener(new AddExamRefreshListener(this));

        courseList.setOnItemClickListener(new AddExamItemClickListener(this));

        /*搜索监听*/
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        searchButton.setOnClickListener(new SearchClickListener(this));

        imageButton.setOnClickListener(new AddExamToggleListener(this));

        clickableTitle.setOnClickListener(new ToggleListClickListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down half of a back press counts, so the matching key-up cannot act as the
        // second press.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();

            // This is a 2000 ms window. A first press at t=10000 shows the toast and stores 10000.
            // A second press at 11500 gives 1500, which is not above 2000, so the app exits. A
            // press at 12500 would instead restart the window. Because lastBackPressTime starts at
            // 0, the first press always shows the toast.
            if((currentTime - lastBackPressTime) > 2000)  {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                this.finish();
                // After finishing this activity, the process itself is ended.
                System.exit(0);
            }
            // Both branches consume the back key, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

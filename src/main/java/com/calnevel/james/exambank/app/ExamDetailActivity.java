/*
 * Runs a study session over the question list cached under "question" in App.dataCache, one
 * question per ViewPager page, starting at the page named by the current_item extra. The right
 * title-bar button opens a popup menu with two entries, a theme label and an answer-sheet entry,
 * and the popup is sized from the measured list. The previous, next and answer-sheet buttons get
 * listeners only when questions exist. pager and instance are static, so code without an activity
 * reference can reach them. onDestroy clears pager only when it still belongs to this screen, and
 * back asks for confirmation.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import com.calnevel.james.exambank.adapter.ItemPagerAdapter;
import com.calnevel.james.exambank.adapter.QuestionItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamDetailActivity extends BaseActivity {

    String title;
    String courseId;
    String courseName;
    String formId;
    String formName;
    /**
     * The "0" default is overwritten in onCreate by the extra, which is null when absent.
     */
    String currentItem = "0";
    String type;

    private Button prevButton;
    private Button nextButton;
    private Button sheetButton;

    public static ViewPager pager;

    protected TextView infoView;

    List menuItems;
    /**
     * Multiplier for the popup height; it matches the two entries that initMenuItems builds.
     */
    int menuRows = 2;

    PopupWindow popupWindow;

    ListView menuList;

    public static Context instance;

    // 标题栏弹出菜单的选项：日/夜间模式切换与答题面板
    static void initMenuItems(ExamDetailActivity activity) {
        activity.menuItems = new ArrayList();
        // Each entry is a map holding only share_key, which is the key the SimpleAdapter binds to
        // popupItemText.
        Map modeItem = new HashMap();
        // The first label names the opposite of the current theme. themeMode 1 shows the day-mode
        // label, and any other value shows the night-mode label.
        if (App.themeMode == 1) {
            modeItem.put("share_key", "日间模式");
        } else {
            modeItem.put("share_key", "夜间模式");
        }
        activity.menuItems.add(modeItem);
        Map sheetItem = new HashMap();
        sheetItem.put("share_key", "答题面板");
        activity.menuItems.add(sheetItem);
    }

    /**
     * Must run after initMenuItems, because the SimpleAdapter is built from activity.menuItems.
     */
    static void initPopupWindow(ExamDetailActivity activity) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_menu, null);
        activity.menuList = (ListView) view.findViewById(R.id.popupList);
        activity.popupWindow = new PopupWindow(view);
        activity.popupWindow.setFocusable(true);
        activity.menuList.setAdapter(new SimpleAdapter(activity, activity.menuItems, R.layout.popup_menu_item,
                new String[]{"share_key"}, new int[]{R.id.popupItemText}));
        activity.menuList.setOnItemClickListener(new ExamDetailMenuItemListener(activity));
        // 先测量列表，再按行数设置弹窗大小
        activity.menuList.measure(0, 0);
        activity.popupWindow.setWidth(activity.menuList.getMeasuredWidth());
        // The height is (measured list height + 40) * menuRows. For example, a measured 60 px
        // gives (60 + 40) * 2 = 200 px.
        activity.popupWindow.setHeight((activity.menuList.getMeasuredHeight() + 40) * activity.menuRows);
        // A background drawable combined with setOutsideTouchable lets a touch outside the popup
        // close it.
        activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popup_background));
        activity.popupWindow.setOutsideTouchable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(App.themeMode == 1) {
            //夜间模式
            setContentView(R.layout.exam_detail_night);
        }else {
            setContentView(R.layout.exam_detail);
        }

        this.title = getIntent().getStringExtra("title");
        this.courseId = getIntent().getStringExtra("course_id");
        this.courseName = getIntent().getStringExtra("course_name");
        this.formName =  getIntent().getStringExtra("form_name");

        this.type = getIntent().getStringExtra("type");

        this.formId = getIntent().getStringExtra("form_id");

        // When questions exist this must be a decimal page index, because Integer.parseInt below
        // throws NumberFormatException for null or non-numeric text.
        this.currentItem = getIntent().getStringExtra("current_item");

        ExamDetailActivity.instance = this;

        initViews();



        backButton.setOnClickListener(new ExitExamClickListener(this));

        rightButton.setBackgroundResource(R.drawable.sedition);
        rightButton.setText("");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ExamDetailMenuClickListener(this));
        // This call must come before initPopupWindow, because the popup's adapter reads menuItems
        // when it is created.
        initMenuItems(this);
        initPopupWindow(this);

        titleView.setText(this.title);

        //title maxEms
        titleView.setMaxEms(12);

        prevButton = (Button)findViewById(R.id.prevButton);
        nextButton = (Button)findViewById(R.id.nextButton);
        sheetButton = (Button)findViewById(R.id.sheetButton);



        pager = (ViewPager)findViewById(R.id.pager);

        // A missing, null or empty entry skips all navigation wiring, so the previous, next and
        // sheet buttons get no listeners.
        List questions = (List)App.dataCache.get("question");

        if(questions!=null && questions.size() > 0) {

            ItemPagerAdapter adapter = new QuestionItemView(this, this.courseId, this.formId);

            adapter.setItems(questions);
            pager.setAdapter(adapter);
            pager.setCurrentItem(Integer.parseInt(this.currentItem));

    /* 滑动页面事件*/
            prevButton.setOnClickListener(new PreviousQuestionClickListener(this));

            nextButton.setOnClickListener(new NextQuestionClickListener(this));

            sheetButton.setOnClickListener(new OpenChoiceClickListener(this));
        }else {
            // With no questions, a toast appears only when the network is down. When the network
            // is up, nothing is shown.
            if(!isNetworkAvailable()) {
                showToast("网络连接失败，请检查网络设置");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static pager so a destroyed screen's pager is not reached from elsewhere.
        // A restarted copy (night mode) has set its own pager by now, so only this screen's goes.
        if (pager == findViewById(R.id.pager))
            pager = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the two buttons close this dialog, because setCancelable(false) is set, and the key
        // is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您确定退出本次学习吗？")
                    .setCancelable(false)
                    .setPositiveButton("确定", new OpenFormDialogListener(this))
                    .setNegativeButton("返回", new ExamDetailCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
            return  true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

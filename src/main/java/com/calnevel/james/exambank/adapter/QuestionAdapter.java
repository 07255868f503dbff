/*
 * Pager adapter that builds one scrollable page per Question. It fills in the header, title,
 * analysis and reference answer, adds option rows whose form depends on the question type, loads
 * an optional image and wires up the buttons. Each option row gets its own listener holding the
 * Question and its ChoiceOption objects, so selection state lives in those objects and a rebuilt
 * page shows it again through its icons. Submitting goes through AnswerSelectListener, whose
 * cached answer in App.favoriteCache then locks the option listeners.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.MultipleChoiceIcons;
import com.calnevel.james.exambank.model.SingleChoiceIcons;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;
import com.calnevel.james.exambank.model.JudgeIcons;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public final class QuestionAdapter extends ItemPagerAdapter {

    private Vibrator vibrator;
    /**
     * Package-visible so the listeners can create DAOs and toasts from it; it holds the same
     * context passed to the superclass.
     */
    Context context;
    private String bankId;

    private String categoryId;

    public QuestionAdapter(Context context, String bankId, String categoryId) {
        super(context);
        this.vibrator = (Vibrator) super.context.getSystemService(Context.VIBRATOR_SERVICE);
        this.bankId = bankId;
        this.categoryId = categoryId;
        this.context = context;
    }

    @Override
    public final View createPage(Object demand, int location) {
        Question question = (Question) demand;
        int theme = App.themeMode;
        // themeMode 1 selects the night layout; any other value uses the day layout.
        ScrollView scrollView = (ScrollView) inflater.inflate(theme == 1 ? R.layout.question_content_night : R.layout.question_content, null);
        TextView headerView = (TextView) scrollView.findViewById(R.id.title_template1);
        TextView titleView = (TextView) scrollView.findViewById(R.id.title_template2);
        TextView analysisView = (TextView) scrollView.findViewById(R.id.title_template3);
        scrollView.findViewById(R.id.title_template4);
        TextView answerView = (TextView) scrollView.findViewById(R.id.title_template5);
        scrollView.findViewById(R.id.title_template6);
        TextView reportView = (TextView) scrollView.findViewById(R.id.title_template7);
        ImageView imageView = (ImageView) scrollView.findViewById(R.id.question_image);
        LinearLayout choicesLayout = (LinearLayout) scrollView.findViewById(R.id.choices_layout);
        int total = getCount();
        // Example: location 4 with 30 items shows the type label followed by 第5题 and 共30题.
        headerView.setText(question.typeLabel + "   第" + (location + 1) + "题" + "  共" + total + "题");
        titleView.setText(question.title);
        // Analysis text that is empty or is only a heading is replaced by a placeholder message.
        // The placeholder is written back into the Question, so later uses see the same text.
        if (question.analysis.equals("解析：") || question.analysis.equals("【解析】") || question.analysis.equals("")) {
            question.analysis = "抱歉，暂无解析。";
        }
        analysisView.setText(" " + question.analysis);
        // An empty reference answer defaults to A, and the Question itself is changed to hold it.
        if (question.answer.equals("") || question.answer.equals(null)) {
            question.answer = "A";
        }
        answerView.setText("参考答案 : "+question.answer);
        // Any type other than the three known ones falls through to single-choice rows.
        if (question.questionType.equals(QuestionType.SINGLE_CHOICE)) {
            addSingleChoices(choicesLayout, question);
        } else if (question.questionType.equals(QuestionType.MULTIPLE_CHOICE)) {
            addMultipleChoices(choicesLayout, question);
        } else if (question.questionType.equals(QuestionType.JUDGE)) {
            // True/false options are laid out side by side; the first option is treated as true
            // and the second as false.
            List choices = question.getSubItems();
            choicesLayout.setOrientation(LinearLayout.HORIZONTAL);
            if (choices.size() == 2) {
                RelativeLayout optionRight;
                optionRight = (RelativeLayout) inflater.inflate(R.layout.judge_option, null);
                RelativeLayout optionFalse;
                optionFalse = (RelativeLayout) inflater.inflate(R.layout.judge_option, null);

                // One params object is shared by both options; giving each a weight of 1 splits
                // the row width evenly between them.
                LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linear.weight = 1.0f;
                optionRight.setLayoutParams(linear);
                optionFalse.setLayoutParams(linear);
                ImageView imageView1 = (ImageView) optionRight.findViewById(R.id.option_image);
                ImageView imageView2 = (ImageView) optionFalse.findViewById(R.id.option_image);
                ChoiceOption choiceOption1 = (ChoiceOption) choices.get(0);
                ChoiceOption choiceOption2 = (ChoiceOption) choices.get(1);
                int normalId1 = choiceOption1.selected ? JudgeIcons.selectedIcons[0] : JudgeIcons.normalIcons[0];
                int normalId2 = choiceOption2.selected ? JudgeIcons.selectedIcons[1] : JudgeIcons.normalIcons[1];
                imageView1.setImageResource(normalId1);
                imageView2.setImageResource(normalId2);
                // Each listener gets both options and both icons, so selecting one can clear the
                // other.
                optionRight.setOnClickListener(new JudgeTrueListener(this,question,choiceOption1,imageView1,choiceOption2,imageView2));
                optionFalse.setOnClickListener(new JudgeFalseListener(this, question,choiceOption2, imageView2, choiceOption1, imageView1));
                choicesLayout.addView(optionRight);
                choicesLayout.addView(optionFalse);
            } else {
                // With any option count other than two, only an error is logged and no option rows
                // are added.
                Log.e("E", "判断题只能有两答案选项！");
            }
        } else {
            addSingleChoices(choicesLayout, question);
        }
        // An empty images string hides the picture. Otherwise the string is used as a URL for
        // Universal Image Loader, which is initialised with the default configuration before the
        // image is displayed.
        if (question.images.equals("") && !question.images.equals(null)) {
            imageView.setVisibility(View.GONE);
        } else {
            ImageLoader loader = ImageLoader.getInstance();
            String URL=question.images;
            loader.init(ImageLoaderConfiguration.createDefault(super.context));
            loader.displayImage(URL, imageView);
        }
        Button findErrorButton = (Button) scrollView.findViewById(R.id.button_template1);
        // The first button is relabelled to remove the question from favorites.
        findErrorButton.setText("取消收藏");
        findErrorButton.setOnClickListener(new CollectClickListener(this, question));
        reportView.setOnClickListener(new FavoriteReportErrorClickListener(this, question));
        Button submitButton = (Button) scrollView.findViewById(R.id.button_template2);
        // Questions without options hide the submit button and show the reference answer at once;
        // the submit listener is still attached below.
        if (question.getSubItems().size() <= 0) {
            submitButton.setVisibility(View.GONE);
            answerView.setVisibility(View.VISIBLE);
        }
        // Given this argument order, the listener checks the analysis view's visibility, and on
        // submit it reveals both the analysis view and the answer view.
        submitButton.setOnClickListener(new AnswerSelectListener(this, analysisView, answerView, question));

        return scrollView;
    }

    /**
     * Adds one row per option, each with its own SingleAnswerListener. All these listeners share
     * the icons array, which is completely filled before any tap can happen because the loop
     * finishes during page creation. sumView is passed as the reset count, so a tap clears every
     * option. SingleChoiceIcons must have an entry for each position.
     */
    private void addSingleChoices(LinearLayout layout, Question question) {
        List choices = question.getSubItems();
        int sumView = choices.size();
        ImageView[] icons = new ImageView[sumView];
        for (int i = 0; i < sumView; i++) {
            RelativeLayout optionLayout;
            if (App.themeMode == 1) {
                optionLayout = (RelativeLayout) inflater.inflate(R.layout.answer_option_night, null);
            } else {
                optionLayout = (RelativeLayout) inflater.inflate(R.layout.answer_option, null);
            }
            ImageView optionImage = (ImageView) optionLayout.findViewById(R.id.option_image);
            icons[i] = optionImage;
            TextView titleView = (TextView) optionLayout.findViewById(R.id.option_item);
            ChoiceOption currentSubItem = (ChoiceOption) choices.get(i);
            // The icon reflects any selection already stored in the option, so a rebuilt page
            // shows earlier choices.
            int resId = currentSubItem.selected ? SingleChoiceIcons.selectedIcons[i] : SingleChoiceIcons.normalIcons[i];
            optionImage.setImageResource(resId);
            titleView.setText(currentSubItem.label);
            layout.addView(optionLayout);
            optionLayout.setOnClickListener(new SingleAnswerListener(this, question, currentSubItem, sumView, icons, choices, i, optionImage));
        }
    }

    /**
     * Adds one row per option, each toggled on its own through ChoiceToggleListener. The icon for
     * position j comes from MultipleChoiceIcons, so those arrays must cover every option.
     */
    private void addMultipleChoices(LinearLayout choicesLayout, Question question) {
        List choices = question.getSubItems();
        for (int j = 0; j < choices.size(); j++) {
            RelativeLayout optionRight;
            if (App.themeMode == 1) {
                optionRight = (RelativeLayout) inflater.inflate(R.layout.answer_option_night, null);
            } else {
                optionRight = (RelativeLayout) inflater.inflate(R.layout.answer_option, null);
            }
            ImageView imageView = (ImageView) optionRight.findViewById(R.id.option_image);
            TextView textView = (TextView) optionRight.findViewById(R.id.option_item);
            ChoiceOption currentSubItem = (ChoiceOption) choices.get(j);
            int normalId = !currentSubItem.selected ? MultipleChoiceIcons.normalIcons[j] : MultipleChoiceIcons.selectedIcons[j];
            imageView.setImageResource(normalId);
            textView.setText(currentSubItem.label);
            choicesLayout.addView(optionRight);
            optionRight.setOnClickListener(new ChoiceToggleListener(this, question, currentSubItem, j, imageView));
        }
    }
}

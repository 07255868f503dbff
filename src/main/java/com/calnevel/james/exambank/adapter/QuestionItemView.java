/*
 * Builds one pager page per Question. createPage inflates a day or night layout depending on
 * App.themeMode, fills the header, title, analysis and reference answer, and adds one option row
 * per ChoiceOption. It then wires the audio, favorite, error-report and submit buttons to
 * listeners that all hold this object. Those listeners read its shared state: the Context, one
 * MediaPlayer used by every page, the cache directory for audio files, and the bank and subject
 * names used to tag saved records.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.database.PracticeDao;
import com.calnevel.james.exambank.model.ExamRecord;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.MultipleChoiceIcons;
import com.calnevel.james.exambank.model.SingleChoiceIcons;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.List;

public final class QuestionItemView extends ItemPagerAdapter
{
  Context context;
  /**
   * A single player for all pages, so audio started on one page runs on the same instance every
   * other page controls.
   */
  MediaPlayer player;
  /**
   * Captured once here, though isCached and AudioPlayClickListener call getCacheDir() again
   * themselves.
   */
  File cacheDir;
  String bankName;
  String subjectName;
  
 public QuestionItemView(Context context, String subject, String bank)
  {
    super(context);
    // The arguments are stored crosswise: subjectName gets bank and bankName gets subject. Saved
    // records then take formId from subjectName and courseId from bankName.
    this.subjectName = bank;
    this.bankName = subject;
   this.context = context;
   this.cacheDir = this.context.getCacheDir();
    this.player = new MediaPlayer();
  }

  // Stores the user's answer to a question of this bank and subject.
  static int saveAnswerRecord(QuestionItemView itemView, String userAnswer, Question question, String result, String answerTime)
  {
    // Id "0" and process "1" (in progress) are fixed for every record written here. Only answer,
    // result and the question's page come from the caller.
    ExamRecord record = new ExamRecord();
    record.id = "0";
    record.courseId = itemView.bankName;
    record.formId = itemView.subjectName;
    record.process = "1";
    record.questionId = question.questionId;
    record.myAnswer = userAnswer;
    record.right = result;
    // The caller's answerTime is stored in the record's currentItem field.
    record.currentItem = answerTime;
    return new PracticeDao(itemView.context).saveAnswer(record);
  }
  
  @Override
  public final View createPage(Object item, int position)    {
	  Question question = (Question)item;
	  ScrollView sv;
	  if(App.themeMode==1)
		    {
		    	sv = (ScrollView)inflater.inflate(R.layout.topic_cell_night, null);
		    }
		    else
		    {
		    	sv = (ScrollView)inflater.inflate(R.layout.topic_cell, null);
		    }
	
	  TextView qType = (TextView)sv.findViewById(R.id.topic_index);
	  TextView qName = (TextView)sv.findViewById(R.id.topic_content);
	  TextView qAnalysis = (TextView)sv.findViewById(R.id.topic_answer_content);
	  TextView qEn = (TextView)sv.findViewById(R.id.tv_answer);
	  View qRemark = sv.findViewById(R.id.layout_answer);
	  TextView qResult = (TextView)sv.findViewById(R.id.tv_answer_result);
	 
	  TextView reportErrView = (TextView)sv.findViewById(R.id.report_error);
	  ImageView qPic = (ImageView)sv.findViewById(R.id.question_image);
	  
	  ImageView qAudio = (ImageView)sv.findViewById(R.id.btn_play_video);
	  ProgressBar progressBar = (ProgressBar)sv.findViewById(R.id.downloadbar);
	  RelativeLayout progressBarlayout = (RelativeLayout)sv.findViewById(R.id.download_layout);
	  TextView progressmsgTextView = (TextView)sv.findViewById(R.id.down_percent);
	
	  final ProgressHandler progressHandler = new ProgressHandler(this, progressBarlayout,progressBar,progressmsgTextView);

	  LinearLayout optionsLayout = (LinearLayout)sv.findViewById(R.id.topic_answer_layout);
	  
	  int totalcount = getCount();
	  // For example, position 0 in a pager of 20 shows the type label followed by question 1 of
	  // 20.
	  qType.setText(question.typeLabel+"   第"+(position+1)+"题  "+"共"+totalcount+"题");
	  qName.setText(question.title);
	  // Analysis that is empty or only a bare analysis heading is replaced by a "no analysis yet"
	  // message. This overwrites the field on the Question itself.
	  if(question.analysis.equals("解析：")||question.analysis.equals("【解析】")||question.analysis.equals("")){
		  question.analysis = "抱歉，暂无解析。";
	  }
	  qAnalysis.setText(" "+question.analysis );
	  // status "1" scrolls the page to the bottom. post defers the scroll until the view is
	  // attached and laid out.
	  if(question.status.equals("1"))
		  sv.post(new ScrollToBottomTask(this, sv));
	  
	  // An empty answer becomes "A" on the Question before it is shown as the reference answer.
	  if(question.answer.equals("")||question.answer.equals(null))
		  question.answer="A";
	  
	  qEn.setText("参考答案 : "+question.answer);
	  // Only MULTIPLE_CHOICE gets toggle rows. Judge questions and every other type get
	  // single-choice rows.
	  if(question.questionType.equals(QuestionType.SINGLE_CHOICE)) addSingleChoiceOptions(optionsLayout , question);
	  else if(question.questionType.equals(QuestionType.MULTIPLE_CHOICE)) addMultipleChoiceOptions(optionsLayout , question);
	  else if(question.questionType.equals(QuestionType.JUDGE)) addSingleChoiceOptions(optionsLayout, question);
	  else addSingleChoiceOptions(optionsLayout , question);
	
	 
	  
	  // An empty images string hides the picture. Any other value is passed to Universal Image
	  // Loader as the image URI, and the loader is initialised with default settings on every page
	  // build.
	  if(question.images.equals("") && !question.images.equals(null))
      	qPic.setVisibility(View.GONE);
      else
      {
    	  ImageLoader loader = ImageLoader.getInstance();
          ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this.context);
        loader.init(configuration);
  	   
        loader.displayImage(question.images,qPic);
      }
	  
	  // The audio button is made visible only for a non-empty remark on a question whose status is
	  // not "1". Its click listener is attached in every case.
	  if(question.remark.length()>0 && !question.status.equals("1") 
			  )
	  {
		  qAudio.setVisibility(View.VISIBLE);
	  }
	  qAudio.setOnClickListener(new AudioPlayClickListener(this, question, qAudio,progressBar,progressHandler));
	  Button fav_button = (Button)sv.findViewById(R.id.topic_answer_add_fav);

	  fav_button.setOnClickListener(new FavoriteAddClickListener(this,question));
    
	  
	  
	  reportErrView.setOnClickListener(new PracticeReportErrorClickListener(this,question));
		Button sub_button = (Button)sv.findViewById(R.id.topic_answer_view);
		// A question with no options hides the submit button and shows the reference answer at
		// once.
		if(question.getSubItems().size()<=0)
		{
			sub_button.setVisibility(View.GONE);
			qEn.setVisibility(View.VISIBLE);
		}
		sub_button.setOnClickListener(new SubmitClickListener(this, qAnalysis,qEn,question,position, qResult));

	  
	  return sv;
  }
  
  
  /**
   * Adds one row per option and gives every row's ExclusiveChoiceListener the shared imgViews
   * array of all icons. The array is filled as the loop runs, so it is complete before any row can
   * be clicked.
   */
  private void addSingleChoiceOptions(LinearLayout layout , Question question)
  {
  	 
	  List<ChoiceOption> subitems = question.getSubItems();
 
	  int count = subitems.size();
	  final ImageView[] imgViews = new ImageView[count];
	  for (int index = 0; index < count; index++)
      {
		  RelativeLayout entryView ; 
		  if(App.themeMode==1)
		    {
			  entryView = (RelativeLayout)inflater.inflate(R.layout.answer_selection_cell_night, null);
		    }
		    else
		    {
		    	entryView = (RelativeLayout)inflater.inflate(R.layout.answer_selection_cell, null);
		    }
		  
 
	 
		  ImageView image = (ImageView)entryView.findViewById(R.id.answer_icon);
		  imgViews[index] = image;
		  TextView textView = (TextView)entryView.findViewById(R.id.answer_content);
		  ChoiceOption option = subitems.get(index);
		  
		  // index selects the icon pair, so a question can have at most as many options as the
		  // SingleChoiceIcons arrays have entries.
		  int icon = option.selected ? SingleChoiceIcons.selectedIcons[index] : SingleChoiceIcons.normalIcons[index];
		  image.setImageResource(icon);
		  String label = option.label;
		  textView.setText(label);
		  
		  layout.addView(entryView);
		  entryView.setOnClickListener(new ExclusiveChoiceListener(this, question, option
	        ,count,imgViews,
	        subitems, index, image));
      }
  }
  
  
  /**
   * Unlike the single-choice builder, no array of all icons is passed on. Each
   * OptionToggleListener gets only its own option, index and icon.
   */
  private void addMultipleChoiceOptions(LinearLayout layout , Question question)
  {
  	 
	  List<ChoiceOption> subitems = question.getSubItems();
      for (int index = 0; index < subitems.size(); index++)
      {
    	  RelativeLayout entryView ; 
    	     	 
      
    	    if(App.themeMode==1)
    	    {
    	    	
    	    	entryView = (RelativeLayout)inflater.inflate(R.layout.answer_selection_cell_night, null);
    	    }
    	    else
    	    {
    	    	entryView = (RelativeLayout)inflater.inflate(R.layout.answer_selection_cell, null);
    	    }
	    

    	  
          ImageView image = (ImageView)entryView.findViewById(R.id.answer_icon);
          TextView textView = (TextView)entryView.findViewById(R.id.answer_content);
          ChoiceOption option = subitems.get(index);
          
 
          
          // Same limit here, against the MultipleChoiceIcons arrays.
          int icon = option.selected ? MultipleChoiceIcons.selectedIcons[index] : MultipleChoiceIcons.normalIcons[index];
          image.setImageResource(icon);
          String label = option.label;
          textView.setText(label);
          layout.addView(entryView);
          entryView.setOnClickListener(
            new OptionToggleListener(this, question, option,index,
                                               image ));
      }
  }
  
  /**
   * Returns true only if a file with this name exists directly under the cache directory. Any
   * exception while checking leaves the result false.
   */
  protected final boolean isCached(String fileName) 
    {
        boolean result = false  ;
         
          try
          {
        	  File videoEntryFile = new File(context.getCacheDir() + "/" + fileName);
        	     	  
        	  if(videoEntryFile.exists()){
        		  result = true;
        	  }
          }
          catch (Exception e)
          {
        	  
        	  
          }
          
    		return result;
      }
 
  
 
}

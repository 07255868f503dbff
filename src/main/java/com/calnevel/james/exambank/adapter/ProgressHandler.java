/*
 * Updates a page's download progress panel from messages. Message 1 carries the progress in an int
 * named "size" in its data Bundle and shows the panel with a percentage. Message 2 shows a
 * download-failed toast. Any other what value is ignored.
 */
package com.calnevel.james.exambank.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

final class ProgressHandler extends Handler
{
  final QuestionItemView host;
  private final ProgressBar progressBar;
  private final TextView percentText;
  private final RelativeLayout layout;
  /**
   * Built without a Looper argument, so messages are handled on the thread that creates the
   * handler.
   */
  ProgressHandler(QuestionItemView questionItemView, RelativeLayout layout, ProgressBar progressBar, TextView percentText)
  {
    host = questionItemView;
    this.layout = layout;
	  this.progressBar = progressBar;
    this.percentText = percentText;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
    	this.layout.setVisibility(View.VISIBLE);
    	int size = message.getData().getInt("size");
    	// ProgressBar clamps the value to its max, so the percentage below is based on the clamped
    	// progress, not on the raw size.
    	this.progressBar.setProgress(size);
    	// Cast to float before dividing so integer division does not truncate. For example,
    	// progress 50 of max 200 gives 0.25 and shows "25%".
    	float tmp = (float) this.progressBar.getProgress() / this.progressBar.getMax();
    	int progress = (int)(tmp * 100.0F);
    	this.percentText.setText(progress + "%");
    	 // Once the bar is full the whole panel is hidden. A later message 1 makes it visible
    	 // again.
    	 if (this.progressBar.getProgress() == this.progressBar.getMax()){
    		 this.layout.setVisibility(View.GONE);
    	 }
    	break;
    case 2:
    	Toast.makeText(host.context ,"抱歉， 下载失败！",Toast.LENGTH_SHORT).show();
      break;
    }
  }
}

/*
 * Handles a tap on a question's audio button. If the file named by question.remark is already in
 * the host's cache directory, it toggles the host's shared MediaPlayer between playing that file
 * and paused, swaps the button icon, and attaches a listener that resets the icon when playback
 * ends. Otherwise, and only on a connected Wi-Fi network, it starts a DownloadTask on a new thread
 * that reports progress through the given Handler. Without Wi-Fi it shows a toast asking the user
 * to download over Wi-Fi.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calnevel.james.exambank.R;
import com.calnevel.james.exambank.model.Question;

import java.io.IOException;

final class AudioPlayClickListener implements View.OnClickListener
{

   final QuestionItemView host;
   private final ImageView playButton;
  private final ProgressBar progressBar;
  private final Handler handler;
  private final Question question;
  AudioPlayClickListener(QuestionItemView questionItemView, Question question, ImageView playButton, ProgressBar progressBar, Handler handler)
  {
    this.host = questionItemView;
    this.question = question;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.handler = handler;
  }

  @Override
  public final void onClick(View view)
  {
	  if(host.isCached(question.remark))
	  {
		  
		if(!host.player.isPlaying())
		{
		 playButton.setImageResource(R.drawable.video_played);
		  
		  try {
			  // The cache path is built the same way as in isCached, so the file played is the one
			  // that was found.
			  host.player.setDataSource(host.context.getCacheDir()+"/"+question.remark);
			  
			  host.player.prepare();
			  host.player.start();
		
			  
		  } catch (IllegalArgumentException e) {
			  e.printStackTrace();
		  } catch (IllegalStateException e) {
			  // setDataSource throws IllegalStateException on a player that already has a source,
			  // which is the case after a pause. This branch then just resumes the player's
			  // current source.
			  host.player.start();
			 
		  } catch (IOException e) {
			  e.printStackTrace();
		  }
		}
		else
		{
			if(host.player!=null){
			host.player.pause();
			
			playButton.setImageResource(R.drawable.video_play);
			}
		}
		  // Set on every cached tap, replacing any earlier listener on the shared player.
		  if (host.player != null)
		    	host.player.setOnCompletionListener(new PlaybackCompletionListener(this, playButton));
		   
	  }
	  else
	  {  
		 
		  ConnectivityManager cm =
          	(ConnectivityManager) host.context.getSystemService(Context.CONNECTIVITY_SERVICE);

      	// Only the Wi-Fi network is queried, so mobile data never starts a download.
      	NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      	if (netInfo != null && netInfo.isConnected())
	      {
        String url = "http://"+"media.example/mp3/"+question.courseId+"/"+question.remark;
        new Thread(new DownloadTask(host ,url,host.cacheDir, 	this.progressBar,	 
        		this.handler)).start();
      	}
      	else{
      		Toast.makeText(host.context ,"为了节省您的流量，请使用wifi下载",Toast.LENGTH_SHORT).show();
      	}
 
	  }

  }
}

/*
 * Resets the play button to the play icon when the MediaPlayer finishes a track, so the button
 * matches the stopped player. The stored AudioPlayClickListener is never read in onCompletion.
 */
package com.calnevel.james.exambank.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.calnevel.james.exambank.R;

final class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
   final AudioPlayClickListener host;
  private final ImageView playButton;
  PlaybackCompletionListener(AudioPlayClickListener audioPlayClickListener, ImageView playButton)
  {
    host = audioPlayClickListener;
    this.playButton = playButton;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer)
  {
	  playButton.setImageResource(R.drawable.video_play); 
	  
	    
  }
}

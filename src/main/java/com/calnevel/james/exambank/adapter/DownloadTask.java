/*
 * Downloads a URL into a file through FileDownloader. It sizes the progress bar to the reported
 * file length before the transfer starts and passes progress reporting to a
 * DownloadProgressListener bound to the given Handler. Any exception from sizing or downloading
 * becomes a single Handler message with what set to 2 and an error string in its data bundle.
 */
package com.calnevel.james.exambank.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.calnevel.james.exambank.download.FileDownloader;

import java.io.File;

final class DownloadTask implements Runnable {
    final QuestionItemView owner;
    private final String urlString;
    private final File file;
    private final ProgressBar downloadProgress;
    private final Handler handler;

    DownloadTask(QuestionItemView adapter, String url, File file, ProgressBar bar, Handler handler) {
        owner=adapter;
        this.urlString = url;
        this.file = file;
        this.downloadProgress = bar;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            FileDownloader loader = new FileDownloader(owner.context, urlString, file);
            int length = loader.getFileSize();
            // The max is set before download starts so that later progress values map onto the
            // full file length.
            downloadProgress.setMax(length);
            loader.download(new DownloadProgressListener(this, handler));
        } catch (Exception e) {
            // getData creates the bundle on demand, so putString works on a fresh message.
            Message msg = new Message();
            msg.what = 2;
            msg.getData().putString("error", "下载失败");
            handler.sendMessage(msg);
        }
    }
}

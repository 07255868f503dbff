/*
 * Bridges FileDownloader progress to a Handler. Each callback posts a what=1 message whose data
 * bundle carries the running byte total under "size", so the count reaches the handler's thread
 * instead of staying on the download thread.
 */
package com.calnevel.james.exambank.adapter;

import android.os.Handler;
import android.os.Message;

import com.calnevel.james.exambank.download.FileDownloader;

/**
 * Sends the downloaded size to the progress handler as message 1.
 */
final class DownloadProgressListener implements FileDownloader.Listener {
    final DownloadTask task;
    private final Handler handler;

    DownloadProgressListener(DownloadTask task, Handler handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final void onDownloadSize(int size) {
        Message msg = handler.obtainMessage(1);
        msg.getData().putInt("size", size);
        handler.sendMessage(msg);
    }
}

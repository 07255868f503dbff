/*
 * Saves one address into a directory under the text after its last slash; for example, an address
 * ending in /a/b.zip is saved as b.zip. getFileSize asks for the length with a HEAD request, and
 * download streams the body into a .part file and renames it into place. The two calls are
 * independent: download does not need getFileSize first.
 */
package com.calnevel.james.exambank.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一个文件到指定目录，文件名取地址的最后一段，并报告已下载的字节数。
 */
public final class FileDownloader {

    /** 下载进度回调 */
    public interface Listener {
        void onDownloadSize(int size);
    }

    private final String url;
    private final File file;

    public FileDownloader(Context context, String url, File dir) {
        this.url = url;
        this.file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
    }

    public int getFileSize() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("HEAD");
        int size = connection.getContentLength();
        connection.disconnect();
        // A missing length reads as -1, so both unknown and zero sizes become an IOException
        // rather than a returned 0.
        if (size <= 0) {
            throw new IOException("unknown file size: " + url);
        }
        return size;
    }

    public void download(Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 先写入临时文件，下载完成后再改名，避免半个文件被当成已缓存
        File part = new File(file.getPath() + ".part");
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int size = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                size += n;
                // The count is cumulative: after two full 8192-byte reads the listener gets 8192
                // and then 16384, on the downloading thread.
                listener.onDownloadSize(size);
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot save " + file);
        }
    }
}

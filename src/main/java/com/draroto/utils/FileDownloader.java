/*
 * Streams a URL's body into a named file under a public external-storage folder on a new thread,
 * then asks the media scanner to index it as the given type. Each outcome goes to one of two
 * listeners, posted to the main looper so callers may touch views. Only 2xx replies are written;
 * any exception, a non-2xx status included, goes to the error listener instead.
 */
package com.draroto.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a file from a URL into a public folder on a background thread and reports on the main
 * thread. The type ("image") is the media type the saved file is scanned as.
 */
public class FileDownloader {

    public static final String defaultFolder = Environment.DIRECTORY_DOWNLOADS;
    public static final String directory = defaultFolder;

    public interface SuccessListener {
        void onSuccess(long downloadId, String filePath, File file);
    }

    public interface ErrorListener {
        void onError(String url, String message);
    }

    public static void download(final Context context, final long downloadId, final String type, final String folder,
                                final String url, final String fileName,
                                final SuccessListener successListener, final ErrorListener errorListener) {
        // Made before the thread starts and bound to the main looper, so listener calls run on the
        // UI thread whichever thread called download.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // mkdirs' result is not checked; a folder that cannot be made only fails when
                    // the output stream opens, and that lands in the catch below.
                    File dir = Environment.getExternalStoragePublicDirectory(folder);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    final File file = new File(dir, fileName);
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Integer division keeps the hundreds digit: 204 gives 2 and passes, 404 gives
                    // 4 and throws, so the error listener gets "HTTP 404".
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new Exception("HTTP " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    // The finally block closes both streams even when a read or write throws,
                    // before the outer catch reports the failure.
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    MediaScannerConnection.scanFile(context.getApplicationContext(),
                            new String[]{file.getAbsolutePath()}, new String[]{type + "/*"}, null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onSuccess(downloadId, file.getAbsolutePath(), file);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null"
                            // instead of passing null on.
                            errorListener.onError(url, String.valueOf(e.getMessage()));
                        }
                    });
                } finally {
                    // Runs after success and failure alike; connection is still null only if the
                    // folder or URL step threw first.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}

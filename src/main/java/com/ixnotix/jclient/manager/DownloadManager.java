/*
 * Starts file downloads through the FileDownloader library from one shared instance, which is
 * created when getInstance first loads the nested holder class.
 */
package com.ixnotix.jclient.manager;

import com.ixnotix.jclient.util.StringUtils;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class DownloadManager {

    private static final String TAG = DownloadManager.class.getSimpleName();

    private static final class DownloadManagerHolder {
        static final DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.instance;
    }

    public void download(String url, String outFilePath, FileDownloadListener downloadListener) {
        // If either argument is reported empty, the method returns without creating a task, so the
        // listener is never called.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(outFilePath)) {
            return;
        }
        // The task requests up to 300 progress callbacks and updates its speed at most every 400
        // ms.
        FileDownloader.getImpl().create(url)
                .setPath(outFilePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(downloadListener)
                .start();
    }
}

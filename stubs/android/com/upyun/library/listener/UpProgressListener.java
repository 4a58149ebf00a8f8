/* Stand-in for the cloud storage SDK's progress callback. */
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}

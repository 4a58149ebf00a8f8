/* Stand-in for the cloud storage SDK's completion callback. */
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}

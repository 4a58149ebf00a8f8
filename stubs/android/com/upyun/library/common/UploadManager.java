/* Stand-in for the cloud storage SDK's uploader: really sends the file to the stand-in server's
 * upload endpoint (stubs/server), at the address of the system property "upload_url" (default:
 * this machine's port 8090), under the params' "save-key", and reports the server's answer. */
package com.upyun.library.common;

import com.upyun.library.listener.SignatureListener;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /** Uploads on the calling thread, then calls completeListener. */
    public void blockUpload(File file, Map<String, Object> params, SignatureListener signatureListener,
                            UpCompleteListener completeListener, UpProgressListener progressListener) {
        String saveKey = String.valueOf(params.get("save-key"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("upload_url", "http://127.0.0.1:8090/upload") + saveKey).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", signatureListener.getSignature(params.get("bucket") + "&" + saveKey));
            long length = file.length();
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                long written = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    if (progressListener != null) {
                        progressListener.onRequestProgress(written, length);
                    }
                }
            }
            boolean ok = connection.getResponseCode() == 200;
            InputStream body = ok ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            if (body != null) {
                for (int n; (n = body.read(buffer)) > 0; ) {
                    result.write(buffer, 0, n);
                }
                body.close();
            }
            completeListener.onComplete(ok, result.toString("UTF-8"));
        } catch (IOException e) {
            completeListener.onComplete(false, String.valueOf(e.getMessage()));
        }
    }
}

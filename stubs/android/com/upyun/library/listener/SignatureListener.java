/* Stand-in for the cloud storage SDK's signature hook: signs the upload's form. */
package com.upyun.library.listener;

public interface SignatureListener {
    String getSignature(String raw);
}

/* Stand-in for the push SDK's logger hook (a push service is not rebuilt here). */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}

/* Stand-in for the sharing SDK's platform (a sharing service is not rebuilt here): with no
 * sharing service, every share is cancelled. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Holds a name and at most one listener; share ignores its params and only reports a cancel, where
 * the real platform sends the share.
 */
public class Platform {

    private final String mName;
    private PlatformActionListener mListener;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        if (mListener != null) {
            mListener.onCancel(this, 9);
        }
    }

    public static class ShareParams extends HashMap<String, Object> {

        public void setText(String text) {
            put("text", text);
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setTitle(String title) {
            put("title", title);
        }

        public void setTitleUrl(String url) {
            put("titleUrl", url);
        }

        public void setImageUrl(String url) {
            put("imageUrl", url);
        }

        public void setSite(String site) {
            put("site", site);
        }

        public void setSiteUrl(String url) {
            put("siteUrl", url);
        }
    }
}

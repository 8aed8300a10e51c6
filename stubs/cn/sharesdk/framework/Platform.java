// Stand-in for ShareSDK's Platform (the share/sign-in SDK is not served by Maven Central). No WeChat or QQ
// client is reached: authorize() signs in a local test user of this platform (a fixed open id per platform,
// a fresh token) and reports it to the listener; share() reports the share as done.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Completes before returning, on the caller's thread and with no sign-in screen, while
     * ShareSDK reports authorisation later, after the platform's own sign-in.
     */
    public void authorize() {
        db.put("userID", "local_" + name.toLowerCase(Locale.ROOT) + "_test_user");
        db.put("token", UUID.randomUUID().toString().replace("-", ""));
        db.put("nickname", "test user");
        db.put("icon", "");
        if (listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<>(db.data));
        }
    }

    /**
     * The params are not read, and this stub calls only onComplete, never onError or onCancel,
     * while ShareSDK sends the content through the platform.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private int shareType;
        private String siteUrl;
        private String titleUrl;
        private String site;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getSite() { return site; }
        public void setSite(String site) { this.site = site; }
    }
}

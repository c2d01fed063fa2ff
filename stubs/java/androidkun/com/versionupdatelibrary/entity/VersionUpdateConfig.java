// Stand-in for androidkun VersionUpdateLibrary's VersionUpdateConfig
// (androidkun.com.versionupdatelibrary.entity), written for this project: hands the download of
// the new version on to the platform's DownloadManager, which shows its own notification titled
// as configured (it draws its own icons, so the icon setters change nothing).
package androidkun.com.versionupdatelibrary.entity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class VersionUpdateConfig {
    private static final VersionUpdateConfig sInstance = new VersionUpdateConfig();

    private Context context;
    private String downLoadURL;
    private String newVersion;
    private String notificationTitle;

    public static VersionUpdateConfig getInstance() {
        return sInstance;
    }

    public VersionUpdateConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public VersionUpdateConfig setDownLoadURL(String url) {
        this.downLoadURL = url;
        return this;
    }

    public VersionUpdateConfig setNewVersion(String version) {
        this.newVersion = version;
        return this;
    }

    public VersionUpdateConfig setNotificationIconRes(int res) {
        return this;
    }

    public VersionUpdateConfig setNotificationSmallIconRes(int res) {
        return this;
    }

    public VersionUpdateConfig setNotificationTitle(String title) {
        this.notificationTitle = title;
        return this;
    }

    /** Throws IllegalArgumentException when the URL is not http(s), as DownloadManager does. */
    public void startDownLoad() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downLoadURL))
                .setTitle(notificationTitle)
                .setDescription(newVersion)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }
}

/*
 * Checks the server for a newer app build, downloads the APK and hands it to the system installer.
 * startUpdate posts the merchant code, compares the returned version code with the installed one
 * and, when it is newer, shows a dialog whose binding starts downFile on a worker thread. That
 * thread writes the file and posts PROGRESS and DOWNLOAD_COMPLETE messages to the handler, which
 * updates the dialog views and then calls installApk on the handler's thread. The singleton keeps
 * the activity, dialog views and apkFile from the last run, so installApk and the permission
 * screen rely on startUpdate having set the activity first.
 */
package cn.lorrilia.aijia.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.model.VersionBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

public class DownloadApkManage {

    /**
     * Single shared instance, created lazily by getInstance with a null check on each side of a
     * class lock.
     */
    private static DownloadApkManage downloadApkManage;
    private Activity activity;
    /**
     * Static, but assigned only in getInstance together with the instance, so every instance
     * method sees it already set.
     */
    private static SchedulerProvider schedulerProvider;
    /**
     * Message codes for the handler: PROGRESS carries a Double percentage in obj,
     * DOWNLOAD_COMPLETE carries nothing.
     */
    private static final int DOWNLOAD_COMPLETE = 200;
    private static final int PROGRESS = 100;
    /**
     * Written by the download thread and read by installApk; it stays null if no download has
     * created a file yet, which makes installApk do nothing.
     */
    private File apkFile;

    /**
     * Request code sent with the unknown-sources settings screen, so the activity can recognise
     * that screen's result in onActivityResult.
     */
    public final static int INSTALL_PERMISS_CODE = 500;

    /**
     * Installed version code, captured on each startUpdate; a server version opens the dialog only
     * when strictly greater.
     */
    private int versionCode;

    /**
     * Progress views, looked up from the dialog when it binds; they must be set before the first
     * PROGRESS message arrives.
     */
    private TextView tvLoad;
    private ProgressBar pbProgress;

    private DialogLayer dialogLayer;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the instance, so
     * getInstance should first run on the main thread for these view updates to happen on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case PROGRESS:
                    // Example: 512 of 2048 bytes gives 25.0, shown as "25%" with progress 25; the
                    // cast truncates, so 99.9 shows as 99.
                    double progress = (double) msg.obj;
                    int finalProgress = (int) progress;

                    tvLoad.setText(finalProgress + "%");
                    pbProgress.setProgress(finalProgress);
                    break;
                case DOWNLOAD_COMPLETE:
                    // The dialog is dismissed first, so it closes even when installApk returns
                    // early or finds no file.
                    dialogLayer.dismiss();

                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    public static DownloadApkManage getInstance() {
        if (downloadApkManage == null) {
            synchronized (DownloadApkManage.class) {
                if (downloadApkManage == null) {
                    downloadApkManage = new DownloadApkManage();

                    schedulerProvider = new SchedulerProvider();
                }
            }
        }
        return downloadApkManage;
    }


    /**
     * Does nothing unless store info exists and has a non-empty merchant code; only then are
     * activity and versionCode replaced, otherwise an earlier activity stays in use.
     */
    public void startUpdate(Activity activity) {
        StoreInfoBean storeInfoBean = StoreHelper.instance(activity).getStoreInfo();
        if (storeInfoBean != null) {
            String merchantCode = storeInfoBean.getMerchantCode();

            if (!StringUtils.isEmpty(merchantCode)) {
                this.activity = activity;
                versionCode = AppUtils.getAppVersionCode();

                RequestBody requestBody = ParamsUtils.getInstance()
                        .params("merchantCode", merchantCode)
                        .getRequestBody();
                // The request runs on the schedulers from SchedulerProvider and is unwrapped by
                // ResponseTransFormer; errors go to an empty handler, so a failed check just shows
                // no dialog.
                NetWorkUtils.getService().queryAppVersionInfo(requestBody)
                        .compose(schedulerProvider.applySchedulers())
                        .compose(ResponseTransFormer.handleResult())
                        .subscribe(newVersionBean -> {
                            if (newVersionBean != null) {
                                // An empty version code is skipped; for example, server "105"
                                // against installed 104 opens the dialog, while "104" does not.
                                if (!StringUtils.isEmpty(newVersionBean.getVersionCode()) && Integer.parseInt(newVersionBean.getVersionCode()) > versionCode) {
                                    newVersionDialog(newVersionBean);
                                }
                            }

                        }, throwable -> {
                        });
            }
        }
    }

    /**
     * Back key and outside touches are ignored, so only the DOWNLOAD_COMPLETE message closes this
     * dialog.
     */
    private void newVersionDialog(VersionBean newVersionBean) {
        dialogLayer = AnyLayer.dialog();
        dialogLayer
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.dialog_app_version_upgrade)
                .bindData(dialogLayer -> {
                    TextView tvNewVersion = (TextView) dialogLayer.getView(R.id.tvNewVersion);
                    tvNewVersion.setText("更新到最新版本：V " + newVersionBean.getVersion());
                    // The views are saved before downFile starts, because the progress messages
                    // write to them.
                    pbProgress = (ProgressBar) dialogLayer.getView(R.id.pbProgress);
                    tvLoad = (TextView) dialogLayer.getView(R.id.tvLoad);

                    // The download begins as the dialog's content is bound, with no user action
                    // needed.
                    downFile(newVersionBean.getDownloadUrl());
        } ).show();
    }

    /**
     * Runs the whole download on a new thread and reports back only through handler messages; it
     * never touches views itself.
     */
    private void downFile(String url) {
        new Thread(() -> {
            try {
                URL url2 = new URL(url);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url2.openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Only the connect step is limited, to 5 seconds; no read timeout is set, so a
                // stalled read keeps the thread waiting.
                httpURLConnection.setConnectTimeout(5000);

                // Only a 200 response writes a file; other codes go straight to DOWNLOAD_COMPLETE
                // with apkFile left as it was.
                if (httpURLConnection.getResponseCode() == 200) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    if (inputStream != null) {
                        // Content length from the response header, used as the denominator for
                        // every progress percentage.
                        int fileLength = (int) httpURLConnection.getContentLength();
                        // An existing file of the same name is reused; the FileOutputStream
                        // truncates it before writing.
                        apkFile = generateLocalFile(url);
                        FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
                        byte[] buffer = new byte[1024];
                        int length;
                        int total = 0;
                        while (true) {
                            length = inputStream.read(buffer);
                            if (length == -1) {
                                fileOutputStream.close();
                                fileOutputStream.flush();
                                break;
                            }
                            fileOutputStream.write(buffer, 0, length);
                            total += length;

                            // One message is posted for each chunk read, up to 1024 bytes each, so
                            // a large file posts many progress updates.
                            Message message = handler.obtainMessage();
                            message.what = PROGRESS;
                            message.obj = total * 1.0 / fileLength * 100;

                            handler.sendMessage(message);
                        }
                    }

                    inputStream.close();
                }

                // The dialog is closed and installation attempted whatever the response code was
                Message message = handler.obtainMessage();
                message.what = DOWNLOAD_COMPLETE;

                handler.sendMessage(message);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(DOWNLOAD_COMPLETE);
            } catch (IOException | RuntimeException e) {
                // generateLocalFile wraps a file that can't be made in a RuntimeException. A failed
                // download closes the dialog too; installApk starts nothing for a missing or
                // partial file.
                e.printStackTrace();
                handler.sendEmptyMessage(DOWNLOAD_COMPLETE);
            }
        }).start();
    }

    /**
     * 生成本地路径
     */
    public static File generateLocalFile(String url) {
        File file;
        try {
            // The folder "norravio" sits at the external storage root and is created if absent;
            // the file inside it is also created if absent.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            file = new File(path, "norravio");
            if (!file.exists()) {
                file.mkdirs();
            }
            // getFilePath keeps the leading slash, for example "a/b/app.apk" gives "/app.apk", and
            // File joins it under the folder as norravio/app.apk.
            file = new File(file, getFilePath(url));
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    private static String getFilePath(String url) {
        // A URL with no slash gives lastIndexOf -1 and substring throws
        // StringIndexOutOfBoundsException, which downFile catches as a RuntimeException.
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    /**
     * Starts the installer only for an existing file that passes isSignedAsInstalledApp, and only
     * if some activity can handle the intent.
     */
    public void installApk() {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (apkFile != null && apkFile.exists()) {
            if (!isSignedAsInstalledApp(apkFile)) {
                return;
            }
            // From N on, the file is shared through a FileProvider content URI with a read grant;
            // before N a plain file URI is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //给目标应用一个临时授权
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileProvider" and must match a provider
                // declared for this app, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apkFile);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");

                //8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                    // Without permission to install packages the user is sent to settings and this
                    // call ends; nothing here retries the install afterwards.
                    startInstallPermissionSettingActivity();
                    return;
                }
            } else {
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The intent is started only if at least one activity resolves it, which avoids
            // ActivityNotFoundException.
            List<ResolveInfo> resolveLists = activity.getPackageManager().queryIntentActivities(installIntent, 0);
            if (resolveLists.size() > 0) {
                activity.startActivity(installIntent);
            }
        }
    }

    /**
     * Accepts the archive only if it parses, has this app's package name and at least one
     * signature, and its signature array equals the installed app's, element by element in order.
     */
    private boolean isSignedAsInstalledApp(File file) {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !activity.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && installedInfo.signatures != null
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached if the installed package cannot be looked up; this counts as a mismatch.
            return false;
        }
    }

    /**
     * 8.0
     */
    public void startInstallPermissionSettingActivity() {
        // Uses the activity saved by startUpdate, so it must not run before that.
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    public void removeHandler() {
        if (handler != null) {
            // Drops all pending progress and completion messages; the download thread is not
            // stopped and keeps posting new ones.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private boolean getResultCompareToVersion(String currentVersion, String newVersion) {
        if (!StringUtils.isEmpty(currentVersion) && !StringUtils.isEmpty(newVersion)) {
            String[] currentVersions = currentVersion.split("\\.");
            String[] newVersions = newVersion.split("\\.");

            if (!currentVersions[0].equals(newVersions[0])) {
                if (Integer.parseInt(currentVersions[0]) < Integer.parseInt(newVersions[0])) {
                    return true;
                }
            }
            if (!currentVersions[1].equals(newVersions[1])) {
                if (Integer.parseInt(currentVersions[1]) < Integer.parseInt(newVersions[1])) {
                    return true;
                }
            }
            if (!currentVersions[2].equals(newVersions[2])) {
                if (Integer.parseInt(currentVersions[2]) < Integer.parseInt(newVersions[2])) {
                    return true;
                }
            }
        }

        return false;
    }
}

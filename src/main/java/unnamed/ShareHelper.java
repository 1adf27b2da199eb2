/*
 * Starts Android share flows. shareApp shares a text link to the app's store listing; it targets
 * the first installed plain-text sender whose package name has a given prefix and falls back to
 * the system chooser. shareFile sends a file as a stream, with a MIME type worked out from the
 * file name. The injected fields are filled from the application component in the constructor.
 * When a file share fails, the user sees a toast, the failure is logged, and it is sent as an
 * analytics event whose name begins with "Failed".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ShareHelper {
    @Inject RemoteConfigReader remoteConfigReader;
    @Inject MediaFileStore mediaFileStore;
    /**
     * Injection happens at construction, so the application component must already exist before a
     * ShareHelper is created.
     */
    public ShareHelper(){
        AppClass.getComponent().inject(this);
    }

    public void shareApp(Activity activity){
        Intent sendIntent;
        PackageManager pm = activity.getPackageManager();
        sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.share_app_desc));
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_using_href)
                + "http://play.google.com/store/apps/details?id="
                + activity.getPackageName());

        // Looks through the activities that handle a plain-text ACTION_SEND and starts the first
        // one whose package matches the prefix. If none matches, the chooser below is built with
        // the same link text.
        List<ResolveInfo> resolvedInfoList=pm.queryIntentActivities(sendIntent, 0);
        boolean resolved = false;
        for(ResolveInfo resolveInfo: resolvedInfoList) {
            if(resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                sendIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                activity.startActivityForResult(sendIntent,90);
                break;
            }
        }
        if (!resolved) {
            ShareCompat.IntentBuilder.from(activity).setType("text/plain")
                    .setSubject(activity.getString(R.string.share_main_title))
                    .setText(activity.getString(R.string.share_using_href)
                            + "http://play.google.com/store/apps/details?id="
                            + activity.getPackageName())
                    .setChooserTitle(activity.getString(R.string.share_app_desc))
                    .startChooser();
        }
    }

    /**
     * The MIME type comes from the extension of fileName, not from fileObject. When no type is
     * found, the share is abandoned before fileObject is even checked. Failure codes collect in
     * failureVal and are reported once, at the end.
     */
    public void shareFile(String requestFullPath,File fileObject,String fileName,Activity activity,final BottomSheetViewDialog.SheetCallback callback) {
        String mimeType = UiUtils.getMimeTypeFromUrl(fileName);

        String failureVal = "";
        if (TextUtils.isEmpty(mimeType)) {
            Logger.log("tag", "return");
            Toast.makeText(activity, activity.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            ExceptionLogger.logMessage("ShareUtil.java class  : shareFileThroughIntent() : MimeType is null empty");
            failureVal = "MimeTypeNullEmpty";
        } else if (fileObject != null) {
            Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
                    .setChooserTitle(activity.getString(R.string.share_text) + " " + requestFullPath)
                    .setText(requestFullPath)
                    .getIntent();

            // From API 24 the file is sent as a FileProvider content URI, using the app's package
            // name as the authority, and the receiver is granted read permission. Older versions
            // send a plain file URI. setFlags replaces any flags the builder had set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(AppClass.getInstance(), AppClass.getInstance().getPackageName(), fileObject));
                shareIntent.setType(mimeType);
            } else {
                shareIntent.setType(mimeType);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileObject));
            }
            // If no activity can handle the intent, the failure is reported here directly, because
            // failureVal stays empty on this branch.
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(shareIntent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                reportFailure("ActNotRes");
            }
            // The callback is told that the sheet is hidden after every launch attempt, including
            // one that found no activity.
            if (callback != null)
                callback.onSheetHidden();

            try {
                fileObject.getParentFile().getName();
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        } else {
            failureVal = "FileNull";
            Toast.makeText(activity, activity.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            ExceptionLogger.logMessage("ShareUtil.java class  : shareFileThroughIntent() : File object is  null while sharing file");
        }
        // Reports at most one failure for the missing-MIME and null-file branches. For example, a
        // null fileObject with a valid name is reported as "FailedFileNull".
        if (!TextUtils.isEmpty(failureVal)) {
            reportFailure(failureVal);
        }
    }

    private void reportFailure(String failureVal) {
        AnalyticsEvents.logShare("Failed"+failureVal);
    }
}

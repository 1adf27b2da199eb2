package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens a file that another app hands over with a VIEW intent ("Open with"). The content is copied
 * into DEEP_LINK_DIR on the IO thread and then shown like a chosen file, without adding it to the
 * recent files.
 */
public class DeepLinkHandler {
    public static final String TAG = DeepLinkHandler.class.getSimpleName();
    @Inject
    public FileNavigator fileNavigator;
    @Inject
    public FileUtils fileUtils;
    @Inject
    public SupportedFilesScanner supportedFilesScanner;
    @Inject
    public DialogHelper dialogHelper;
    private Disposable subscription;

    public DeepLinkHandler() {
        AppClass.getComponent().inject(this);
    }

    /**
     * The copy running for the last handled intent, or null if none was started.
     */
    public Disposable getSubscription() {
        return subscription;
    }

    /**
     * Intents other than VIEW with data are ignored. The extension comes from the shown name, or
     * from the MIME type when the name has none; an unsupported one only shows a toast.
     */
    public void processIntent(Intent intent, final Activity activity) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        final Uri uri = intent.getData();
        String name = getDisplayName(activity, uri);
        String extension = fileUtils.getExtension(name);
        if (TextUtils.isEmpty(extension)) {
            String mimeType = activity.getContentResolver().getType(uri);
            if (mimeType == null) {
                mimeType = intent.getType();
            }
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        Logger.debug(TAG, "name:" + name + " extension:" + extension);
        if (TextUtils.isEmpty(extension) || !supportedFilesScanner.getExtensionList().contains(extension.toLowerCase())) {
            AnalyticsEvents.logDeepLinkEvent("NotSupported");
            Toast.makeText(activity, R.string.file_not_supported_msg, Toast.LENGTH_LONG).show();
            return;
        }
        final String ext = extension;
        // The copy keeps the shown name without its extension; createDeepLinkFile adds a
        // timestamp and the extension.
        final String baseName = (name != null && name.lastIndexOf('.') > 0) ? name.substring(0, name.lastIndexOf('.')) : name;
        subscription = Single.fromCallable(() -> {
            File target = fileUtils.createDeepLinkFile(FileUtils.DEEP_LINK_DIR, ext, baseName);
            File copied = target == null ? null : FileUtils.copyUriToFile(uri, target);
            if (copied == null) {
                throw new FileUnavailableException(TAG + " : unable to copy " + uri);
            }
            return copied;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    AnalyticsEvents.logDeepLinkEvent("Opened");
                    if (activity instanceof BaseActivity && !activity.isFinishing()) {
                        fileNavigator.openSourceCode((BaseActivity) activity, file, true);
                    }
                }, throwable -> {
                    ExceptionLogger.logException(throwable);
                    AnalyticsEvents.logDeepLinkEvent("Failed");
                    FileUtils.showErrorToast();
                });
    }

    /**
     * The name the providing app shows for the content, or the name in the last path segment when
     * it gives none.
     */
    private String getDisplayName(Activity activity, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        }
        // A segment such as "primary:Download/Main.java" keeps only its file name.
        if (TextUtils.isEmpty(name) && uri.getLastPathSegment() != null) {
            name = new File(uri.getLastPathSegment()).getName();
        }
        return name;
    }
}

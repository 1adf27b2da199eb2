/*
 * Keeps a locally stored JSON document for each preference key in step with a file in Firebase
 * Storage. fetchJson picks the remote file name and then asks two checks whether to refresh:
 * isValidCacheTime compares the last local save time with a date string kept under the same key,
 * and checkExpiry compares the age of that save with an hours limit. If either says yes,
 * getStorageReference joins the bucket URL and folder read in the constructor with the file name,
 * and downloadJson starts an asynchronous download into a temp file. Its completion listener reads
 * the text, hands it to storeJson and deletes the file.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class JsonFileUpdater {
    public static final String TAG = "JsonFileUpdater";
    /**
     * Bucket URL and folder are read once from RemoteConfigReader at construction; every reference
     * this object builds starts from them.
     */
    String storageBucket;
    String storagePath;
    private boolean started;

    @Inject
    RemoteConfigReader storageConfig;

    @Inject
    AppSettings preferenceStore;

    public JsonFileUpdater() {
        // Injection has to run first because the next lines read storageConfig.
        AppClass.getComponent().inject(this);
        this.started = false;
        this.storageBucket = storageConfig.getFirebasePrimaryStorageUrl();
        this.storagePath = storageConfig.getFolderNameAppSetupRelease();

    }

    /**
     * The path is bucket, then folder, then file name, for example the folder followed by
     * "adUnit.json".
     */
    private StorageReference getStorageReference(String fileRemoteReference) {
        Logger.debug(TAG, "ReferenceName :" + fileRemoteReference);
        StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(this.storageBucket)
                .child(this.storagePath).child(fileRemoteReference);
        Logger.debug(TAG, "ReferenceName :" + fileRemoteReference);
        return storageRef;
    }

    private void downloadJson(StorageReference storageRef, String filename, final String prefName) {

        try {
            // The suffix has no dot, so the temp name ends in "json" rather than ".json".
            final File localFile = File.createTempFile(filename, "json");
            // getFile returns at once; the listeners below run when the download settles, after
            // fetchJson has returned.
            FileDownloadTask task = storageRef.getFile(localFile);
            // Register observers to listen for when the download is done or if it fails
            task.addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                    if (task.isSuccessful() && task.isComplete()) {
                        // Lines are joined without their line breaks; in valid JSON such breaks
                        // can only be whitespace between tokens, so the document's meaning is
                        // kept.
                        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(localFile), "UTF-8"))) {
                            StringBuilder sb = new StringBuilder();
                            String line;

                            while ((line = bufferedReader.readLine()) != null) {
                                sb.append(line);
                            }
                            String value = sb.toString();
                            // An empty file leaves the stored JSON and its dependents untouched.
                            if (!TextUtils.isEmpty(value)) {
                                Logger.debug(TAG, prefName + " : Value from server : " + value);
                                storeJson(prefName, value);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ExceptionLogger.logMessage("ActionRequired FirebaseUtil : onComplete  : task not success");
                    }
                    // Reached after both the success branch and the failure branch, so the temp
                    // file is removed either way.
                    localFile.delete();
                }
            });
            // A failed task also fires the completion listener above, so one failure logs two
            // messages.
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.debug("tag", "error");
                    ExceptionLogger.logMessage("ActionRequired FirebaseUtil : onFailure : task not success");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Stores the JSON, logs "fileRefreshFirebase" plus prefName, sets the ad-unit refreshed flag
     * for "adUnit" and posts "updatedSupportedFilesExt" for "supportedFileExt", matched
     * case-insensitively.
     */
    private void storeJson(String prefName, String json) {
        this.preferenceStore.setFileJsonFromServer(prefName, json);
        AnalyticsEvents.logFileRefresh(prefName);

        if (!TextUtils.isEmpty(prefName) && prefName.equalsIgnoreCase("adUnit")) {
            preferenceStore.setAdunitFileRefreshed(true);
        } else if ("supportedFileExt".equalsIgnoreCase(prefName)) {
            EventBus.getDefault().post(new EventMessage(EventMessage.UPDATED_SUPPORTED_FILES_EXT));
        }
    }

    /**
     * Gives the default remote file for a key when fetchJson gets no path. Matching ignores case:
     * "supportedFileExt" maps to "supFilesExt.json", "otherApps" maps to "otherApps.json", and any
     * other key, including null or empty, maps to "adUnit.json".
     */
    private String getFileNameFor(String prefName) {
        String file = "adUnit.json";
        if (!TextUtils.isEmpty(prefName)) {
            if (prefName.equalsIgnoreCase("supportedFileExt")) {
                file = "supFilesExt.json";
            } else if (prefName.equalsIgnoreCase("otherApps")) {
                file = "otherApps.json";
            }
        }
        return file;
    }

    /**
     * Compares the elapsed milliseconds with the limit converted to milliseconds, so a 6-hour
     * limit needs 21,600,000 ms: a save 7 hours ago is expired and one 5 hours ago is not. A
     * timestamp in the future gives a negative age and never expires. action runs only when
     * expired, before the result is returned.
     */
    private boolean checkExpiry(long lastStoredTimestamp, long numberOfHoursToBecomeStale, Runnable action) {
        long currentTime = System.currentTimeMillis();
        long millis = currentTime - lastStoredTimestamp;
        long hoursPassed = TimeUnit.MILLISECONDS.toHours(millis);
        boolean expired = false;
        long millisRequired = numberOfHoursToBecomeStale * 60 * 60 * 1000;
        if (millis >= millisRequired) {
            expired = true;
            if (action != null) {
                action.run();
            }
        }
        return expired;
    }

    // Returns false when the stored timestamp is later than the date held in jsonFromCache
    private boolean isValidCacheTime(String jsonFromCache, long lastStoredTimestamp) {
        boolean result = true;
        try {
            Calendar calDate = Calendar.getInstance();
            calDate.setTimeInMillis(lastStoredTimestamp);
            String timeFromServer = DateFormats.dateTimeFormat.format(lastStoredTimestamp);
            Calendar calFileUpdated = Calendar.getInstance();
            // If parsing throws ParseException, the exception is logged and result stays true, so
            // an unreadable date causes a download.
            Date fileUpdatedTime = DateFormats.dateTimeFormat.parse(jsonFromCache);
            calFileUpdated.setTime(fileUpdatedTime);

            // Equal times keep true; a date stored under the key that is the same as or later than
            // the last save makes a refresh due.
            if (calDate.compareTo(calFileUpdated) > 0) {
                result = false;
            }

        } catch (ParseException ex) {
            ExceptionLogger.logException(ex);
        }
        Logger.debug(TAG, "value:" + result);
        return result;
    }

    public void fetchJson(String prefName, String remotePathRef, long numberOfHoursToBecomeStale) {
        Logger.debug(JsonFileUpdater.TAG, "getJsonFileFromServer : filename:" + prefName);
        // A null or empty path falls back to getFileNameFor.
        String fileNameRemoteRef = remotePathRef;
        if (TextUtils.isEmpty(remotePathRef)) {
            fileNameRemoteRef = this.getFileNameFor(prefName);
        }
        String jsonFromCache = this.preferenceStore.getServerFileJson(prefName);
        long lastTimeInMillis = this.preferenceStore.getAppFileJsonTimestamp(prefName);
        try {
            Calendar calTimeFromLastCache = Calendar.getInstance();
            calTimeFromLastCache.setTimeInMillis(lastTimeInMillis);
            String timeFromLocalCache = DateFormats.dateTimeFormat.format(lastTimeInMillis);
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }

        // Either check alone triggers a download: a newer date refreshes before the age limit is
        // reached, and reaching the age limit refreshes even when the dates say the copy is
        // current.
        boolean validCacheTime = this.isValidCacheTime(jsonFromCache, lastTimeInMillis);
        boolean isStale = this.checkExpiry(this.preferenceStore.getAppFileJsonTimestamp(prefName), numberOfHoursToBecomeStale, null);
        if (validCacheTime || isStale) {
            StorageReference storageRef = getStorageReference(fileNameRemoteRef);
            // prefName serves as both the temp-file prefix and the preference key, so it needs
            // at least three characters.
            this.downloadJson(storageRef, prefName, prefName);
            Logger.debug(JsonFileUpdater.TAG, "end");
        } else {
            Logger.debug("tag", "return");
        }
    }


}

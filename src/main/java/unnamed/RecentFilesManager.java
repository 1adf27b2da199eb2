/*
 * Keeps a list of recently opened files in the recents PrefsStore, as Gson-serialised RecentFile
 * entries joined into one string. getRecentFiles parses that string, drops entries whose file no
 * longer exists and sorts the rest; addRecentFile does a read-modify-write on a new thread,
 * capping the list at ten entries, then saves it and posts a REFRESH_RECENT event on the default
 * EventBus.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Saves recents as JSON strings joined into one value under "recents.xml" in the recents store.
 * That store must be set in StoreRegistry before use.
 */
public class RecentFilesManager {

    public static final String TAG = "RecentFilesManager";

    @Inject
    Gson jsonParser;

    public RecentFilesManager() {
        AppClass.getComponent().inject(this);
    }

    public List<RecentFile> getRecentFiles() {
        List<RecentFile> recentFiles = new ArrayList<>();
        String data = StoreRegistry.getInstance().getRecentsStore().getString("recents.xml");
        Logger.debug(TAG, "Cached data fetched : " + data);
        // An empty or null value yields an empty list.
        if (data != null && data.length() > 0) {
            List<String> arrayStrings = UiUtils.splitStrings(data);
            for (String str : arrayStrings) {
                try {
                    // A malformed entry is logged and skipped, so one bad entry does not lose the
                    // rest.
                    RecentFile recentFile = jsonParser.fromJson(str, RecentFile.class);
                    if (recentFile != null && recentFile.getFilePath() != null && new File(recentFile.getFilePath()).exists()) {
                        recentFiles.add(recentFile);
                    }
                } catch (Exception e) {
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                }
            }
        }

        if (recentFiles.size() != 0) {
            Collections.sort(recentFiles, new Comparator<RecentFile>() {
                @Override
                public int compare(RecentFile o2, RecentFile o1) {
                    return compareByLastUsed(o1, o2);
                }

                public int compareByLastUsed(RecentFile f1, RecentFile f2) {
                    return Long.toString(f1.getLastUsedTimestamp()).compareTo(Long.toString(f2.getLastUsedTimestamp()));
                }
            });
        }
        return recentFiles;
    }

    public void addRecentFile(String fileName, String filePath) {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Locking on the class keeps two concurrent adds from both reading the old
                    // list and overwriting each other's entry.
                    synchronized (RecentFilesManager.class) {
                        List<RecentFile> recentFiles = getRecentFiles();
                        RecentFile newRecentFile = new RecentFile(filePath, fileName, System.currentTimeMillis());
                        // Whatever RecentFile.equals treats as equal is removed first, so the new
                        // entry replaces it instead of duplicating it.
                        if (recentFiles.contains(newRecentFile)) {
                            recentFiles.remove(newRecentFile);
                        }
                        //removing the elements which exceed the cache size
                        if (recentFiles.size() >= 10) {
                            // Entries are dropped from the end of the sorted list until nine
                            // remain; for example ten stored become nine, and adding the new entry
                            // gives ten again, so at most ten are kept.
                            while (recentFiles.size() >= 10) {
                                recentFiles.remove(recentFiles.size() - 1);
                            }
                        }
                        recentFiles.add(newRecentFile);
                        List<String> recentFilesJson = new ArrayList<String>();
                        for (RecentFile recentFile : recentFiles) {
                            try {
                                String jsonString = jsonParser.toJson(recentFile);
                                if (jsonString != null) {
                                    recentFilesJson.add(jsonString);
                                }
                            } catch (Exception e) {
                                ExceptionLogger.logException(e);
                                e.printStackTrace();
                            }
                        }
                        // If nothing could be serialised, the stored value is left as it was and
                        // no event is posted.
                        if (recentFilesJson.size() == 0) {
                            Logger.info(TAG, "return");
                            return;
                        }
                        String data = UiUtils.joinStrings(recentFilesJson);
                        Logger.debug(TAG, "Data Cached : " + data);
                        StoreRegistry.getInstance().getRecentsStore().putString("recents.xml", data);
                        // Posted after saving so listeners that reload on REFRESH_RECENT read the
                        // new list.
                        EventBus.getDefault().post(new EventMessage(EventMessage.REFRESH_RECENT));
                    }
                }
            }).start();
        } else {
            ExceptionLogger.logMessage("Filename or path is null while saving in recent file:" + fileName + " : path:" + filePath);
        }
    }


}

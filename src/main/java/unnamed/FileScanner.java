/*
 * Finds readable files with a given extension and delivers them to an Observer on the main thread.
 * The files come either from the recent-files list or from a walk of external storage and extra
 * storage roots. scanFiles builds a Flowable whose emitter is driven by emitFiles on an IO thread.
 * Each emitted file then passes through toFileResult, which expands a directory one level, and
 * shouldScanFile, which filters by extension and readability. Extra roots come from
 * getStoragePaths, which merges environment variables with roots derived from app-specific
 * external directories; they are walked only when isAnyFile is set and the remote flag allows it.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileScanner {

    @Inject
    RemoteConfigReader remoteValues;

    @Inject
    RecentFilesManager recentFilesRepo;

    @Inject
    FileUtils fileUtils;
    /**
     * A marker path computed once when the class loads. toFileResult maps a null or empty-path
     * file to it and shouldScanFile drops anything equal to it, so bad entries are removed without
     * ending the stream.
     */
    private static final String ignoreFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ignore";
    public static final String TAG = "FileScanner";

    public FileScanner() {

        AppClass.getComponent().inject(this);
    }

    private Flowable<File> createFileObservable(final boolean isFromRecentList, final boolean isAnyFile) {
        // BUFFER keeps every emitted file until downstream takes it, so a large tree is held in
        // memory if the consumer is slow.
        return Flowable.create(fileObservableEmitter -> emitFiles(isFromRecentList, isAnyFile, fileObservableEmitter), BackpressureStrategy.BUFFER);
    }

    /**
     * Emits either the recent files that still exist, or every file under the external storage
     * root plus, when isAnyFile is set, the extra roots, and then completes.
     */
    private void emitFiles(boolean isFromRecentList, boolean isAnyFile, FlowableEmitter<File> fileObservableEmitter) {
        if (isFromRecentList) {
            List<RecentFile> recentFiles = recentFilesRepo.getRecentFiles();
            // Existing recent files are collected first and emitted after the loop. An entry with
            // a null or empty path, or whose file is gone, is skipped without notice.
            List<File> validFiles = new ArrayList<File>();
            for (RecentFile recentFile : recentFiles) {
                if(recentFile.getFilePath()!=null && recentFile.getFilePath().length()>0) {
                    File file = new File(recentFile.getFilePath());
                    if (file.exists()) {
                        validFiles.add(file);
                    }
                }
            }

            for (File file : validFiles) {
                fileObservableEmitter.onNext(file);
            }
        } else {


            File sdFiles = Environment.getExternalStorageDirectory();
            // listFiles returns null when the root can't be listed; in that case nothing from
            // primary storage is emitted.
            File[] totalFiles = sdFiles.listFiles();
            if (totalFiles != null) {
                for (File file : totalFiles) {
                    walkFiles(file, fileObservableEmitter);
                }
            }

            // Extra roots are walked only in any-file mode. getExtraStorageFiles may still return
            // an empty list when the remote flag is off.
            if(isAnyFile) {
                ArrayList<File> storageFiles = getExtraStorageFiles();
                if (storageFiles.size() > 0) {
                    for (File file : storageFiles) {
                        walkFiles(file, fileObservableEmitter);
                    }
                }
            }
        }
        // An exception thrown earlier in this method is routed to the observer's onError by
        // Flowable.create, so onComplete is not reached in that case.
        fileObservableEmitter.onComplete();
    }

    /**
     * True only for a directory the process can read. getStoragePaths uses it to accept a derived
     * root.
     */
    public boolean isReadableDir(File dir) {
        return dir.canRead() && dir.isDirectory();

    }

    /**
     * Recursively emits every non-directory file under dir, depth first; a plain file passed in is
     * emitted itself. A directory whose listing is null is skipped without error. Recursion depth
     * grows with how deeply the folders are nested.
     */
    public void walkFiles(File dir, FlowableEmitter<File> fileObservableEmitter) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File files[] = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file.isDirectory()) {
                        walkFiles(file, fileObservableEmitter);
                    } else {
                        fileObservableEmitter.onNext(file);
                    }
                }
            }
        } else {
            fileObservableEmitter.onNext(dir);
        }

    }

    /**
     * Derives volume roots from the app-specific external files directories by cutting each path
     * at "/Android/data". For example, "/storage/ABCD-1234/Android/data/x/files/external" gives
     * "/storage/ABCD-1234". Entries that are null, or that lack the marker, are skipped. If
     * nothing remains, a fixed fallback path is returned, so the array is never empty.
     */
    public static String[] getExternalStorageRoots(Context context) {
        final List<String> roots = new ArrayList<>();

        // This will (usually) give us the root external storage directory,
        // e.g. /storage/emulated/0/Android/data/com.example.app/files.
        for (File file : context.getExternalFilesDirs("external")) {
            if (file == null) {
                continue;
            }

            // Now build the root directory from that path string.
            String path = file.getAbsolutePath();
            int index = path.lastIndexOf("/Android/data");
            if (index < 0) {
                Log.w("TAG", "Unexpected external file dir: " + path);
            } else {
                path = path.substring(0, index);
                try {
                    // Canonicalising resolves links in the path, so the same volume reached two
                    // ways yields one spelling.
                    path = new File(path).getCanonicalPath();
                } catch (IOException e) {
                    // Just keep using path as is.
                }
                roots.add(path);
            }
        }

        if (roots.isEmpty()) {
            // Hard-code root path as last resort.
            roots.add("/storage/sdcard1");
        }

        return roots.toArray(new String[0]);
    }

    /**
     * Builds the list of candidate storage roots in four stages. First a primary path from
     * EXTERNAL_STORAGE or the emulated target, then secondary paths split from SECONDARY_STORAGE.
     * Next a reset that depends on permission, and last the readable roots from
     * getExternalStorageRoots that are not already listed. The body is synchronized on this,
     * though the list itself is local to the call.
     */
    public ArrayList<String> getStoragePaths() {
        ArrayList<String> files = new ArrayList<String>();
        synchronized (this) {
            String defaultExternalStorage = "/storage/sdcard0";
            Pattern DIR_SEPARATOR = Pattern.compile("/");

            String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
            String rawSecondaryStorages = System.getenv("SECONDARY_STORAGE");
            String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

            if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
                // Device has physical external storage, use plain paths.
                if (TextUtils.isEmpty(rawExternalStorage)) {
                    // EXTERNAL_STORAGE undefined, falling back to default.
                    File storageDirectory = new File(defaultExternalStorage);
                    // When the default path does not exist, the primary external storage directory
                    // is used instead.
                    if (!storageDirectory.exists()) {
                        defaultExternalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                    files.add(defaultExternalStorage);
                } else {
                    files.add(rawExternalStorage);
                }
            } else {
                // Device has emulated storage, external storage paths should have
                // userId burned into them.
                String rawUserId = "";
                // Derives the user id from the last path segment. For example,
                // "/storage/emulated/0" ends in "0", which parses as an integer, so the added path
                // becomes EMULATED_STORAGE_TARGET + "/0". A non-numeric last segment leaves
                // rawUserId empty, and the target is added unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    String[] folders = DIR_SEPARATOR.split(path);
                    String lastFolder = folders[folders.length - 1];
                    boolean isDigit = false;
                    try {
                        Integer.valueOf(lastFolder);
                        isDigit = true;
                    } catch (NumberFormatException ignored) {
                    }
                    rawUserId = isDigit ? lastFolder : "";
                }
                // /storage/emulated/0[1,2,...]
                if (TextUtils.isEmpty(rawUserId)) {
                    files.add(rawEmulatedStorageTarget);
                } else {
                    String path = rawEmulatedStorageTarget + File.separator + rawUserId;
                    files.add(path) ;
                }
            }
            // Add all secondary storages
            if (!TextUtils.isEmpty(rawSecondaryStorages)) {
                // All Secondary SD-CARDs split into array
                String[] rawSecondaryStoragesArray = rawSecondaryStorages.split(File.pathSeparator);
                // Entries are added exactly as split, so ":/x" adds an empty string and "/x".
                // getExtraStorageFiles later skips empty paths.
                Collections.addAll(files, rawSecondaryStoragesArray);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later with the write permission granted, every path gathered so far is
                // dropped, leaving only the roots added below. Without the permission, the paths
                // from the environment variables are kept.
                if (hasStoragePermission()) {
                    files.clear();
                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String[] roots = getExternalStorageRoots(AppClass.getInstance());
                int size = roots.length;
                for (int i = 0; i < size; i++) {
                    String root = roots[i];
                    File rootFile = new File(root);
                    // A root is added only if it is a readable directory and its exact string is
                    // not already in the list.
                    if (!files.contains(root) && isReadableDir(rootFile)) {
                        files.add(root);
                    }
                }
            }
        }
        return files;
    }

    /**
     * Subscribes at once; the caller's Observer receives the Disposable and any onNext, onComplete
     * or onError, all on the main thread. Discovery and filtering run on the IO scheduler.
     * fileType is ignored in recent-list mode.
     */
    public void scanFiles(final String fileType, final boolean isFromRecentList,  final Observer<File> fileConsumer, final boolean isAnyFile) {
        createFileObservable(isFromRecentList,isAnyFile).toObservable().flatMap(file -> toFileResult(file))
                .filter(file -> shouldScanFile(isFromRecentList, fileType, file)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileConsumer);
    }

    /**
     * Maps each emitted File to zero or more Files. A null or empty-path entry becomes the ignore
     * marker, a directory expands to its direct children, and any other file passes through.
     * walkFiles only emits non-directories, so the directory branch is reached only by recent
     * entries that are directories.
     */
    private static ObservableSource<File> toFileResult(File file) {
        if (file == null) {
            Logger.debug(TAG,"file ignore return");
            return Observable.just(new File(ignoreFilePath));
        }
        if (TextUtils.isEmpty(file.getAbsolutePath())) {
            Logger.debug(TAG,"file ignore return");
            return Observable.just(new File(ignoreFilePath));
        } else if (file.isDirectory()) {
            Logger.debug(TAG,"list files return");

            return Observable.fromArray(file.listFiles());
        } else {
            return Observable.just(file);
        }
    }

    /**
     * Accepts a file only when it is readable, not hidden, a regular file, not named ".nomedia"
     * and has a non-empty extension from fileUtils. Outside recent-list mode, the extension must
     * also equal fileType, ignoring case.
     */
    private boolean shouldScanFile(boolean isFromRecentList, String fileType, File file) {
        if (file.getAbsolutePath().equals(ignoreFilePath)) {
            Logger.debug(TAG,"file ignore return");
            return false;
        }
        boolean isFile=!file.isHidden() && file.canRead() && file.isFile() && !(file.getName().equals(".nomedia"));
        String ext = fileUtils.getFileExtension(file);
        if (TextUtils.isEmpty(ext)) {
            Logger.debug(TAG,"return");
            return false;
        }
        if(isFromRecentList) {
            return isFile;
        }
        return ext.equalsIgnoreCase(fileType) && isFile;
    }

    /**
     * Returns extra roots to walk, but only when the remote flag enables it. Paths from
     * getStoragePaths that are empty, or that equal the fixed primary-storage paths checked below,
     * are skipped. Every other path becomes a File without an existence check; walkFiles later
     * ignores missing ones. An exception returns whatever was collected so far, possibly an empty
     * list.
     */
    private ArrayList<File> getExtraStorageFiles() {
        ArrayList<File> otherFiles = new ArrayList<>();
        try {
            boolean listFilesFromSdCard = remoteValues.isListFilesFromSdCard();
            if (listFilesFromSdCard) {
              Logger.debug("TAG"," break point for files lenght :: " );
                ArrayList<String> storagePath = getStoragePaths();
                if (storagePath != null) {
                    if (storagePath.size() > 0) {
                        for (String path : storagePath) {
                            if (!TextUtils.isEmpty(path)) {
                                final String primaryExternalStorage = "/storage/emulated/legacy";
                                final String secondStorageRawEmulatedStorageTarget = "/storage/emulated/0";
                                final String middleStoargeFileSOP5 = "/mnt/sdcard";
                                final String thirdCommonEnvPath = "/";
                                final String fourthCommonEnvPath = "/storage/sdcard1";

                                String fileAbsolutePath = null;
                                if (primaryExternalStorage.equals(path)
                                        || secondStorageRawEmulatedStorageTarget.equals(path)
                                        || middleStoargeFileSOP5.equals(path)
                                        || thirdCommonEnvPath.equals(fileAbsolutePath)) {
                                    continue;
                                } else if (fourthCommonEnvPath.equals(path)) {
                                    fileAbsolutePath = path;

                                } else {
                                    fileAbsolutePath = path;

                                }
                                File finalFileDir = null;
                                if (!TextUtils.isEmpty(fileAbsolutePath)) {
                                    finalFileDir = new File(fileAbsolutePath);
                                }

                                final boolean isExternalStorageReadable = finalFileDir != null;
                                if (isExternalStorageReadable) {
                                    otherFiles.add(finalFileDir);
                                }
                            }

                        }
                    }

                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return otherFiles;
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE against the application context. The result decides which
     * paths getStoragePaths keeps.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(AppClass.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

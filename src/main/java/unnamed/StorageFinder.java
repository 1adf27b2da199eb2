/*
 * Builds lists of storage root paths from two kinds of source. One is the EXTERNAL_STORAGE,
 * SECONDARY_STORAGE and EMULATED_STORAGE_TARGET environment variables; the other is roots taken
 * from the app's external files directories. getStoragePaths merges these sources. getStorageDirs
 * turns the merged paths into File objects, drops well-known primary-storage paths, and caches the
 * result in cachedDirs. getFirstStoragePath applies the same exclusion and returns the first path
 * left. getStorageDirs fills the cache only when the remote config allows reading files from the
 * SD card; clearCache makes the next call rebuild it.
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

/**
 * Class to find SD card in the device
 */

public class StorageFinder {
    static String logTag="StorageFinder";
    /**
     * A non-empty list means the dirs are already computed. An empty list is rebuilt on every
     * call, and the null set by clearCache is also treated as not yet built.
     */
    ArrayList<File> cachedDirs;
    @Inject RemoteConfigReader remoteConfigReader;

    public StorageFinder() {
        AppClass.getComponent().inject(this);
        cachedDirs = new ArrayList<>();
    }

    /**
     * Each app-specific directory has the form <root>/Android/data/<package>/files/external, so
     * cutting at the last "/Android/data" gives the volume root. For example,
     * /storage/emulated/0/Android/data/p/files/external gives /storage/emulated/0. Null entries,
     * which the platform returns for volumes that are not available, are skipped.
     */
    public static String[] getExternalStorageRoots(Context context) {
        List<String> files = new ArrayList();
        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null) {
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    Log.w("TAG", "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        // Resolves symbolic links so that a root reached through an alias becomes
                        // a single path string, which matters for the exact-string contains check
                        // in getStoragePaths.
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    files.add(path);
                }
            }
        }
        // Fallback path, so the returned array is never empty.
        if (files.isEmpty()) {
            files.add("/storage/sdcard1");
        }
        Logger.log(logTag,"end");
        return files.toArray(new String[0]);
    }

    public ArrayList<File> getStorageDirs() {
        if (cachedDirs!=null && cachedDirs.size()>0)
            return cachedDirs;
        cachedDirs=new ArrayList<>();
        try {
            // If the remote flag is off, or getStoragePaths throws, the list stays empty and
            // counts as not cached, so later calls try again.
            if (remoteConfigReader.isGetFilesFromSdCard()) {
                Logger.log("TAG", " break point for files lenght :: ");
                ArrayList<String> storages = getStoragePaths();
                if (storages != null && storages.size() > 0) {
                    File file = null;

                    for (String s : storages) {
                        if (!TextUtils.isEmpty(s)) {
                            // Drops the primary emulated or internal paths. Only other volumes,
                            // such as /storage/sdcard1 or a secondary path, become File entries,
                            // in the same order getStoragePaths gave them.
                            if ("/storage/emulated/legacy".equals(s) || "/storage/emulated/0".equals(s) || "/mnt/sdcard".equals(s) || "/".equals(null)) {
                                file = null;
                            } else if ("/storage/sdcard1".equals(s)) {
                                file = new File(s);
                            } else {
                                file = new File(s);
                            }
                            if (file != null)
                                cachedDirs.add(file);
                        }
                    }
                }
            }
        }catch (Exception e){
            // An exception keeps any dirs already added before it was thrown.
            ExceptionLogger.logException(e);
        }
        Logger.log(logTag,"end");
        return cachedDirs;
    }

    //returns true if passed file is a readable directory
    public boolean isReadableDir(File file) {
        return file.canRead() && file.isDirectory();
    }

    //this will get storages
    public synchronized ArrayList<String> getStoragePaths() {
        String extStorage;
        Pattern DIR_SEPARATOR = Pattern.compile("/");
        ArrayList<String> rv = new ArrayList<>();
        // Primary physical SD-CARD (not emulated)
        String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        // All Secondary SD-CARDs (all exclude primary) separated by ":"
        String rawSecondaryStorage = System.getenv("SECONDARY_STORAGE");
        // Primary emulated SD-CARD
        String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            // Device has logical external storage; use ext_sd_card stub directly,
            // since we can't assume the emulation path structure.
            if (!TextUtils.isEmpty(rawExternalStorage))
                extStorage = rawExternalStorage;
            else {
                File externalFile1 = new File("/storage/sdcard0");
                extStorage = externalFile1.exists() ? "/storage/sdcard0" : Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            rv.add(extStorage);
        } else {
            // Device has emulated storage; append the numeric user folder to the path.
            String mExternalStorageDirectory = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // For example, "/storage/emulated/0" splits into "", "storage", "emulated" and
                // "0", so the last segment is "0".
                String[] folders = DIR_SEPARATOR.split(Environment.getExternalStorageDirectory().getAbsolutePath());
                mExternalStorageDirectory = folders[folders.length - 1];
                boolean isDigit = false;
                try {
                    // Integer.valueOf serves only as a check that the segment is numeric; its
                    // result is thrown away.
                    Integer.valueOf(mExternalStorageDirectory);
                    isDigit = true;
                } catch (NumberFormatException ignored) {
                }
                if (!isDigit)
                    mExternalStorageDirectory = "";
            }
            if (TextUtils.isEmpty(mExternalStorageDirectory))
                rv.add(rawEmulatedStorageTarget);
            else {
                extStorage = rawEmulatedStorageTarget + File.separator + mExternalStorageDirectory;
                rv.add(extStorage);
            }
        }
        // Add all secondary storages
        if (!TextUtils.isEmpty(rawSecondaryStorage)) {
            // All Secondary SD-CARDs split into array
            // Entries are separated by ':', File.pathSeparator on Android.
            String[] rawSecondaryStorages = rawSecondaryStorage.split(File.pathSeparator);
            // Secondary entries are added as written, with no check that they exist or are
            // readable.
            Collections.addAll(rv, rawSecondaryStorages);
        }

        // On API 23 and later, once write permission is granted, every path from the environment
        // variables is thrown away, so only the roots added below remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission())
                rv.clear();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Adds each root from getExternalStorageRoots that is a readable directory and not
            // already present as the exact same string.
            for (String path : getExternalStorageRoots(AppClass.getInstance())) {
                File file = new File(path);
                if (!rv.contains(path) && isReadableDir(file))
                    rv.add(path);
            }
        }
        Logger.log(logTag,"end");
        return rv;
    }

    /**
     * @return True if write access to the external storage is granted. False otherwise.
     */
    public boolean hasStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(AppClass.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission==PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Setting null, rather than clearing the list, also detaches any list a caller got earlier
     * from future rebuilds.
     */
    public void clearCache() {
        cachedDirs=null;
    }


    /**
     * Recomputes the paths on every call and uses neither the cache nor the remote flag. It
     * applies the same exclusion as getStorageDirs and returns the absolute path of the first path
     * left, or an empty string if none is left.
     */
    public String getFirstStoragePath() {
        ArrayList<String> paths=getStoragePaths();
        File file=null;
        String ans="";
        ArrayList<File> arrayList=new ArrayList<>();
        if (paths != null && paths.size() > 0) {
            for (String s : paths) {
                if (!TextUtils.isEmpty(s)) {
                    if ("/storage/emulated/legacy".equals(s) || "/storage/emulated/0".equals(s) || "/mnt/sdcard".equals(s) || "/".equals(null)) {
                        file = null;
                    } else if ("/storage/sdcard1".equals(s)) {
                        file = new File(s);
                    } else {
                        file = new File(s);
                    }
                    if (file != null)
                        arrayList.add(file);
                }
            }
            if (arrayList.size()>0) {
                try {
                    ans = arrayList.get(0).getAbsolutePath();
                }catch (Exception e){
                    ExceptionLogger.logException(e);
                }
            }
        }
        return ans;
    }
}

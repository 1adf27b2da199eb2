package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FileUtils {

    private static final DecimalFormat sizeFormat = new DecimalFormat("#,##0.#");

    /**
     * Returns the path "<cacheDir>/.tmp". The trim helpers list it as a folder.
     */
    public static File getTempFile(Context context) {
        String path = String.valueOf(context.getCacheDir());
        return new File(path + File.separator + ".tmp");
    }

    public static String getExtension(File file) {
        if (file == null) {
            return null;
        }

        return getExtension(file.getName());
    }

    public static String getExtension(String fileName) {
        if (fileName == null) {
            return null;
        }

        int index = fileName.lastIndexOf('.');

        // Returns the text after the last dot, lowercased in the default locale. For example,
        // "a.TAR.GZ" gives "gz", "notes." gives "", and "README" gives null.
        return index != -1 ? fileName.substring(index + 1).toLowerCase() : null;
    }

    public static void showErrorToast() {
        Toast.makeText(AppClass.getInstance(), AppClass.getInstance().getString(R.string.error_message), Toast.LENGTH_LONG).show();
    }

    /**
     * The single given path is the only one exempt from selection.
     */
    public static void keepTempFile(Context context, String filePath) {
        Set<String> keptFiles = new HashSet<>();
        keptFiles.add(filePath);
        trimFolderKeeping(getTempFile(context), keptFiles);
    }

    /**
     * Builds deleteCandidates from the plain files of folder. Paths in files are never added. A
     * null files set exempts nothing.
     */
    public static void trimFolderKeeping(File folder, Set<String> files) {
        File[] children = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file != null && !file.isDirectory();
            }
        });
        // listFiles returns null when folder is missing, is not a directory, or cannot be read.
        if (children == null || children.length == 0) {
            return;
        }
        // The "last 10" and size passes below follow FileComparators.sortOrder.
        Arrays.sort(children, FileComparators.sortOrder);

        // 2 * 60 * 60 * 1000 = 7,200,000 ms, so files modified more than two hours ago qualify.
        final long deadline = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
        // 25,000,000 bytes, counted in decimal units.
        final long sizeLimit = 25 * 1000 * 1000;
        Set<String> deleteCandidates = new HashSet<>();

        //Looking for first candidates
        for (int index = 0; index < children.length - 10; index++) {
            String childFilePath = children[index].getAbsolutePath();

            if ((files == null || !files.contains(childFilePath))
                    && !deleteCandidates.contains(childFilePath)) {
                deleteCandidates.add(childFilePath);
            }
        }
        //All but the last 10 files are candidates

        for (File childFile : children) {
            String childFilePath = childFile.getAbsolutePath();

            if ((files == null || !files.contains(childFilePath))
                    && childFile.lastModified() < deadline
                    && !deleteCandidates.contains(childFilePath)) {
                deleteCandidates.add(childFilePath);
            }
        }
        //Files older than two hours are candidates too

        ArrayList<File> remainingFileList = new ArrayList<>();
        long folderSize = 0;
        for (File childFile : children) {
            if (!deleteCandidates.contains(childFile.getAbsolutePath())) {
                folderSize += childFile.length();
                remainingFileList.add(childFile);
            }
        }
        //Size of the files that are not candidates yet

        if (folderSize > sizeLimit && remainingFileList.size() > 2) {
            for (File file : remainingFileList) {
                // The check runs before subtracting, so the file that brings the total under the
                // limit is still marked. For example, 30 MB with a first file of 8 MB marks that
                // file, leaves 22 MB, and stops.
                if (folderSize < sizeLimit) {
                    break;
                }
                folderSize -= file.length();
                String filePath = file.getAbsolutePath();
                if ((files == null || !files.contains(filePath))
                        && !deleteCandidates.contains(filePath)) {
                    deleteCandidates.add(filePath);
                }
            }
        }
    }

    public static void trimTempFolder(Context context) {
        trimFolder(getTempFile(context));
    }

    /**
     * Passes null, so no file is exempt by its path.
     */
    public static void trimFolder(File folder) {
        trimFolderKeeping(folder, null);
    }

}

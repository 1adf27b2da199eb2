/*
 * Gathers static and instance file helpers for the app's storage. Path constants are built once at
 * class load from the application instance's files directory, external storage and the app name
 * string, so AppClass must exist before first use. The cache-based temp folder is pruned by
 * trimFolderKeeping, which trimFolder, trimTempFolder and keepTempFile all route through. Other
 * helpers copy a content Uri into a file, save a Bitmap and derive PDF or deep-link output paths.
 * Extensions and MIME types come from MimeTypeMap first, falling back to extensionOf's last-dot
 * parsing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FileUtils {

    //-----------------------------Varables Started--------------------------------------------//

    public static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Resolved from the app_name string resource at class load; every directory constant below
     * nests under it.
     */
    public static final String ROOT_FOLDER_NAME = AppClass.getInstance().getString(R.string.app_name);

    public static final String INTERNAL_ROOT_DIR = AppClass.getInstance().getFilesDir().getPath() + File.separator + ROOT_FOLDER_NAME ;
    public static final String INTERNAL_PDF_DIR = INTERNAL_ROOT_DIR + File.separator + "PDFs";

    /**
     * Built on the shared external storage root, whereas INTERNAL_ROOT_DIR lives in app-private
     * storage.
     */
    public static final String EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + ROOT_FOLDER_NAME;
    public static final String EXTERNAL_PDF_DIR = EXTERNAL_ROOT_DIR  + File.separator +"PDFs";
    public static final String DEEP_LINK_DIR = EXTERNAL_ROOT_DIR + File.separator + "DeepLink";

    //--------------------------Varables Ended-----------------------------------------------//

    private static final DecimalFormat sizeFormat = new DecimalFormat("#,##0.#");

    public static File getTempFolder(Context context) {
        // The .tmp folder is only named here, not created; trimFolderKeeping returns early when
        // listFiles gives null for a missing folder.
        String path = String.valueOf(context.getCacheDir());
        return new File(path + File.separator + ".tmp");
    }

    public static String getExtension(File file) {
        if (file == null) {
            return null;
        }

        return getExtension(file.getName());
    }

    public static void showErrorToast() {
        // Uses the application context; Toast has to be shown from a thread with a Looper,
        // normally the main thread.
        Toast.makeText(AppClass.getInstance(), AppClass.getInstance().getString(R.string.error_message), Toast.LENGTH_LONG).show();
    }

    public static void keepTempFile(Context context, String filePath) {
        // A path is exempt only if it equals getAbsolutePath() of a child, so filePath must be
        // absolute to be spared.
        Set<String> keptFiles = new HashSet<>();
        keptFiles.add(filePath);
        trimFolderKeeping(getTempFolder(context), keptFiles);
    }

    /**
     * Deletes the deleteCandidates built from the plain files of folder. Paths in files are never
     * added. A null files set exempts nothing.
     */
    public static void trimFolderKeeping(File folder, Set<String> files) {
        // Directories are filtered out, so subfolders and their contents are never trimmed.
        File[] children = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file != null && !file.isDirectory();
            }
        });
        if (children == null || children.length == 0) {
            return;
        }
        // The order from FileComparators.sortOrder decides which files count as the last 10, and
        // which come first in the size pass.
        Arrays.sort(children, FileComparators.sortOrder);

        // Two hours back from now, in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
        final long deadline = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
        // 25,000,000 bytes, a decimal 25 MB.
        final long sizeLimit = 25 * 1000 * 1000;
        Set<String> deleteCandidates = new HashSet<>();

        //Looking for first candidates
        for (int index = 0; index < children.length - 10; index++) {
            // With 15 files, indices 0 to 4 qualify, so 5 become candidates; with 10 or fewer
            // files the bound is 0 or negative, and none do.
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
        // Sums only the files that survive the first two passes; exempt files count here because
        // they were never made candidates.
        long folderSize = 0;
        for (File childFile : children) {
            if (!deleteCandidates.contains(childFile.getAbsolutePath())) {
                folderSize += childFile.length();
                remainingFileList.add(childFile);
            }
        }
        //Size of the files that are not candidates yet

        if (folderSize > sizeLimit && remainingFileList.size() > 2) {
            // Runs only when the surviving files exceed the limit and number more than two.
            // Walking in sort order, each file's size is subtracted before the exemption check, so
            // an exempt file lowers the total without being deleted. Example: survivors of 10, 10
            // and 10 MB total 30 MB; the first is subtracted to 20 MB and marked, then 20 < 25
            // stops the loop.
            for (File file : remainingFileList) {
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

        for (String filePath : deleteCandidates) {
            // The boolean result of delete() is ignored, so a file that can't be removed simply
            // stays.
            new File(filePath).delete();
        }
    }

    public static void trimTempFolder(Context context) {
        trimFolder(getTempFolder(context));
    }

    public static void trimFolder(File folder) {
        trimFolderKeeping(folder, null);
    }

    public static File copyUriToFile(Uri sourceUri, File file){
        try {
            // Any failure opening or copying, including a Throwable from StreamUtils, yields null;
            // on success the caller's own File object is returned.
            InputStream inputStream = AppClass.getInstance().getContentResolver().openInputStream(sourceUri);
            if (inputStream == null) {
                Logger.d("tag","inputstream is null");
                return null;

            }

            FileOutputStream outputStream = new FileOutputStream(file);
            StreamUtils.copy(inputStream, outputStream);
            StreamUtils.close(inputStream);


        }catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static String saveBitmap(Bitmap bitmap, String filename, String destinationPath) {

        // Both a destination folder and a file name are required; if either is empty, null is
        // returned before storage is touched.
        if (TextUtils.isEmpty(destinationPath) || TextUtils.isEmpty(filename)) {
            Logger.d(TAG, "return");
            return null;
        }

        File destinationFile = new File(destinationPath);
        if (!destinationFile.exists()) {
            Logger.d(TAG, "create directory");
            // mkdirs builds every missing parent; its result isn't checked, so a failure surfaces
            // later as an exception when the stream is opened.
            destinationFile.mkdirs();
        }

        String filenameWithExtension;
        String extension;
        int extensionIndex = filename.lastIndexOf(".");
        // A name without a dot returns null rather than guessing a format.
        if (extensionIndex == -1) {
            Logger.d(TAG, "return");
            return null;
        } else {
            // The substring keeps the dot, e.g. "scan.png" gives ".png"; the name itself is used
            // unchanged.
            extension = filename.substring(extensionIndex);
            filenameWithExtension = filename;
        }
        File outputFile = new File(destinationFile.getAbsolutePath(), filenameWithExtension);
        String filepath = outputFile.getAbsolutePath();

        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            // Because the dot is kept, it is the contains check that matches ".png"; every other
            // extension, ".jpg" or ".webp" alike, is written as JPEG.
            if (extension.equalsIgnoreCase("png") || extension.contains("png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            // Quality 100 is the highest setting; PNG output ignores the quality value.
            bitmap.compress(compressFormat, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Logger.d(TAG, "exception");
            e.printStackTrace();
        }

        // The path is returned whether or not the write in the try block succeeded; exceptions
        // there are only logged.
        return filepath;
    }

    public static File getPdfFile(File file){

        // INTERNAL_ROOT_DIR must exist first because mkdir creates a single level, and PDFs lives
        // inside it.
        File mRoot = new File(INTERNAL_ROOT_DIR);
        if(!mRoot.exists()){
            mRoot.mkdir();
        }

        File mPdfRoot = new File(INTERNAL_PDF_DIR);
        if(!mPdfRoot.exists()){
            mPdfRoot.mkdir();
        }

        StringBuilder fileNameBuilder = new StringBuilder();
        // Uses the last dot, so "notes.v2.txt" becomes "notes.v2.pdf" inside INTERNAL_PDF_DIR,
        // while a name with no dot returns null. The PDF file itself is not created.
        int index = file.getName().lastIndexOf(".");
        File pdfFile = null;
        if(index!=-1){
            String fileName = file.getName().substring(0,index);

            fileNameBuilder.append(fileName).append(".").append("pdf");
            pdfFile = new File(mPdfRoot, fileNameBuilder.toString());
            return pdfFile;
        }

        return pdfFile;
    }

    private static String extensionOf(String path) {
        String ext = "";
        try {
            int pos = path.lastIndexOf('.');
            // pos > 0 skips a leading dot, so ".profile" gives "" while "archive.tar.gz" gives
            // "gz"; a null path throws inside the try, is logged, and gives "".
            if (pos > 0) {
                ext = path.substring(pos + 1);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return ext;
    }

    public File createTempFile(String fileextension){

        File mRoot = new File(INTERNAL_ROOT_DIR);
        if(!mRoot.exists()){
            boolean dirCreated = mRoot.mkdirs();
            Logger.d(TAG, "isCreated: " + dirCreated);
        }

        // Only a path is built and no file is created; two calls in the same millisecond with the
        // same extension give the same name.
        File tempFile = new File(INTERNAL_ROOT_DIR + File.separator + "myfile" + System.currentTimeMillis() + "." + fileextension);

        return tempFile;
    }

    public File createDeepLinkFile(String destinationDir, String ext, String fileName) {
        // A null folder returns null at once.
        if (destinationDir == null) {
            return null;
        }

        File deepLinksFolder;

        try {
            String filename = "deepLink";
            if (!TextUtils.isEmpty(fileName)) {
                filename = fileName;
            }
            deepLinksFolder = new File(destinationDir);
            boolean result;
            boolean dirCreated;
            if (!deepLinksFolder.exists()) {
                result = deepLinksFolder.mkdirs();
            } else {
                result = deepLinksFolder.exists();
            }

            dirCreated = result;
            // When the folder can't be made, the file goes to the public Downloads directory
            // instead.
            if (!dirCreated) {
                deepLinksFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }
            long timeInMillis = System.currentTimeMillis();
            String extension = "." + ext;
            // The name pattern is name_millis.ext, e.g. "invoice" with "pdf" gives
            // "invoice_<current millis>.pdf"; nothing is written to disk.
            return new File(deepLinksFolder, filename + "_" + timeInMillis + extension);
        } catch (Exception e) {
            // Any exception is wrapped with its message, logged, and turned into a null result.
            Exception exception = new Exception("Error while creating file for saving AI files from email : " + e.getMessage());
            ExceptionLogger.logException(exception);
            return null;
        }
    }

    public String getFileExtension(File mFile) {
        if (mFile == null) {
            // A null file is logged and mapped to "", unlike the static getExtension(File), which
            // returns null.
            ExceptionLogger.logMessage("FileUtils: getFileExtension() : file obj is null");
            return "";
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(mFile.getAbsolutePath());
        if(TextUtils.isEmpty(extension)){
            extension = extensionOf(mFile.getName());
        }
        return extension;
    }

    public static String getExtension(String filePath) {
        String extension = null;
        if (!TextUtils.isEmpty(filePath)) {
            // Null or empty paths skip MimeTypeMap; extensionOf then returns "" for them, so a
            // null String gives "" while a null File gives null.
            extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        }
        if(TextUtils.isEmpty(extension)){
            extension = extensionOf(filePath);
        }
        return extension;
    }

    public String getFileNameWithoutExtension(File file) {
        Logger.d(TAG, "start");
        String filename = file.getName();

        // indexOf > 0 leaves names that start with a dot untouched, even ".a.b"; otherwise the cut
        // is at the last dot, so "a.b.c" gives "a.b".
        if (filename.indexOf(".") > 0) {
            filename = filename.substring(0, filename.lastIndexOf("."));
        }
        Logger.d(TAG, "filename:" + filename);
        return filename;
    }

    public String getFileName(String filePath) {
        String fileName = "";
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                // Returns the text after the last separator; empty or null input gives "".
                fileName = file.getName();
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return fileName;
    }

    public String getMimeType(File file) {
        String type = null;
        String url = file.toString();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if(TextUtils.isEmpty(extension)){
            extension = extensionOf(url);
        }
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Lowercased so that upper-case extensions still match the map's lowercase entries.
            type = mime.getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (type == null) {
            type = "image/*";
        }

        return type;
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * File and path helpers. The static paths are built when the class loads, so
 * AppClass.getInstance() must be available by then.
 */
public class FileUtils {

    //-----------------------------Varables Started--------------------------------------------//

    public static final String TAG = FileUtils.class.getSimpleName();

    public static final String ROOT_FOLDER_NAME = AppClass.getInstance().getString(R.string.app_name);

    /**
     * Root folder under app-private files, named after the app_name string; changing that string
     * moves the folder.
     */
    public static final String INTERNAL_ROOT_DIR = AppClass.getInstance().getFilesDir().getPath() + File.separator + ROOT_FOLDER_NAME ;
    public static final String INTERNAL_PDF_DIR = INTERNAL_ROOT_DIR + File.separator + "PDFs";

    /**
     * The same folder name under shared external storage.
     */
    public static final String EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + ROOT_FOLDER_NAME;
    public static final String EXTERNAL_PDF_DIR = EXTERNAL_ROOT_DIR  + File.separator +"PDFs";
    public static final String DEEP_LINK_DIR = EXTERNAL_ROOT_DIR + File.separator + "DeepLink";

    //--------------------------Varables Ended-----------------------------------------------//
    public static File copyUriToFile(Uri sourceUri, File file){
        // Copies the content behind sourceUri into file and returns that same file. Returns null
        // if the resolver gives no stream or any Throwable occurs.
        try {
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

    /**
     * Writes bitmap to destinationPath/filename at quality 100 and returns the absolute path,
     * creating missing directories first. Returns null when either argument is empty or filename
     * has no dot. Write failures are only logged, and the path is still returned.
     */
    public static String saveBitmap(Bitmap bitmap, String filename, String destinationPath) {

        if (TextUtils.isEmpty(destinationPath) || TextUtils.isEmpty(filename)) {
            Logger.d(TAG, "return");
            return null;
        }

        File destinationFile = new File(destinationPath);
        if (!destinationFile.exists()) {
            Logger.d(TAG, "create directory");
            destinationFile.mkdirs();
        }

        String filenameWithExtension;
        String extension;
        int extensionIndex = filename.lastIndexOf(".");
        if (extensionIndex == -1) {
            Logger.d(TAG, "return");
            return null;
        } else {
            // extension keeps the leading dot: "photo.png" gives ".png". JPEG is the default
            // format.
            extension = filename.substring(extensionIndex);
            filenameWithExtension = filename;
        }
        File outputFile = new File(destinationFile.getAbsolutePath(), filenameWithExtension);
        String filepath = outputFile.getAbsolutePath();
        FileOutputStream outputStream;

        try {
            outputStream = new FileOutputStream(outputFile);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            if (extension.equalsIgnoreCase("png") || extension.contains("png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            bitmap.compress(compressFormat, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Logger.d(TAG, "exception");
            e.printStackTrace();
        }

        return filepath;
    }

    /**
     * Maps a file to a .pdf path under INTERNAL_PDF_DIR, e.g. "scan.jpg" becomes "scan.pdf".
     * Returns null when the name has no dot. Only the path is built, not the file. Folders are
     * created one level at a time, root first.
     */
    public static File getPdfFile(File file){

        File mRoot = new File(INTERNAL_ROOT_DIR);
        if(!mRoot.exists()){
            mRoot.mkdir();
        }

        File mPdfRoot = new File(INTERNAL_PDF_DIR);
        if(!mPdfRoot.exists()){
            mPdfRoot.mkdir();
        }

        StringBuilder fileNameBuilder = new StringBuilder();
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

    /**
     * Text after the last dot, or "" when there is no dot or the dot is first: ".gitignore" gives
     * "".
     */
    private String extensionOf(String path) {
        String ext = "";
        try {
            int pos = path.lastIndexOf('.');
            if (pos > 0) {
                ext = path.substring(pos + 1);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return ext;
    }

    /**
     * Builds a path "myfile<millis>.<ext>" in the internal root without creating the file. Two
     * calls in the same millisecond get the same name.
     */
    public File createTempFile(String fileextension){

        File mRoot = new File(INTERNAL_ROOT_DIR);
        if(!mRoot.exists()){
            boolean dirCreated = mRoot.mkdirs();
            Logger.d(TAG, "isCreated: " + dirCreated);
        }

        File tempFile = new File(INTERNAL_ROOT_DIR + File.separator + "myfile" + System.currentTimeMillis() + "." + fileextension);

        return tempFile;
    }

    /**
     * Returns a path "<name>_<millis>.<ext>" in destinationDir, falling back to the public
     * Downloads folder when the folder can't be made. name defaults to "deepLink" when fileName is
     * empty. Returns null when destinationDir is null or an exception occurs.
     */
    public File createDeepLinkFile(String destinationDir, String ext, String fileName) {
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
                result = deepLinksFolder.mkdir();
            } else {
                result = deepLinksFolder.exists();
            }

            dirCreated = result;
            if (!dirCreated) {
                deepLinksFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }
            long timeInMillis = System.currentTimeMillis();
            String extension = "." + ext;
            return new File(deepLinksFolder, filename + "_" + timeInMillis + extension);
        } catch (Exception e) {
            Exception exception = new Exception("Error while creating file for saving AI files from email : " + e.getMessage());
            ExceptionLogger.logException(exception);
            return null;
        }
    }

    public String getFileExtension2(File mFile) {
        if (mFile == null) {
            ExceptionLogger.logMessage("FileUtils: getFileExtension() : file obj is null");
            return "";
        }
        // Falls back to the name's own suffix when MimeTypeMap returns an empty extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(mFile.getAbsolutePath());
        if(TextUtils.isEmpty(extension)){
            extension = extensionOf(mFile.getName());
        }
        return extension;
    }

    public String getExtension(String filePath) {
        String extension = null;
        String filename = filePath;
        if (!TextUtils.isEmpty(filePath)) {
            extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        }
        if(TextUtils.isEmpty(extension)){
            extension = extensionOf(filename);
        }
        return extension;
    }

    /**
     * Strips only the last extension: "a.tar.gz" gives "a.tar". A name whose first dot is at the
     * start, like ".env", is kept whole.
     */
    public String getFileNameWithoutExtension(File file) {
        Logger.d(TAG, "start");
        String filename = file.getName();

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
            type = mime.getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (type == null) {
            type = "image/*";
        }

        return type;
    }
}

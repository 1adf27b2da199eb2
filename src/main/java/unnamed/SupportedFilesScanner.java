/*
 * Finds files on storage whose extension matches a supported file type. The type list is loaded
 * through configLoader from the JSON that appSettings holds under "supportedFileExt", with
 * "supFilesExt.json" also passed in. That list and the flat extension lists built from it are
 * cached lazily, and reset clears all of them. scanFilesByType walks a root folder, and, when
 * asked, every extra storage dir. It emits each file on an io thread, keeps readable files with a
 * matching extension, and delivers them to the given Observer on the main thread.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupportedFilesScanner {
    @Inject AppSettings appSettings;
    @Inject StorageFinder storage;
    @Inject FileUtils fileUtils;
    @Inject
    AssetJsonLoader configLoader;
    public static final String logTag="SupportedFilesScanner";
    private List<SupportedFileType> fileTypes;
    private List<SupportedFileType> extraFileTypes;
    List<String> extensions=null;
    private List<SupportedFileType> supportedFileTypes;
    private List<String> extensionFilterA;
    private List<String> extensionFilterB;
    private List<String> supportedExtensions;
    /**
     * A marker path, computed once when the class loads. listFilesOrIgnore emits it for a null
     * folder or one with an empty path, and matchesFile rejects it, so such input yields no match
     * instead of an error.
     */
    private static final String ignoreFilePath=Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"ignore";

    public SupportedFilesScanner(){
        AppClass.getComponent().inject(this);
    }

    /**
     * BUFFER keeps every emitted file until the subscriber takes it. The walk runs on whatever
     * thread subscribes, which is the io scheduler in scanFilesByType.
     */
    private Flowable<File> scanFilesAsync(File root, boolean subDir) {

        return Flowable.create(subscriber -> scanDirectory(root, subDir, subscriber), BackpressureStrategy.BUFFER);

    }

    /**
     * A directory is expanded into its direct children, any other file is passed through
     * unchanged, and null becomes the marker file. walkFiles emits only entries that were not
     * directories when it checked them, so the pass-through branch is the usual one.
     */
    private static Observable<File> listFilesOrIgnore(File folder) {
        if (folder==null) {
            Logger.log(logTag, "file ignore return");
            return Observable.just(new File(ignoreFilePath));
        } else if (TextUtils.isEmpty(folder.getAbsolutePath())) {
            Logger.log(logTag, "file ignore return");
            return Observable.just(new File(ignoreFilePath));
        }else if (folder!=null && folder.isDirectory()){
            Logger.log(logTag, "list files return");
            return Observable.fromArray(folder.listFiles());
        }else {
            return Observable.just(folder);
        }
    }

    /**
     * Walks every direct child of directory. If listFiles returns null, because the path is
     * unreadable or not a directory, that root adds nothing. When subDir is true, the contents of
     * each dir from storage.getStorageDirs are walked as well, so a file reachable from both
     * places can be emitted twice.
     */
    private void scanDirectory(File directory, boolean subDir,FlowableEmitter<File> subscriber) {

        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                walkFiles(file, subscriber);
            }
        }

        if (subDir) {
            ArrayList<File> storageDirs = storage.getStorageDirs();
            if (storageDirs!=null && storageDirs.size()>0){
                for (File file : storageDirs) {
                    if(file!=null) {
                        File[] storageFiles = file.listFiles();
                        if (storageFiles != null) {
                            for (int i = 0; i < storageFiles.length; i++) {
                                File iFile = storageFiles[i];
                                walkFiles(iFile, subscriber);
                            }
                        }
                    }
                }
            }
        }

        // Completes only after both walks have finished, so the subscriber sees onComplete exactly
        // once, after all files.
        subscriber.onComplete();

    }

    /**
     * Recurses depth first and emits every entry that is not a directory. Directories whose
     * listFiles returns null are skipped without error. The recursion goes as deep as the
     * directories are nested.
     */
    public void walkFiles(File file, FlowableEmitter<File> subscriber) {
        if (file!=null && file.exists()) {
            if (file.isDirectory()) {
                if (file != null) {
                    File[] list = file.listFiles();

                    if (list != null) {
                        for (int i = 0; i < list.length; i++) {
                            File iFile;
                            iFile = list[i];
                            if (iFile.isDirectory()) {
                                walkFiles(iFile, subscriber);
                            } else {
                                subscriber.onNext(iFile);
                            }
                        }
                    }
                }
            } else {

                subscriber.onNext(file);
            }
        }
    }

    /**
     * In multi-extension mode, only membership of the lowercased extension in values counts, and a
     * null values list rejects every file. Otherwise the extension must equal extensionType,
     * ignoring case. Either way the file must be readable, not hidden, a regular file, and not
     * named .nomedia. For example, if getExtension gives "JAVA", it matches extensionType "java",
     * and it also matches values containing "java".
     */
    private boolean matchesFile(boolean isMultiExt,List<String> values, String extensionType, File file) {
        String extension = null;
        boolean isValidFile = false;
        boolean matchesExtension = false;
        if (file != null) {
            if (file.getAbsolutePath().equals(ignoreFilePath)){
                Logger.log(logTag, "file ignore return");
                return false;
            }
            isValidFile = !file.isHidden() && file.canRead() && file.isFile() && !file.getName().equals(".nomedia");
            extension = fileUtils.getExtension(file.getName());
        } else {
            Logger.log(logTag, "return");
            return false;
        }
        if (extension == null) {
            Logger.log(logTag, "return");
            return false;
        }
        if (isMultiExt) {
            if (values!=null) {
                matchesExtension = values.contains(extension.toLowerCase());
                Logger.log(logTag, "values");
            }
            return matchesExtension && isValidFile;
        }
        return (matchesExtension || extension.equalsIgnoreCase(extensionType)) && isValidFile;
    }

    /**
     * If the model cannot be loaded, supportedFileTypes keeps its old value, which is null on the
     * first call, and the failure is logged.
     */
    public void loadSupportedFileTypes() {
        Logger.log(logTag, "initialiseSupportedFilesList() start");
        String json=appSettings.getFileJsonFromServer("supportedFileExt");
        SupportedFilesResponse supportedFilesListModel = configLoader.loadModel(json,"supFilesExt.json");
        if (supportedFilesListModel != null) {
            supportedFileTypes = supportedFilesListModel.getListSupportedFiles();
        }else {
            ExceptionLogger.logException(new Exception(logTag+" : supportedFilesListModel is null"));
        }
        Logger.log(logTag, "initialiseSupportedFilesList() end");
    }

    /**
     * getMultiExt is split on commas exactly as written, so values are neither trimmed nor
     * lowercased, and matchesFile needs lowercase entries with no spaces. If an exception occurs
     * here, extensions stays null and multi mode then rejects every file.
     */
    public void scanFilesByType(SupportedFileType fileType,File file,boolean searchInSubFolder,boolean isImage,Observer<File> fileConsumer){
        String extension = fileType.getExtensionName();
        boolean isMultiExt = fileType.isContainMultiExt();
        List<String> extensions=null;
        if (isMultiExt) {
            try {
                String extStr = fileType.getMultiExt();
                if (!TextUtils.isEmpty(extStr)) {
                    String[] values = extStr.split(",");
                    if (values != null && values.length > 0) {
                        extensions = new ArrayList<>(Arrays.asList(values));
                        Logger.log(logTag, "values");
                    }
                }
            }catch (Exception e){
                ExceptionLogger.logException(e);
            }
        }

        // The lambda needs an effectively final variable, and extensions is reassigned above, so
        // it is copied into matchValues first.
        List<String> matchValues = extensions;
        Flowable<File> observable=scanFilesAsync(file,searchInSubFolder);
        // Subscribes straight away. The Observer receives matches on the main thread, followed by
        // onComplete once the walk ends.
        observable.toObservable()
                .flatMap(resourceFile -> SupportedFilesScanner.listFilesOrIgnore(resourceFile))
                .filter(fileUnsafe -> matchesFile(isMultiExt, matchValues, extension, fileUnsafe))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileConsumer);
    }

    /**
     * Loads the types lazily. The result is null if loading failed, and each later call tries
     * again.
     */
    public List<SupportedFileType> getSupportedFileTypes(){
        if (supportedFileTypes ==null)
            loadSupportedFileTypes();
        return supportedFileTypes;
    }
    /**
     * Rebuilt when null or empty. Only types flagged isFileExtSupported contribute:
     * multi-extension types add each comma-separated piece as written, and other types add their
     * single extension name. For example, "java" plus a multi type "kt,kts" gives java, kt and
     * kts. Duplicates are kept.
     */
    public List<String> getSupportedExtensions(){
       Logger.log(logTag,"start");
        if (supportedExtensions ==null || (supportedExtensions !=null && supportedExtensions.size()==0)) {
            supportedExtensions =new ArrayList<>();
            if (getSupportedFileTypes() != null)
            for (SupportedFileType supportedFile : getSupportedFileTypes()) {
                if (supportedFile.isFileExtSupported()) {
                    boolean containExtraExt = supportedFile.isContainMultiExt();
                    String extensionName=supportedFile.getExtensionName();
                    if (containExtraExt) {
                        String allExts=supportedFile.getMultiExt();
                        String[] extArr=allExts!=null ? allExts.split(",") : null;
                        if (extArr!=null){
                            for (int i=0;i<extArr.length;i++){
                                supportedExtensions.add(extArr[i]);
                            }
                        }
                    } else {
                        supportedExtensions.add(extensionName);
                    }
                }
            }
        }
        Logger.log(logTag,"return");
        Logger.log(logTag,"end");
        return supportedExtensions;

    }

    /**
     * Caches a separate copy of getSupportedExtensions in extensions, rebuilt while that copy is
     * empty.
     */
    public List<String> getExtensionList(){
        if (extensions==null || extensions.size()<=0){
            extensions=new ArrayList<>();
            extensions.addAll(getSupportedExtensions());
        }
        return extensions;
    }

    /**
     * Clears every cache so that the next getter call loads the config again.
     */
    public void reset() {
            extensions =null;
            fileTypes=null;
            extraFileTypes =null;
            supportedFileTypes =null;
            extensionFilterA=null;
            extensionFilterB=null;
            supportedExtensions =null;
    }

}

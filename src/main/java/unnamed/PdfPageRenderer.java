/*
 * Turns a PDF document into page bitmaps for an MVP view, keeping each rendered page as a PNG file
 * whose paths are stored per document so later opens read images instead of rendering again.
 * INIT_RENDERER opens the file with Android's PdfRenderer, falling back to a copy in the app cache
 * when opening fails and the setting allows it. It then either loads the stored index-to-path map
 * or renders and saves every page in turn. GET_PAGE decodes the stored PNG for one index and, when
 * none is recorded, renders that page directly and saves it in the background, while
 * SAVE_DOCUMENT_AS_PDF copies the whole file to a target path. Work runs on RxJava io threads with
 * results delivered on the Android main thread, and dispatchEvent(GET_INITIAL_DATA) must run first
 * because several observers add their subscriptions to the CompositeDisposable it creates.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;

import com.mibenor.sourcecodeviewer.common.AppClass;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * All page state lives in one instance: one renderer, one open page and one page map, shared by io
 * threads, with the synchronized methods serializing access to the renderer and its page.
 */
public class PdfPageRenderer implements BaseMvpPresenter<PdfPageRenderer.InitialDataEvent, PdfPageRenderer.RenderAction> {
    private static final String TAG = PdfPageRenderer.class.getSimpleName();

    /**
     * Number of pages rendered and saved during INIT_RENDERER; set in onCacheLookup, either from
     * the page-count store on a cache hit or from the renderer on a miss.
     */
    private int cachedPageCount;
    /**
     * Page index to saved PNG path for the open document, persisted through pageStore after each
     * new entry and looked up in getPageFile; created empty when openDocument opens a renderer, or
     * replaced by the stored map in onNext.
     */
    private Map<Integer,String> pageFiles;
    private PdfRenderer pdfRenderer;
    /**
     * The one page kept open on pdfRenderer; renderPage and renderBitmap close it before opening
     * another, since PdfRenderer allows only one open page at a time.
     */
    private PdfRenderer.Page currentPage;
    private ParcelFileDescriptor fileDescriptor;
    /**
     * Index and bitmap from the last successful GET_PAGE, read by the view through getCurrentPage
     * after onActionSuccess.
     */
    private Pair<Integer,Bitmap> currentPageResult;
    private CompositeDisposable disposables;
    /**
     * Latest fetchPage subscription, disposed by renderPageAsync when a newer render starts, so a
     * superseded page request no longer reaches its callback.
     */
    private Disposable disposable;
    File cachedFile;
    /**
     * Width and height of the page last rendered by renderPage, after any shrink in
     * adjustDimensionsForMemory; pageCount starts at 1 and is set only when renderPage itself
     * opens the renderer.
     */
    int pageWidth, pageHeight, pageCount =1;
    long heightFactor=3,widthFactor=5;
    /**
     * Four bytes per pixel match ARGB_8888 and are used to estimate bitmap size in MiB.
     */
    int bytesPerPixel=4;
    /**
     * Within this class it is only ever set to true, by adjustDimensionsForMemory, when a page is
     * larger than the screen or its bitmap does not fit the free heap.
     */
    private boolean done=false;
    @Inject MediaFileStore pageStore;
    @Inject
    AppClass appContext;
    @Inject
    RemoteConfigReader settings;
    @Inject
    FileUtils imageSaver;
    @Inject
    AppSettings appSettings;
    /**
     * Screen size in pixels from the system display metrics, compared with page sizes when
     * deciding whether to shrink a bitmap.
     */
    int screenWidth,screenHeight;
    /**
     * Divisor applied to both page dimensions when the heap is short; kept at 1 or more, so
     * shrinking never enlarges.
     */
    double scaleFactor;
    /**
     * Injection must come first because settings is read right after it. A configured divisor
     * below 1 becomes 1.5, so 0.5 turns into 1.5 while 2 stays 2.
     */
    public PdfPageRenderer(){
        AppClass.getComponent().inject(this);
        this.screenWidth=Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight=Resources.getSystem().getDisplayMetrics().heightPixels;
        this.heightFactor = settings.getHeightMultiplicationFactorForComparision();
        this.widthFactor = settings.getWidthMultiplicationFactorForComparision();
        this.scaleFactor = settings.getDivisionFactorForReducingBitmapSize();
        if(this.scaleFactor < 1){
            this.scaleFactor = 1.5;
        }
    }
    /**
     * Starts an asynchronous PNG save of the page and returns the bitmap at once, so the caller
     * does not wait for the file to be written.
     */
    private Bitmap saveBitmapToCache(File file, int index, Bitmap result) {
            savePageImage(result,file,index);
            return result;
    }
    /**
     * Used for the bulk pass in INIT_RENDERER. Unlike renderBitmap, it updates the size fields and
     * the done flag and sizes the bitmap through the heap check. It returns a Pair with the bitmap
     * first and the index second, the order savePageAsPng reads.
     */
    private synchronized Pair renderPage(File file,Integer idx) throws IOException {
        // A failure while closing the old page is logged and swallowed, so the new page can still
        // be opened.
        try{
            if (currentPage != null) {
                    currentPage.close();
            }
        }catch ( Exception exc){
            exc.printStackTrace();
            ExceptionLogger.logException(exc);
        }

        // The renderer is opened here only if openDocument did not already create one, and
        // pageCount is refreshed only on this path.
        if (pdfRenderer == null) {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            pageCount = pdfRenderer.getPageCount();
        }


        currentPage = pdfRenderer.openPage(idx);

        pageHeight = currentPage.getHeight();
        pageWidth = currentPage.getWidth();

        // May shrink pageWidth and pageHeight before the bitmap is allocated, so the allocation
        // uses the reduced size.
        adjustDimensionsForMemory();
            Logger.info(TAG, "new height :" + pageHeight);
            Logger.info(TAG, "new width :" + pageWidth);
            Logger.info(TAG, "after");

            Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);

            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            Logger.debug(TAG,"Observable.range -> map : Got Bitmap ? : "+Boolean.toString(bitmap!=null)+" For index : "+idx);

            return new Pair<>(bitmap,idx);


    }
    /**
     * A Map means openDocument loaded a stored page map, which passes through as a single item;
     * anything else, the true marker of a fresh open, renders and saves all cachedPageCount pages,
     * each emitting its saved path.
     */
    private ObservableSource loadPageSource(File file,Object map) {
        if (map instanceof Map) {
            return Observable.just(map);
        }
        return  savePagesAsPng(file);

    }
    /**
     * The file argument is not read; the lookup goes by index in the current pageFiles map.
     */
    private Single<File> getPageFileAsync(File file, int index){
        return Single.fromCallable(() -> getPageFile(index));
    }

    /**
     * Throws FileUnavailableException when no map is loaded, when the map is empty, or when the
     * store yields no file for the index; GET_PAGE treats that exception as the signal to render
     * the page instead.
     */
    private File getPageFile(int index) {
        if (pageFiles == null || pageFiles.size() == 0) {
            throw new FileUnavailableException();
        }

        File file = pageStore.getFileFromMap(pageFiles, index);
        if (file == null) {
            throw new FileUnavailableException();
        }

        return file;
    }

    /**
     * Copies into the app cache directory under the same file name, and an existing file of that
     * name is reused as is. The cache File is returned whether or not the copy succeeded, so
     * openDocument checks that it exists; null comes back for a null file or an empty name.
     */
    private File copyToCache(File file){
        File f =null;
        if(file!=null){
            String name = file.getName();
            if(!TextUtils.isEmpty(name)){
                f = new File(AppClass.getInstance().getCacheDir(), name);
                if(f.exists()){
                    //already exists in cache folder so return this f
                    Logger.info(TAG,"already exist in cache");
                }else{
                    try(InputStream inputStream = new FileInputStream(file);
                        OutputStream outputStream = new FileOutputStream(f)){
                        byte[] buffer = new byte[1024];
                        int length; // read into buffer
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);  // write the output byre using OutputStream
                        }
                        AnalyticsEvents.logFirebaseEvent("PdfRendererFileCopiedInCacheIoExc");
                    }catch (FileNotFoundException fnf){
                            fnf.printStackTrace();
                    }catch (IOException io){

                            io.printStackTrace();

                    }
                }
            }else{
                Logger.info(TAG,"file name is null/empty");
            }
        }else{
            Logger.info(TAG,"file object is null");
        }
        return f;
    }

    /**
     * Runs under the presenter lock because savePageAsPng also writes pageFiles from io threads.
     * An empty path is returned unchanged without being recorded, so savePageImage can report it;
     * pageFiles must be non-null.
     */
    private synchronized String storePageFile(int index, File file, String savedPath) {
        if (!savedPath.isEmpty()) {
            pageFiles.put(index, savedPath);
            pageStore.storeFileMap(file, pageFiles);
        }

        return savedPath;
    }
    /**
     * Saves one page during the bulk pass and records its path under the index read from
     * pair.second. It returns an empty string, recording nothing, when the bitmap is missing or
     * the document name is empty. Because the range starts at 0, the refresh for index 0 is posted
     * once per pass.
     */
    private synchronized String savePageAsPng(File file,Pair pair){
        String savedBitmapPath;
        if(pair.first==null || TextUtils.isEmpty(file.getName())){
            Logger.info(TAG,"return");
            savedBitmapPath = "";
        }else{
            File pngFile = imageSaver.createTempFile("png");

            // The recorded path is whatever saveBitmap returns for the temp file's name and
            // directory, not the temp File object itself.
            savedBitmapPath = FileUtils.saveBitmap((Bitmap) pair.first, pngFile.getName(),pngFile.getParentFile().getAbsolutePath());

            if(!TextUtils.isEmpty(savedBitmapPath)){
                pageFiles.put((Integer) pair.second, savedBitmapPath);
                pageStore.storeFileMap(file, pageFiles);
            }

            if((Integer)pair.second==0){
                //always refresh pdf map
                EventBus.getDefault().post(new EventMessage(EventMessage.REFRESH_PDF_FILES));
            }

            Logger.debug(TAG,"Observable.range -> map : saved path : "+savedBitmapPath);
        }


        return savedBitmapPath;
    }
    /**
     * Background PNG save used after a single-page render: the temp file is created and written on
     * an io thread and the path is recorded through storePageFile. The outcome is handled on the
     * main thread and never reaches an action callback. A null bitmap or an empty document name
     * skips the save.
     */
    private void savePageImage(Bitmap bitmap, File file, int pageIndex) {
        if(bitmap == null){
            return;
        }
        if(TextUtils.isEmpty(file.getName())){
            return;
        }
        Single.fromCallable(()-> createTempPngFile()).map(new Function<File, String>() {
            @Override
            public String apply(File pngFile) {
                String path = pngFile.getName();

                String savedBitmapPath = FileUtils.saveBitmap(bitmap, path,
                        pngFile.getParentFile().getAbsolutePath());

                // A null path from saveBitmap becomes an empty string, since RxJava 2 does not
                // accept null from map; storePageFile then skips recording it.
                return savedBitmapPath == null ? "" : savedBitmapPath;
            }
        }).map(savedPath -> storePageFile(pageIndex, file, savedPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked with the other subscriptions, so disposables must already exist
                        // from dispatchEvent.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String savedPath) {

                        // An empty path is only logged through onError; execution then continues,
                        // so the refresh events for page 0 are still posted.
                        if (TextUtils.isEmpty(savedPath)) {
                            onError(new ViewerException("File was not stored on device"));
                        }
                        if(pageIndex == 0){
                            //always refresh recent files
                            EventBus.getDefault().post(new EventMessage(EventMessage.REFRESH_RECENT));
                            //always refresh pdf map
                            EventBus.getDefault().post(new EventMessage(EventMessage.REFRESH_PDF_FILES));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionLogger.logException(e);
                    }
                });
    }

    /**
     * Renders one page when no stored PNG exists, saves it in the background and reports through
     * the same callback and action as GET_PAGE, with the bitmap left in currentPageResult.
     */
    private void fetchPage(File file, int index, ResultCallback callback, RenderAction action) {
        renderPageAsync(file, index)
                .map(bitmap -> saveBitmapToCache(file, index, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept separately so the next renderPageAsync call can cancel this request
                        // before it delivers.
                        disposable = d;
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        currentPageResult = new Pair<>(index, bitmap);
                        callback.onActionSuccess(PdfPageRenderer.this, action);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onActionError(action, throwable);
                    }
                });
    }

    /**
     * The previous fetch is disposed when this Single is built, before the new one subscribes, so
     * only the newest page request reaches its callback and the cancelled one gets neither success
     * nor error.
     */
    private Single<Bitmap> renderPageAsync(File file, int index) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        return Single.fromCallable(() -> renderBitmap(file, index));
    }


    /**
     * On a cache hit, the page count is read from the page-count store, keyed by absolute path. An
     * unparsable value keeps the old count. On a miss, the renderer's count is stored as a decimal
     * string for later hits. With no renderer, the count stays unchanged.
     */
    private Object onCacheLookup(File file, Object cacheValue) {
        //If we get map object it means cache-hit, need to set total page count
        if (cacheValue instanceof Map) {
            Logger.verbose(TAG, "Got cache hit");
            if (StoreRegistry.getInstance().getPageCountStore().hasValue(file.getAbsolutePath())) {
                try {
                    Logger.info(TAG,"tag");
                    cachedPageCount =
                        Integer.parseInt(StoreRegistry.getInstance().getPageCountStore().getString(file.getAbsolutePath()));
                } catch (NumberFormatException exc) {
                    exc.printStackTrace();
                    ExceptionLogger.logException(exc);
                }
            }
        } else {
            Logger.debug(TAG, "Initializing PDF renderer");
            if (pdfRenderer != null) {
                // cachedPageCount sets how many pages savePagesAsPng renders; if openDocument left
                // no renderer, the count keeps its previous value, initially 0, and the bulk pass
                // renders nothing.
                cachedPageCount = pdfRenderer.getPageCount();
                StoreRegistry.getInstance().getPageCountStore().putString(file.getAbsolutePath(), Integer.toString(cachedPageCount));
            }
        }

        return cacheValue;
    }

    /**
     * Ignores the result of delete and only logs exceptions, so cleanup never interrupts the
     * caller's own error handling.
     */
    private void deleteFile(File file) {
        try {
            if (file != null) {
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception exc) {
            ExceptionLogger.logException(exc);
        }
    }

    /**
     * Unlike renderPage, this leaves the pageWidth, pageHeight and pageCount fields untouched.
     * Both hold this presenter's lock, as the io threads share the one renderer and its open page.
     */
    private synchronized Bitmap renderBitmap(File file, int index) throws IOException {
        if (currentPage != null) {
            currentPage.close();
        }

        if (pdfRenderer == null) {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
        }

        currentPage = pdfRenderer.openPage(index);

        int pageHeight = currentPage.getHeight();
        int pageWidth = currentPage.getWidth();

        // With the feature on and a page larger than the screen in either dimension, the bitmap
        // takes the screen size divided by the configured power. A 1080×2340 screen with power 2
        // gives 540×1170, whatever the page's own aspect ratio, and a power of 0 throws
        // ArithmeticException from the long division.
        if(settings.isFeatureReduceBitmapSizeEnabled()){
            if(pageHeight>screenHeight || pageWidth>screenWidth){
                long sampleBitmapPower = settings.getInSampleBitmapPower();
                pageHeight=(int) (screenHeight / sampleBitmapPower);
                pageWidth=(int) (screenWidth / sampleBitmapPower);
            }
        }

        // Without the feature, or for a page within the screen, the bitmap has the page's reported
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);

        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        return bitmap;
    }

    /**
     * Pages are rendered and saved one after another from index 0 to cachedPageCount − 1; the
     * INIT_RENDERER observer ignores the emitted paths, and its onComplete fires after the last
     * page.
     */
    private Observable<String> savePagesAsPng(File file) {
        return Observable.range(0, cachedPageCount)
                .map(idx -> renderPage(file, idx))
                .map(pair -> savePageAsPng(file, pair))
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        Logger.info(TAG,"done");
                        getDone();
                    }
                });
    }

    private Single<Boolean> saveAsPdfAsync(File file){
        return Single.fromCallable(()-> savePdfCopy(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Estimates free heap in MiB as the maximum heap minus what is in use, total minus free. With
     * max 256, total 100 and free 40, 60 is in use and 196 is returned. Each division rounds down,
     * and 50 is returned if reading the runtime figures throws.
     */
    public static long availableMemoryMb() {
        long availableMb=50;
        try {
            Runtime info = Runtime.getRuntime();
            long allocated = (info.totalMemory() - info.freeMemory()) / (1048576) ;
            long avl = (info.maxMemory() / (1048576)) -  allocated;
            availableMb=avl;
            Logger.info(TAG,"info");
        }catch (Exception ex){
            ex.printStackTrace();
            ExceptionLogger.logException(ex);
        }

        return availableMb;
    }

    /**
     * The target comes from FileUtils.getPdfFile. An existing target is never overwritten and
     * raises FileExistsException. IO errors become FileUnavailableException.
     */
    private Boolean savePdfCopy(File original) {
        File target = FileUtils.getPdfFile(original);

        if (original == null || target == null) {
            throw new NoDataException();
        }

        if (target.exists()) {
            throw new FileExistsException();
        }

        try (FileInputStream in = new FileInputStream(original);
             FileOutputStream out = new FileOutputStream(target, false)) {

            byte[] buff = new byte[1024];
            int read;
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } catch (IOException exc) {
            exc.printStackTrace();
            ExceptionLogger.logException(exc);
            // The partial copy goes, so a retry is not refused as already existing.
            deleteFile(target);
            throw new FileUnavailableException();
        }
        // True is returned only after the full copy; the dispatcher uses only success or failure,
        // not the value.
        return true;
    }

    /**
     * Reads a saved page PNG through the content resolver with a file Uri, and try-with-resources
     * closes the stream. Undecodable data gives null from BitmapFactory, which RxJava 2 rejects in
     * map, so GET_PAGE reports that as an error instead of rendering again.
     */
    private Bitmap decodeFileBitmap(File file) throws IOException {
        try (InputStream in = appContext.getContentResolver().openInputStream(Uri.fromFile(file))) {
            return BitmapFactory.decodeStream(in);
        }
    }
    /**
     * Returns either the stored page map as loaded by pageStore, or true as the marker that the
     * document was opened fresh and its pages must be rendered. A renderer is opened only when
     * nothing is stored and none exists yet; otherwise the stored value is loaded. The same marker
     * comes back when opening failed and the cache copy is disabled or missing, leaving
     * pdfRenderer null.
     */
    private Object openDocument(File file) throws IOException {
        String storedPageMap = pageStore.getStoredValue(file);
        if (TextUtils.isEmpty(storedPageMap) && pdfRenderer == null) {
            try {
                fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(fileDescriptor);
                // A fresh map is created only alongside a new renderer, so pages saved later have
                // somewhere to be recorded.
                pageFiles = new HashMap<>();
            }catch (IOException e){
                AnalyticsEvents.logFirebaseEvent("PdfRendererIoExcWhileCreating");
                // Closes the descriptor that the renderer could not take before any copy is tried.
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
                boolean copyEnabled = settings.isPdfRendererCopyFileInCacheEnabled();
                if(copyEnabled){
                    //Only done in case of IoException
                    cachedFile = copyToCache(file);
                    if(cachedFile!=null){
                        if(cachedFile.exists()){
                            try {
                                // On success fileDescriptor and pdfRenderer point at the cache
                                // copy, so all later rendering reads from it.
                                fileDescriptor = ParcelFileDescriptor.open(cachedFile, ParcelFileDescriptor.MODE_READ_ONLY);

                                pdfRenderer = new PdfRenderer(fileDescriptor);
                                AnalyticsEvents.logFirebaseEvent("PdfRendererFileContentShownFromCopiedFile");
                                pageFiles = new HashMap<>();
                            }catch (IOException ioe){
                                AnalyticsEvents.logFirebaseEvent("PdfRendererIoExcCreatingRenderFromCopiedFile");
                                // A copy that cannot be opened is deleted, so that copyToCache
                                // makes a new copy on the next attempt instead of reusing it; the
                                // exception then ends INIT_RENDERER through onActionError.
                                deleteFile(cachedFile);
                                if (fileDescriptor != null) {
                                    fileDescriptor.close();
                                }
                                throw new UnknownViewerException();
                            }catch (Exception exc){
                                ExceptionLogger.logException(exc);
                                deleteFile(cachedFile);
                                throw exc;
                            }

                        }else{
                            Logger.info(TAG,"copied file not exist in cache");
                        }
                    }else{
                        Logger.info(TAG,"copied file is null");
                    }

                }

            }

            return true;
        }
        return pageStore.loadFileMap(storedPageMap);
    }

    /**
     * Marks done when the page exceeds the screen. With the feature on, it estimates the ARGB_8888
     * bitmap in whole MiB and, if that exceeds the free heap, divides both sides once by
     * scaleFactor. A 2480×3508 page needs 33 MiB; with 20 MiB free and a factor of 1.5 it becomes
     * 1653×2338 at 14 MiB, which fits. Only one reduction is made, even if the estimate still
     * exceeds the heap.
     */
    private void adjustDimensionsForMemory(){


            if (pageHeight > screenHeight || pageWidth > screenWidth) {
                this.setDone(true);
            }
        if(settings.isFeatureReduceBitmapSizeEnabled()){
            long avlHeapMb = availableMemoryMb();

            // The product is computed in int, so a page above about 536 million pixels overflows
            // before the division.
            long bitmapMemoryMb = ((pageHeight * pageWidth) * bytesPerPixel) / (1024 * 1024);

            // Shrink the page dimensions when the heap cannot hold the bitmap
            if (avlHeapMb < bitmapMemoryMb) {
                this.setDone(true);
                AnalyticsEvents.logFirebaseEvent("AvlHeapLessThanRequired");
                pageHeight = (int)(pageHeight / scaleFactor);
                pageWidth = (int)(pageWidth / scaleFactor);

                bitmapMemoryMb = ((pageHeight * pageWidth) * bytesPerPixel) / (1024 * 1024);

                if (avlHeapMb < bitmapMemoryMb) {
                    AnalyticsEvents.logFirebaseEvent("AvlHeapStillLessAfterReducingDimen");
                }else{
                    AnalyticsEvents.logFirebaseEvent("AvlHeapSufficientAfterReducingDimen");
                }
            }
        }else{
            Logger.info(TAG,"else case");
        }

        Logger.info(TAG,"end");

    }

    private File createTempPngFile(){
        return imageSaver.createTempFile("png");
    }

    /**
     * Handles only GET_INITIAL_DATA, running injection again and creating a new
     * CompositeDisposable before reporting back; other events are ignored. Subscriptions held by
     * an earlier CompositeDisposable are not disposed here.
     */
    @Override
    public void dispatchEvent(InitialDataEvent event, EventCallback callback) {
        if (event == InitialDataEvent.GET_INITIAL_DATA) {
            AppClass.getComponent().inject(this);
            disposables = new CompositeDisposable();
            callback.onEventHandled(this, event);
        }
    }

    /**
     * Each action reads a Serializable File under "file" and, for GET_PAGE and
     * SAVE_DOCUMENT_AS_PDF, an int under "index" that defaults to 0 when absent. A null bundle is
     * reported as GenericViewerException. SAVE_PAGES_AS_PNG has no case, so dispatching it calls
     * neither callback.
     */
    @Override
    public void dispatchAction(RenderAction action, Bundle bundle, ResultCallback callback) {
        switch (action) {
            case INIT_RENDERER:
                if (bundle == null) {
                    callback.onActionError(action,new GenericViewerException());
                    return;
                }

                File file = (File) bundle.getSerializable("file");
                if (file == null) {
                    callback.onActionError(action,new GenericViewerException());
                    return;
                }

                // Opens the document or loads its page map, records the page count, then either
                // passes the stored map through or renders and saves every page; this subscription
                // is not added to disposables.
                Observable
                .fromCallable(()-> openDocument(file))
                        .map(pageMap -> onCacheLookup(file, pageMap))
                        .flatMap((Function<Object, ObservableSource<?>>) (pageMap) -> loadPageSource(file,pageMap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onComplete() {
                                // On a cache miss this is the only success signal, and it arrives
                                // after every page has been saved.
                                Logger.debug(TAG, "doOnComplete : updating model ");
                                callback.onActionSuccess(PdfPageRenderer.this,action);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.debugException(TAG, "Error", e);
                                // A failure while opening, copying or rendering any page ends the
                                // whole pass here.
                                callback.onActionError(action,e);
                            }

                            @Override
                            public void onNext(Object value) {
                                // Only a Map updates pageFiles. Page paths from PNG saving are
                                // ignored here. The callback may receive onActionSuccess from both
                                // this handler and onComplete.
                                if ( value instanceof Map) {
                                    Logger.verbose(TAG, "doOnNext : updating model; map object received");
                                    
                                    // The stored map replaces pageFiles on the main thread, so
                                    // GET_PAGE can afterwards look pages up by index.
                                    pageFiles = (Map) value;

                                    callback.onActionSuccess(PdfPageRenderer.this,action);
                                } else {
                                    Logger.debug(TAG, "doOnNext : map object not received");
                                }
                            }
                        });
                break;
            case GET_PAGE:
                if (bundle == null) {
                    callback.onActionError(action,new GenericViewerException());
                    return;
                }

                final File documentFile = (File) bundle.getSerializable("file");
                final int index = bundle.getInt("index");

                // Tries the stored PNG first, decoding it on an io thread. Only
                // FileUnavailableException, meaning no path is recorded for the index, falls back
                // to fetchPage, which renders the page and also saves it for next time.
                getPageFileAsync(documentFile, index)
                    .map(pageFile -> decodeFileBitmap(pageFile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            currentPageResult = new Pair<>(index,bitmap);
                            callback.onActionSuccess(PdfPageRenderer.this,action);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof FileUnavailableException) {
                                fetchPage(documentFile, index,callback,action);
                            } else {
                                callback.onActionError(action,e);
                            }
                        }
                    });
                break;
            case SAVE_DOCUMENT_AS_PDF:
                if (bundle == null) {
                    callback.onActionError(action,new GenericViewerException());
                    return;
                }

                final int id = bundle.getInt("index");
                final File pdfFile = (File) bundle.getSerializable("file");
                // The index is only checked for being non-negative; the copy covers the whole
                // document whatever its value.
                if(pdfFile==null || id<0){
                    callback.onActionError(action,new GenericViewerException());
                    return;
                }
                // saveAsPdfAsync already applies the io and main-thread schedulers.
                saveAsPdfAsync(pdfFile)
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(Boolean data) {
                            // Success means the target was newly written; an existing target
                            // arrives at onError as FileExistsException.
                            callback.onActionSuccess(PdfPageRenderer.this,action);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onActionError(action, e);
                        }
                    });
                break;
        }
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * values() returns a new array on each call.
     */
    public InitialDataEvent[] getEvents() {
        return InitialDataEvent.values();
    }

    public RenderAction[] getActions() {
        return RenderAction.values();
    }


    public Pair<Integer,Bitmap> getCurrentPage() {
        return currentPageResult;
    }

    public int getCachedPageCount() {
        return cachedPageCount;
    }
    public boolean getDone() {return this.done;}

    public enum InitialDataEvent implements Event {
        GET_INITIAL_DATA(0);

        int code;
        InitialDataEvent(int code) {
            this.code = code;
        }
    }
    /**
     * Codes 1 to 4 are returned through getCode from RenderActionCode.
     */
    public enum RenderAction implements RenderActionCode {
        INIT_RENDERER(1), GET_PAGE(2), SAVE_PAGES_AS_PNG(3),SAVE_DOCUMENT_AS_PDF(4);

        int code;
        RenderAction(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }
}

package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;

import unnamed.FileCallback;
import unnamed.StoreRegistry;

/**
 * Prints a PrintDocumentAdapter (for example a WebView's) into a PDF file without the system print
 * dialog: onLayout with the given attributes, then onWrite of all pages into the file, then the
 * callback gets the file. A failed or cancelled step is logged and the callback gets null.
 * It lives in android.print because the SDK hides the result callbacks' constructors outside it.
 */
public class PdfWriter {

    private static final String TAG = PdfWriter.class.getSimpleName();

    private final PrintAttributes printAttributes;
    private final FileCallback callback;

    public PdfWriter(PrintAttributes printAttributes, FileCallback callback) {
        this.printAttributes = printAttributes;
        this.callback = callback;
    }

    /**
     * Creates dir when missing and writes dir/fileName, replacing an existing file of that name.
     */
    public void printToFile(final PrintDocumentAdapter printAdapter, final File dir, final String fileName) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final File file = new File(dir, fileName);
                final ParcelFileDescriptor descriptor = openOutput(dir, file);
                if (descriptor == null) {
                    callback.onFile(null);
                    return;
                }
                // the file is new: drop the pages and page count the viewer cached for its path
                StoreRegistry.getInstance().getBitmapsStore().putString(file.getAbsolutePath(), "");
                StoreRegistry.getInstance().getPageCountStore().putString(file.getAbsolutePath(), "");
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                closeOutput(descriptor);
                                callback.onFile(file);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                Log.e(TAG, "onWriteFailed: " + error);
                                closeOutput(descriptor);
                                callback.onFile(null);
                            }

                            @Override
                            public void onWriteCancelled() {
                                Log.e(TAG, "onWriteCancelled");
                                closeOutput(descriptor);
                                callback.onFile(null);
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                Log.e(TAG, "onLayoutFailed: " + error);
                callback.onFile(null);
            }

            @Override
            public void onLayoutCancelled() {
                Log.e(TAG, "onLayoutCancelled");
                callback.onFile(null);
            }
        }, null);
    }

    private ParcelFileDescriptor openOutput(File dir, File file) {
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "cannot create " + dir);
                return null;
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + file, e);
            return null;
        }
    }

    private void closeOutput(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (Exception e) {
            Log.e(TAG, "close failed", e);
        }
    }
}

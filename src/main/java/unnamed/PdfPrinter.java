package unnamed;

import android.print.PdfWriter;
import android.print.PrintAttributes;
import android.webkit.WebView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

public class PdfPrinter {
    static String TAG = PdfPrinter.class.getSimpleName();
    private FileCallback callback;
    private File file;
    @Inject
    FileUtils fileStorage;

    public PdfPrinter(File file, FileCallback callback) {
        // Injection must come first, because print reads fileStorage.
        AppClass.getComponent().inject(this);
        this.callback = callback;
        this.file = file;
    }

    public void print(WebView pdfWebView, String nameSuffix, File sourceFile) {
        String jobName = AppClass.getInstance().getString(R.string.app_name) + " Document";
        // A4 page at 600 dpi with no minimum margins.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // The output name is the base name from fileStorage, then "_" and nameSuffix; ".pdf"
        // is appended when writing.
        String outputName = fileStorage.getFileNameWithoutExtension(sourceFile) + "_" + nameSuffix;
        String extension = fileStorage.getFileExtension(sourceFile);
        // PDFs go into a subfolder of EXTERNAL_PDF_DIR named by getFileExtension of the source
        // file, so they are grouped by that value.
        String path = FileUtils.EXTERNAL_PDF_DIR + File.separator + extension;
        File outputDir = new File(path);
        new PdfWriter(attributes, callback).printToFile(pdfWebView.createPrintDocumentAdapter(jobName),
                outputDir, outputName + ".pdf");
    }
}

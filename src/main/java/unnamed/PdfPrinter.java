package unnamed;

import android.print.PdfWriter;
import android.print.PrintAttributes;
import android.webkit.WebView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

public class PdfPrinter {
    static String TAG = "idr";
    private FileCallback printConfig;
    private File file;
    @Inject
    FileUtils fileStorage;

    public PdfPrinter(File file, FileCallback printConfig) {
        // Injection must come first, because print reads fileStorage.
        AppClass.getComponent().inject(this);
        this.printConfig = printConfig;
        this.file = file;
    }

    public void print(WebView pdfWebView, String subDirectoryName, File pdfFile) {
        String jobName = AppClass.getInstance().getString(R.string.app_name) + " Document";
        // A4 page at 600 dpi with no minimum margins.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // The output name is the base name from fileStorage, then "_" and subDirectoryName; ".pdf"
        // is appended when writing.
        String filenameWithExtension = fileStorage.getFileNameWithoutExtension(pdfFile) + "_" + subDirectoryName;
        String fileNameExt = fileStorage.getFileExtension(pdfFile);
        // PDFs go into a subfolder of EXTERNAL_PDF_DIR named by getFileExtension of the source
        // file, so they are grouped by that value.
        String path = FileUtils.EXTERNAL_PDF_DIR + File.separator + fileNameExt;
        File pdfOutputFileToSave = new File(path);
        new PdfWriter(attributes, printConfig).printToFile(pdfWebView.createPrintDocumentAdapter(jobName),
                pdfOutputFileToSave, filenameWithExtension + ".pdf");
    }
}

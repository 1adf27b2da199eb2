/*
 * Starts the activities that show matching files, a PDF or a source file. The PDF and source file
 * are passed as an Intent extra under the key "file". Only openSourceCode touches shared state: it
 * records the file in the recent-files list before launching, unless the launch comes from a deep
 * link.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import java.io.File;

import javax.inject.Inject;

public class FileNavigator  {

    @Inject
    MediaFileStore mediaFileStore;

    @Inject
    RecentFilesManager recentFilesRepo;

    public FileNavigator() {

        AppClass.getComponent().inject(this);
    }


    /**
     * The caller's bundle is copied into the intent as extras. The bundle must be non-null.
     */
    public void openMatchingFiles(BaseActivity context, Bundle bundle) {
        Intent intent = new Intent(context, MatchingFilesActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public void openPdf(BaseActivity context,File pdfFile) {
        Intent intent = new Intent(context, PdfContentViewActivity.class);
        intent.putExtra("file",pdfFile);
        context.startActivity(intent);
    }


    /**
     * Deep-link opens skip the recent list, and the flag is forwarded so the source screen can
     * tell the two cases apart. When the launch is not from a deep link, file must be non-null,
     * since its name and path are read.
     */
    public void openSourceCode(final BaseActivity context, final File file, boolean isComingFromDeepLink) {
        if (!isComingFromDeepLink) {
            String sourceCodeFileName = file.getName();
            String sourceCodePath = file.getPath();
            recentFilesRepo.addRecentFile(sourceCodeFileName, sourceCodePath);
        }
        Intent intent = new Intent(context, SourceCodeActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("isComingFromDeepLink", isComingFromDeepLink);
        context.startActivity(intent);
    }
}

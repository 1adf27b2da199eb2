package com.mibenor.sourcecodeviewer.sourcecode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.DeepLinkHandler;
import unnamed.DialogHelper;
import unnamed.ExceptionLogger;
import unnamed.FeatureHost;
import unnamed.FileNavigator;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.PdfPrinter;
import unnamed.RewardAdManager;
import unnamed.StreamUtils;

/**
 * Shows the text of one source file, passed as a File under the "file" extra, unchanged in a
 * WebView. The menu saves it as a PDF into the PDF folder of its extension and opens that PDF.
 */
public class SourceCodeActivity extends BaseActivity {
    String TAG = SourceCodeActivity.class.getSimpleName();
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public FileNavigator fileNavigator;
    @Inject
    public FeatureHost featureHost;
    @Inject
    public RewardAdManager rewardAdManager;
    @Inject
    public DeepLinkHandler deepLinkHandler;
    @Inject
    public FileUtils fileUtils;
    private WebView webView;
    private File file;
    boolean isComingFromDeepLink;
    /**
     * loaded turns true once the page is set; sourceCode stays null when the file can't be read.
     */
    private boolean loaded;
    private String sourceCode;
    private final Runnable showSourceCodeTask = this::showSourceCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_source_code;
    }

    @Override
    protected void initViews(View view) {
        // Fills this subclass's own @Inject fields, which BaseActivity's inject call does not
        // cover.
        AppClass.getComponent().inject(this);
        webView = view.findViewById(R.id.source_web_view);
        Intent i = getIntent();
        if (i != null && i.getSerializableExtra("file") instanceof File) {
            file = (File) i.getSerializableExtra("file");
            isComingFromDeepLink = i.getBooleanExtra("isComingFromDeepLink", false);
            setupToolbar(file.getName());
        } else {
            ExceptionLogger.logException(new Exception(TAG + " : initViews : Problem with file object passed"));
            setupToolbar(getString(R.string.app_name));
        }
        Logger.debug(TAG, "isComingFromDeepLink:" + isComingFromDeepLink);
        // The page is set after the remotely configured delay, as the list screens do.
        long delayInMilliSec = mediaFileStore.getDelayMillis(TAG, remoteConfigReader.getDelayTimeInSecSourceCodeAck());
        handler.postDelayed(showSourceCodeTask, delayInMilliSec);
    }

    /**
     * The text goes into a pre block with HTML characters escaped, so it shows as it is. An
     * unreadable or missing file shows the error text instead.
     */
    private void showSourceCode() {
        sourceCode = readSourceCode(file);
        String text = sourceCode != null ? sourceCode : getString(R.string.unable_to_open_file);
        String html = "<html><body><pre>" + TextUtils.htmlEncode(text) + "</pre></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        loaded = true;
    }

    private String readSourceCode(File sourceFile) {
        if (sourceFile == null || !sourceFile.isFile() || !sourceFile.canRead()) {
            Logger.debug(TAG, "file not readable");
            return null;
        }
        try (InputStream inputStream = new FileInputStream(sourceFile)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            StreamUtils.copy(inputStream, outputStream);
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.source_code_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_pdf) {
            AnalyticsEvents.logActionBarEvent("SavePdfClicked");
            saveAsPdf();
            return true;
        }
        // super finishes the screen for the home item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * With the remote reward switch on, a free user first watches a reward video when one is
     * loaded; the PDF is written once it is watched. Without a loaded video the PDF is written
     * at once and the videos are requested again.
     */
    private void saveAsPdf() {
        if (!loaded) {
            Toast.makeText(this, R.string.please_wait, Toast.LENGTH_LONG).show();
            return;
        }
        if (sourceCode == null) {
            Toast.makeText(this, R.string.unable_to_open_file, Toast.LENGTH_LONG).show();
            return;
        }
        if (adsEnabled && featureHost.remoteValues.isViewRewardVideoPdfEnabled()) {
            if (rewardAdManager.isRewardVideoReady()) {
                rewardAdManager.showRewardVideo(this::printPdf);
                return;
            }
            rewardAdManager.retryLoad();
        }
        printPdf();
    }

    /**
     * The PDF is named after the file with its extension appended, e.g. "Main.java" gives
     * "Main_java.pdf" in the "java" folder.
     */
    private void printPdf() {
        new PdfPrinter(file, pdfFile -> {
            if (pdfFile == null) {
                FileUtils.showErrorToast();
                return;
            }
            featureHost.prefs.setPdfConvertedCount(featureHost.prefs.getPdfConvertedCount() + 1);
            featureHost.prefs.setPdfConvertedTimestamp();
            fileNavigator.openPdf(this, pdfFile);
        }).print(webView, fileUtils.getFileExtension(file), file);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(showSourceCodeTask);
        super.onDestroy();
    }
}

/*
 * Lists the PDF files that sit directly inside a folder taken from the fragment arguments, in a
 * searchable grid, or shows a message naming the folder when there are none. setupView injects
 * dependencies, registers on the EventBus and schedules the load after a delay taken from remote
 * config, and the load runs only if the fragment is still added. onEvent switches to the empty
 * view when a deletion leaves no PDFs, and onDestroy unregisters from the bus.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPdfFilesFragment extends BaseListFragment {
    public static final String TAG = MyPdfFilesFragment.class.getSimpleName();
    /**
     * Taken from the "file" argument; it stays null when that argument is missing or is not a
     * File, and then no load is scheduled.
     */
    File folder;
    @Inject
    FileUtils fileTypeDetector;
    String folderName;
    private ConvertedPdfFilesGridRecycler convertedPdfGrid;
    /**
     * Rebuilt on each load; null until the first load runs.
     */
    List<File> pdfFiles;

    /**
     * Keeps only regular files whose extension, as fileTypeDetector reports it, is "pdf" in any
     * case, so subfolders are never entered. An empty or unreadable folder leaves an empty list.
     */
    private void loadPdfFiles() {
        if (this.folder != null) {
            this.pdfFiles = new ArrayList();
            File[] files = this.folder.listFiles();
            // listFiles() gives null when the folder is missing or unreadable
            if (files != null) {
                for (File item : files) {
                    String extension = this.fileTypeDetector.getFileExtension(item);
                    if (item != null && item.isFile() && "pdf".equalsIgnoreCase(extension)) {
                        this.pdfFiles.add(item);
                    }
                }
            }
        }
    }

    /**
     * With no files, only the message is filled and the grid is left alone. Otherwise the grid is
     * created once, reused later, and given the new list each time. updateListState gets 0 or the
     * file count. folder is set here, because the only caller is the runnable that setupView
     * schedules after assigning it.
     */
    private void populateList() {
        int totalSize = 0;
        if (this.pdfFiles == null || this.pdfFiles.size() <= 0) {
            this.folderName = this.folder.getName();
            if (this.emptyTextView != null) {
                // The format string gets the upper-cased folder name for both of its arguments.
                this.emptyTextView.setText(String.format(getString(R.string.nothing_here), this.folderName.toUpperCase(), this.folderName.toUpperCase()));
            }
        } else {
            totalSize = this.pdfFiles.size();
            if (this.convertedPdfGrid == null) {
                this.convertedPdfGrid = new ConvertedPdfFilesGridRecycler(this.activity, this.pdfFiles);
                this.listContainer.addView(this.convertedPdfGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            this.convertedPdfGrid.setItems(this.pdfFiles);
            // Search is set up again on every populate, with the current list and grid.
            this.searchController.setup(this.searchView, getString(R.string.all), this.pdfFiles, this.convertedPdfGrid, SearchController.SearchMode.MATCHING_FILES, this.loadingLayout);
        }
        updateListState(totalSize);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_converted_files_list;
    }

    @Override
    protected void setupView(View view) {
        AppClass.getComponent().inject(this);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable obj = arguments.getSerializable("file");
            if (obj instanceof File) {
                this.folder = (File) obj;
                // The wait is worked out by mediaFileStore from this fragment's TAG and the
                // remote-config delay in seconds.
                long time = mediaFileStore.getDelayMillis(TAG, this.remoteConfigReader.getDelayTimeInSecConvertedPdfFilesList());
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops a load that would run after the fragment was removed during the
                        // wait.
                        if (MyPdfFilesFragment.this.isStillAdded()) {
                            MyPdfFilesFragment.this.showError(null);
                            MyPdfFilesFragment.this.loadPdfFiles();
                            MyPdfFilesFragment.this.populateList();
                        }
                    }
                }, time);
                return;
            }
            ExceptionLogger.logMessage("MyPdfFilesFrag : instance not of file");
            return;
        }
        ExceptionLogger.logMessage("MyPdfFilesFrag : bundle is null");
    }

    /**
     * MAIN_ORDERED delivers on the main thread after the posting code has returned, so views can
     * be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage obj) {
        // Other event types are ignored. The empty message is refilled only when folder is known.
        if (obj != null && obj.getType().equals(EventMessage.MY_PDF_COUNT_ZERO_AFTER_DEL)) {
            Logger.log(TAG, "event received");
            this.listContainer.setVisibility(View.GONE);
            this.searchView.setVisibility(View.GONE);
            if (this.folder != null) {
                this.folderName = this.folder.getName();
                if (this.emptyLayout != null) {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                }
                if (this.emptyTextView != null) {
                    this.emptyTextView.setText(String.format(getString(R.string.nothing_here), this.folderName.toUpperCase(), this.folderName.toUpperCase()));
                }
            }
        }
    }
}

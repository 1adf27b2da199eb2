/*
 * Lists the subdirectories of one root folder and shows them in a searchable grid, or an
 * empty-folder message when there are none. setupView reads the root path from the
 * "rootFolderPath" argument, falling back to FileUtils.EXTERNAL_PDF_DIR, and schedules a delayed
 * load. setUserVisibleHint schedules another load whenever the fragment becomes visible before
 * dataLoaded is set. Each load runs loadFolderList and then showFolders on the handler. An
 * UPDATED_SUPPORTED_FILES_EXT event from EventBus repeats the load with no delay.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.PdfRootFolderGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PdfFolderFragment extends BaseListFragment {
    public static final String TAG = PdfFolderFragment.class.getSimpleName();

    @Inject
    SupportedFilesScanner pdfFileManager;
    /**
     * Set only by showFolders when at least one folder is shown; an empty root leaves it false, so
     * every later setup or visibility change schedules another load.
     */
    boolean dataLoaded = false;
    String rootFolderPath = FileUtils.EXTERNAL_PDF_DIR;
    List<File> folders;
    PdfRootFolderGridRecycler folderGrid;
    @Inject
    FileUtils folderInfo;


    /**
     * withDelay only picks the delay: the remote-configured delay when true, none when false. The
     * task always sets the no-PDFs message first, then loads and shows folders, which replaces it
     * when any folder exists.
     */
    private void loadFoldersDelayed(boolean withDelay) {
        long delay = mediaFileStore.getDelayMillis(TAG, remoteConfigReader.getDelayTimeInSecPdfFolder());

        long delayTime;
        if (withDelay) {
            delayTime = delay;
        } else {
            delayTime = 0;
        }


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler; loadFolderList must finish filling folders before
                // showFolders reads them.
                showError(getString(R.string.no_pdfs));
                loadFolderList();
                showFolders();
            }
        }, delayTime);
    }

    /**
     * With ads off the load is posted through permissionHelper. Either way the configured delay
     * still applies.
     */
    private void scheduleLoad() {
        // The branch depends on hasStoragePermission: without it the load is handed to
        // permissionHelper.post, with it the load is scheduled directly, and both paths use the
        // configured delay.
        if (!hasStoragePermission) {
            permissionHelper.post(new Runnable() {
                @Override
                public void run() {
                    loadFoldersDelayed(true);

                }
            });

        } else {
            loadFoldersDelayed(true);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in setupView, so this fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_folder;
    }

    public void loadFolderList() {
        // A fresh list replaces the old one on every call, so a reload drops folders that no
        // longer exist.
        folders = new ArrayList<>();
        File rootFolder = new File(rootFolderPath);
        // listFiles returns null when the path is not a readable directory, which leaves folders
        // empty and sends showFolders to its empty branch.
        File[] files = rootFolder.listFiles();
        if (files != null) {
            Logger.verbose("Files", "Size: " + files.length);
            for (File file : files) {
                if (file != null) {
                    // Only directories are kept; plain files are logged but not added.
                    if (file.isDirectory()) {
                        folders.add(file);
                    }
                    Logger.verbose("Files", "directory name :" + file.getName());
                }

            }
        }
    }

    public void showFolders() {

        if (folders != null && folders.size() > 0) {

            dataLoaded = true;
            // The grid is built once and reused by later loads; removeAllViews detaches it before
            // it is added again.
            if (folderGrid == null) {
                folderGrid = new PdfRootFolderGridRecycler(activity);
            }
            listContainer.removeAllViews();
            listContainer.addView(folderGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            folderGrid.setItems(folders);
            // Search is rebound to the new folder list on each load and filters the same grid.
            searchController.setup(searchView,
                    getString(R.string.pdf_folder_hint), folders, folderGrid,
                    SearchController.SearchMode.MATCHING_FILES,
                    loadingLayout);

            updateListState(1);
        } else {
            // The upper-cased name fills both placeholders of folder_is_empty; with an empty name
            // the text view keeps whatever it already shows.
            String folderName = folderInfo.getFileName(rootFolderPath);
            if (!TextUtils.isEmpty(folderName)) {
                emptyTextView.setText(
                        String.format(getString(R.string.folder_is_empty),
                                folderName.toUpperCase(), folderName.toUpperCase()));
            }
            updateListState(0);
        }


    }


    @Override
    protected void setupView(View view) {
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();

        if (bundle != null) {
            rootFolderPath = bundle.getString("rootFolderPath", FileUtils.EXTERNAL_PDF_DIR);
        }

        if (!dataLoaded) {
            scheduleLoad();
        }
        Logger.debug(TAG, "end");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            if (!dataLoaded) {
                scheduleLoad();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage event) {
        if (event != null) {
            // Any change to the supported file extensions reloads at once, whether or not
            // dataLoaded is set.
            if (event.getType().equals(EventMessage.UPDATED_SUPPORTED_FILES_EXT)) {
                loadFoldersDelayed(false);

            }
        }
    }

}

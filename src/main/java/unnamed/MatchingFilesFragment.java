/*
 * Lists the files of one supported type found under a root folder in a grid, either one entry per
 * file or grouped by the first folder below the root. setupView reads the type and root folder
 * from the arguments, then starts loadFiles at once or from the storage permission callback.
 * loadFiles resets the shared matchedFiles list and the grid, waits a configured delay, then
 * streams scan results through an Observer whose addFile grows the list and refreshes the grid one
 * entry at a time. onComplete either shows the empty message or hands the list to the search
 * controller, and toggleMatchingOnly flips the stored grouping preference and reloads.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.SearchController.SearchMode;

public class MatchingFilesFragment extends BaseListFragment
{

    @Inject
    FileScanner fileSearcher;
    @Inject
    StorageFinder folderProvider;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    SupportedFilesScanner fileRepository;
    @Inject
    AdmobBannerManager admobBannerManager;
    @Inject
    AdBannerManager adBannerManager;
    public static final String TAG = MatchingFilesFragment.class.getSimpleName();
    /**
     * Set only from supportedFilesModel; while it stays null or empty, setupView starts no scan.
     */
    String extensionName = null;
    /**
     * Storage roots from folderProvider; addFile tests each file's parent path against them to
     * pick the path that grouping is relative to.
     */
    List<File> rootFiles;
    /**
     * Default scan root, replaced when a File is passed under the "file" argument.
     */
    File rootFolder = Environment.getExternalStorageDirectory();
    /**
     * Passed to scanFilesByType as its third argument; turned off when the fragment is opened from
     * the match recycler.
     */
    boolean showSubfolders = true;
    /**
     * Also makes addFile group relative to rootFolder instead of the first storage root.
     */
    boolean fromMatchRecycler = false;
    /**
     * True from the start of a scan until it ends; toggleMatchingOnly ignores taps meanwhile.
     */
    boolean loading = false;
    private MatchingFilesGridRecycler matchingGrid;
    /**
     * Holds one entry per file in files-only mode, or one per top-level folder plus any files
     * lying directly in the root in grouped mode.
     */
    private ArrayList<File> matchedFiles;
    /**
     * Subscription of the running scan, used by onDetach.
     */
    private Disposable searchTask;
    private TextView emptyText;
    private LinearLayout emptyView;
    private LinearLayout gridContainer;
    private SupportedFileType supportedFilesModel;
    /**
     * Filter menu item, looked up lazily from optionsMenu or set by toggleMatchingOnly.
     */
    private MenuItem toggleItem;
    private Menu optionsMenu;

    public MatchingFilesFragment()
    {
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_matching_files;
    }

    @Override
    protected void setupView(View rootView)
    {
        // Injection comes first, because every step below reads injected managers.
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);

        Bundle args = getArguments();
        if (args != null)
        {
            Serializable extraSupportedFiles = args.getSerializable("extraSupFilesModel");
            // A value of any other type is ignored, leaving supportedFilesModel and therefore
            // extensionName null.
            if (extraSupportedFiles != null && extraSupportedFiles instanceof SupportedFileType)
            {
                supportedFilesModel = (SupportedFileType) extraSupportedFiles;
            }

            if (supportedFilesModel != null)
            {
                extensionName = supportedFilesModel.getExtensionName();
            }

            Serializable extraFile = args.getSerializable("file");
            if (extraFile != null && extraFile instanceof File)
            {
                rootFolder = (File) extraFile;
            }

            fromMatchRecycler = args.getBoolean("intentFromMatchRecycler", false);

            if (fromMatchRecycler)
            {
                showSubfolders = false;
            }

            Logger.debug(TAG, "bundle end");
        }

        // Read once here; addFile consults it for every result.
        rootFiles = folderProvider.getStorageDirs();

        emptyView = rootView.findViewById(R.id.rl_No_view);
        emptyText = rootView.findViewById(R.id.tv_Empty);
        gridContainer = rootView.findViewById(R.id.ll_grid_adView);
        // Banner setup for the grid container depends on a remote config flag; onPause and
        // onResume pause and resume the banners later.
        adBannerManager.showBanner(remoteConfigReader.isAdMatchFilesWaitEnabled(), gridContainer);

        // loadFiles calls extensionName.toUpperCase, so a scan only starts when a name is set.
        if (!TextUtils.isEmpty(extensionName))
        {
            // When hasStoragePermission is false, loading waits until permissionHelper.requestPermission
            // runs the callback. Otherwise it starts at once.
            if (!hasStoragePermission)
            {
                permissionHelper.requestPermission(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Logger.debug(TAG, "load files after getting permission");
                        loadFiles();
                    }
                });
            }
            else
            {
                loadFiles();
            }
        }
    }

    private void setToggleVisible(boolean visible)
    {
        // The lookup is cached: once found, later calls reuse the item even if optionsMenu is
        // replaced.
        if (toggleItem == null && optionsMenu != null)
        {
            toggleItem = optionsMenu.findItem(R.id.action_filter);
        }
        // Before any menu is known both are null and the call does nothing.
        if (toggleItem != null)
        {
            toggleItem.setVisible(visible);
        }
    }

    private void loadFiles()
    {
        // The filter toggle stays hidden during the scan and is shown again by onComplete only
        // when files were found.
        setToggleVisible(false);
        // The wait text names the extension in upper case, e.g. JAVA for java, and takes the
        // list's place via showError.
        showError(getString(R.string.title_retrieving_matching_files) + "\n" + extensionName.toUpperCase() + " " + getString(R.string.title_retrieving_mach_files2) + "\n" + getString(R.string.title_wait));

        // The delay comes from mediaFileStore, given this fragment's TAG and the remote delay in
        // seconds.
        long delayInMilliSec = mediaFileStore.getDelayMillis(TAG, remoteConfigReader.getDelayTimeInSecMatchingFilesExtension());

        // The existing list is cleared in place rather than replaced, so matchingGrid and
        // searchController keep the same object across reloads.
        if (matchedFiles != null)
        {
            matchedFiles.clear();
        }

        if (matchedFiles == null)
        {
            matchedFiles = new ArrayList<>();
        }

        if (matchingGrid == null)
        {
            // Built only on the first load, with this fragment's extension and model; later
            // reloads keep them.
            matchingGrid = new MatchingFilesGridRecycler(activity, extensionName, supportedFilesModel, matchedFiles);
        }

        // The files-only preference is pushed to the grid on every load, so a toggle takes effect
        // through the reload.
        matchingGrid.setIsShowFilesOnly(appSettings.getBooleanPref(AppSettings.showFilesWithinFoldersKey, false));

        if (listContainer != null)
        {
            // Removing the grid leaves it without a parent, which makes addFile attach it again on
            // the first result.
            listContainer.removeAllViews();
        }

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The delay can outlast the fragment, so a fragment no longer added starts no
                // scan.
                if (!MatchingFilesFragment.this.isStillAdded())
                {
                    return;
                }
                loading = true;

                // The list size last refreshed. In grouped mode several files share one folder
                // entry, so addFile refreshes only when an entry was added.
                final AtomicInteger counter = new AtomicInteger();
                // Results arrive one file at a time in onNext and end in onComplete or onError.
                fileRepository.scanFilesByType(supportedFilesModel, rootFolder, showSubfolders, false, new Observer<File>()
                {
                    @Override
                    public void onComplete()
                    {
                        Logger.info(TAG, "onComplete");

                        // A null list counts as 0 and takes the empty branch, where the filter
                        // toggle stays hidden.
                        int matchedFilesCount = (matchedFiles != null) ? matchedFiles.size() : 0;
                        if (matchedFiles == null || matchedFilesCount == 0)
                        {
                            emptyView.setVisibility(View.VISIBLE);
                            // The event name carries the extension, e.g. NoMatchingFileFoundJAVA.
                            AnalyticsEvents.logGenericEvent("NoMatchingFileFound" + extensionName.toUpperCase());
                            emptyText.setText(String.format(getString(R.string.error_matching_files), extensionName.toUpperCase()));
                            updateListState(matchedFilesCount);
                        }
                        else
                        {
                            // Search works on the same matchedFiles list the grid shows.
                            searchController.setup(searchView, getString(R.string.matching_files_hint), matchedFiles, matchingGrid,
                                    SearchMode.MATCHING_FILES, loadingLayout);
                            emptyView.setVisibility(View.GONE);

                            updateListState(matchedFilesCount);
                            matchingGrid.setItems(matchedFiles);

                            // The grid layout is applied only once the scan has finished and the
                            // list is complete.
                            matchingGrid.setAdapter(AppRecycler.LayoutType.GRID);

                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {

                                }
                            }, 6000);

                            setToggleVisible(true);

                            loading = false;

                            // Once the static isActive is set, this block is skipped; the stored
                            // count limits the dialog across launches. Example: with a remote
                            // limit of 3 and a stored count of 2 the dialog shows and 3 is stored,
                            // so the next check fails.
                            if (!MatchingFilesActivity.isActive)
                            {
                                int listCount = appSettings.getIntPref(AppSettings.dialogListCountKey, 0);

                                if (listCount < remoteConfigReader.getCountListFilesOnlyDialog())
                                {
                                    MatchingFilesActivity.isActive = true;
                                    dialogHelper.showInfoDialog(activity, activity.getString(R.string.only_matching_files), activity.getString(R.string.only_matching_files_msg));
                                    appSettings.setIntPref(AppSettings.dialogListCountKey, ++listCount);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        // Kept for onDetach, which disposes it while not yet disposed.
                        searchTask = disposable;
                    }

                    @Override
                    public void onNext(File file)
                    {
                        addFile(file);
                    }

                    // Adds one scan result. A null file or empty path goes to onError
                    // instead. In files-only mode each file is added as is. Otherwise it is mapped
                    // to the first folder below rootPath, and each folder is listed once.
                    public void addFile(File file)
                    {
                        Exception e = null;
                        if (file == null)
                        {
                            e = new ViewerException(TAG + " : File object is null while adding it to list");
                        }
                        else if (!TextUtils.isEmpty(file.getAbsolutePath()))
                        {
                            Logger.info(TAG, "File : " + file.getAbsolutePath());
                            // When isAdded() is false, the file is dropped without an error.
                            if (!isAdded())
                            {
                                return;
                            }
                            // Read per file, so it matches the value toggleMatchingOnly wrote
                            // before this load.
                            if (appSettings.getBooleanPref(AppSettings.showFilesWithinFoldersKey, false))
                            {
                                matchedFiles.add(file);
                            }
                            else
                            {
                                // Files are grouped under their top-level folder below the root path
                                String filePath = file.getParent();
                                // fileFolder is the file's parent; isDirectory is false when that
                                // path does not exist as a directory.
                                File fileFolder = new File(filePath);
                                boolean isFolder = fileFolder.isDirectory();

                                // Starts as the scan root and may be replaced by the first storage
                                // root below.
                                String rootPath = rootFolder.getPath();


                                if (rootFiles != null)
                                {
                                    boolean rootPathChanged = false;
                                    for (File rFile : rootFiles)
                                    {
                                        String rFilePath = rFile.getAbsolutePath();

                                        // A substring test: any storage root found inside the
                                        // parent path switches rootPath.
                                        if (!TextUtils.isEmpty(rFilePath) && filePath.contains(rFilePath))
                                        {
                                            rootPathChanged = true;
                                        }
                                    }
                                    if (rootPathChanged && rootFiles.size() > 0)
                                    {
                                        File firstRoot = rootFiles.get(0);
                                        // From the match recycler the scan root is kept, so
                                        // entries stay relative to the opened folder.
                                        if (firstRoot == null || fromMatchRecycler)
                                        {
                                            firstRoot = rootFolder;
                                        }

                                        rootPath = firstRoot.getPath();
                                    }
                                }

                                String substringPath = rootPath + File.separator;
                                // The comparison ignores case; a file lying directly in rootPath
                                // is listed as itself.
                                boolean isRootPath = rootPath.equalsIgnoreCase(filePath);
                                // If the parent folder is already an entry, this file adds
                                // nothing.
                                boolean recyclerExists = matchedFiles.contains(fileFolder);
                                if (isRootPath)
                                {
                                    Logger.debug(TAG, "root path equal");
                                }
                                if (!recyclerExists)
                                {
                                    if (isFolder && !isRootPath)
                                    {
                                        String folderPath[] = null;

                                        // When the parent lies outside rootPath, folderPath stays
                                        // null and the parent folder itself is listed.
                                        if (filePath.contains(rootPath))
                                        {
                                            String filterPath = filePath.replace(substringPath, "");
                                            folderPath = filterPath.split(File.separator);
                                            Logger.debug(TAG, "root path equal");
                                        }
                                        if (folderPath != null && folderPath.length > 0)
                                        {
                                            // Example: rootPath /storage/emulated/0 and parent
                                            // /storage/emulated/0/Docs/src give filterPath
                                            // Docs/src, folderPath[0] Docs and the entry
                                            // /storage/emulated/0/Docs.
                                            String newFilePath = substringPath + folderPath[0];
                                            File newFile = new File(newFilePath);
                                            // Many files under the same top-level folder map to
                                            // this one entry.
                                            if (!matchedFiles.contains(newFile))
                                            {
                                                matchedFiles.add(newFile);
                                            }

                                        }
                                        else
                                        {
                                            matchedFiles.add(fileFolder);
                                        }


                                    }
                                    else
                                    {
                                        // Reached for a file in the root folder or one whose
                                        // parent is not a directory on disk.
                                        matchedFiles.add(file);
                                    }

                                }
                            }

                            // The first result after a reload attaches the grid to the container.
                            if (matchingGrid.getParent() == null)
                            {
                                listContainer.addView(matchingGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                matchingGrid.setItems(matchedFiles);
                            }
                            // Refreshes the first entry added since the last refresh, if any.
                            if (counter.get() < matchedFiles.size())
                            {
                                // Example: with counter 3 and a list of 4, getAndSet returns 3,
                                // the index of the new entry, and stores 4.
                                matchingGrid.notifyDataChangedAtPosition(counter.getAndSet(matchedFiles.size()));
                            }

                            // Skips the onError call below.
                            return;
                        }
                        else
                        {
                            e = new ViewerException(TAG + " : File path is null while adding it to list");
                        }

                        // Bad input takes the same path as scan errors, which logs it, shows the
                        // error text in place of the wait message and clears loading.
                        onError(e);
                    }

                    @Override
                    public void onError(Throwable th)
                    {
                        // Scan errors and rejected results both end here; clearing loading lets
                        // the toggle work again.
                        Logger.error(TAG, "onError", th);
                        ExceptionLogger.logException(th);
                        showError(getString(R.string.error_message));
                        loading = false;
                    }
                });
            }
        }, delayInMilliSec);
    }

    @Override
    public void onResume()
    {
        // Banners paused in onPause resume before the base onResume.
        adBannerManager.resumeBanners();
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        // Null when setupView never ran, since injection happens there.
        if (adBannerManager != null)
        {
            adBannerManager.refreshBanners();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        // A scan that has not finished is disposed when the fragment detaches.
        if (searchTask != null && !searchTask.isDisposed())
        {
            searchTask.dispose();
        }

        super.onDetach();
    }

    /**
     * Stores the menu that setToggleVisible searches for the filter item.
     */
    public void setOptionsMenu(Menu menu)
    {
        this.optionsMenu = menu;
    }

    @Override
    public void onPause()
    {
        // Banners are paused only while the grid container is visible.
        if (gridContainer != null && gridContainer.getVisibility() == View.VISIBLE)
        {
            adBannerManager.pauseBanners();
        }
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage message)
    {
    }

    public void toggleMatchingOnly(MenuItem item)
    {
        item.getItemId();
        AnalyticsEvents.logActionBarEvent("ToggleFolderFilesView");
        // The tapped item is kept so later show and hide calls affect it.
        toggleItem = item;
        // A tap during a scan changes nothing, not even the preference.
        if (loading)
        {
            return;
        }
        boolean original = appSettings.getBooleanPref(AppSettings.showFilesWithinFoldersKey, false);
        appSettings.setBooleanPref(AppSettings.showFilesWithinFoldersKey, !original);
        // original true means files-only was on, so the new mode groups by folder and the toast
        // says so.
        if (original)
        {
            AnalyticsEvents.logSelectedEvent("ShowMatchingFilesFolders");
            Toast.makeText(activity, R.string.matching_with_folders, Toast.LENGTH_LONG).show();

        }
        else
        {
            AnalyticsEvents.logSelectedEvent("ShowMatchingFilesOnly");
            Toast.makeText(activity, R.string.matching_only, Toast.LENGTH_LONG).show();

        }
        // The reload applies the new mode, since loadFiles and addFile read the flipped
        // preference.
        loadFiles();
    }

}

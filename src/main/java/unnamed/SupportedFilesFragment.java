/*
 * Shows the supported file types from fileRepository in a searchable grid. setupView injects,
 * records the host activity and calls loadSupportedFiles with the configured delay; an
 * UPDATED_SUPPORTED_FILES_EXT event resets the repository and reloads without delay. Each load
 * builds a new grid and swaps it into the container when the posted task runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SearchController.SearchMode;

public class SupportedFilesFragment extends BaseListFragment
{

    @Inject
    ExitPromoDialog exitPromoDialog;
    @Inject
    SupportedFilesScanner fileRepository;
    @Inject
    FileUtils fileUtils;
    @Inject
    RewardAdManager rewardAdManager;
    @Inject
    InterstitialAdManager interstitialAdManager;
    public static final String TAG = SupportedFilesFragment.class.getSimpleName();
    /**
     * Read from the FileExtension argument, png when the key is missing; stays null when there are
     * no arguments.
     */
    String fileExtension;
    private SupportedFilesGridRecycler filesGrid;
    /**
     * Set only when the host is a BaseActivity; without it loadSupportedFiles shows its title text
     * and builds no grid.
     */
    private BaseActivity hostActivity;

    public SupportedFilesFragment()
    {
    }

    /*
    Loads the supported file types into the grid, optionally after the configured delay
     */
    private void loadSupportedFiles(int titleResource, boolean isDelayed)
    {
        // Ad loading starts on every load, before the list is read.
        interstitialAdManager.loadAds();

        showError(getString(titleResource));
        // Raw List shared by the grid, the search controller and the count below.
        final List files = fileRepository.getSupportedFileTypes();
        if (hostActivity != null)
        {
            // A new grid on each call; the task posted last puts its own grid in the container.
            filesGrid = new SupportedFilesGridRecycler(hostActivity);
            filesGrid.setItems(files);

            long delayInMilliSec = mediaFileStore.getDelayMillis(TAG, remoteConfigReader.getDelayTimeInSecSupportedFilesExt());


            if (!isDelayed)
            {
                // Event-driven reloads pass false and skip the configured delay.
                delayInMilliSec = 0;
            }

            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The runnable fires after the delay, so the check is repeated here. When
                    // isStillAdded() is false, the container keeps its current content.
                    if (!isStillAdded())
                    {
                        return;
                    }
                    // The container is emptied before the new grid goes in.
                    listContainer.removeAllViews();
                    listContainer.addView(filesGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    searchController.setup(searchView, getString(R.string.sup_file_hint), files,
                            filesGrid, SearchMode.SUPPORTED_FILES, loadingLayout);

                    // A null list counts as 0.
                    final int supportedExtensionsCount = (files != null) ? files.size() : 0;
                    updateListState(supportedExtensionsCount);
                    exitPromoDialog.loadAppIcons();
                }
            }, delayInMilliSec);
        }
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_supported_files;
    }

    @Override
    protected void setupView(View rootView)
    {
        Logger.debug(TAG, "initViews start");

        // Injection must run first, because loadSupportedFiles below reads interstitialAdManager,
        // fileRepository, mediaFileStore and remoteConfigReader.
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);
        searchView = rootView.findViewById(R.id.sv_filter);

        if (getActivity() != null && getActivity() instanceof BaseActivity)
        {
            hostActivity = (BaseActivity) getActivity();
        }

        Bundle args = getArguments();
        if (args != null)
        {
            fileExtension = args.getString("FileExtension", "png");
        }
        UiUtils.hideKeyboard(rootView);
        loadSupportedFiles(R.string.title_retrieving_supported_files, true);
        Logger.debug(TAG, "initViews end");
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage message)
    {
        if (message != null && message.getType().equals(EventMessage.UPDATED_SUPPORTED_FILES_EXT))
        {
            // The reset runs before the reload reads getSupportedFileTypes again, and the title
            // shows files_loaded instead of the retrieving text.
            fileRepository.reset();
            loadSupportedFiles(R.string.files_loaded, false);
        }
    }

}

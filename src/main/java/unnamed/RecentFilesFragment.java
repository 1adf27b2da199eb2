/*
 * Shows files found by fileSearcher for one extension, png by default, in a grid. setupView
 * injects, registers for events and calls loadRecentFiles, which resets the shared list, posts a
 * scan and feeds each result through addFile into the list and the grid. onComplete shows either
 * the grid or the empty message; a REFRESH_RECENT event repeats the load unless one is running,
 * and onDetach disposes a scan still running.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecentFilesFragment extends BaseListFragment
{
    public static final String TAG = RecentFilesFragment.class.getSimpleName();
    @Inject
    FileScanner fileSearcher;
    /**
     * Built once and reused across reloads together with the same recentFiles list.
     */
    private MatchingFilesGridRecycler recentGrid;
    private ArrayList<File> recentFiles;
    private Disposable searchTask;
    private TextView emptyText;
    private LinearLayout emptyView;
    /**
     * Extension passed both to scanFiles and to the grid; nothing in this class changes it.
     */
    String fileExtension = "png";
    boolean loading = false;
    /**
     * RecentFilesFragment_MembersInjector fills these three as well as the base fields appSettings,
     * remoteConfigReader and mediaFileStore, using the same providers.
     */
    @Inject
    AppSettings preferences;
    @Inject
    MediaFileStore fileStore;
    @Inject
    RemoteConfigReader remoteConfig;

    public RecentFilesFragment()
    {
    }

    private void loadRecentFiles()
    {
        // The wait text takes the list's place until results arrive.
        showError(getString(R.string.title_wait));

        // Set before posting, so a "RefreshRecent" event arriving meanwhile starts no second scan.
        // onComplete and onError clear it, and the task when the fragment is no longer added.
        loading = true;

        if (recentFiles != null)
        {
            // Cleared in place so recentGrid, built with this list, keeps showing the same object.
            recentFiles.clear();
        }

        if (recentFiles == null)
        {
            recentFiles = new ArrayList<>();
        }

        if (recentGrid == null)
        {
            recentGrid = new MatchingFilesGridRecycler(activity, fileExtension, null, recentFiles);
        }

        // A delay of 0 still defers the scan until the code now running, such as setupView, has
        // returned.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isStillAdded())
                {
                    loading = false;
                    return;
                }

                // Detaching the grid makes addFile attach it again on the first result.
                listContainer.removeAllViews();

                final AtomicInteger counter = new AtomicInteger();
                fileSearcher.scanFiles(fileExtension, true, new Observer<File>()
                {
                    @Override
                    public void onComplete()
                    {
                        Logger.info(TAG, "onComplete");

                        final int recentFilesCount = (recentFiles != null) ? recentFiles.size() : 0;
                        if (recentFiles == null || recentFilesCount == 0)
                        {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyText.setText(R.string.no_recent_files);
                        }
                        else
                        {
                            recentGrid.setItems(recentFiles);
                            recentGrid.setAdapter(AppRecycler.LayoutType.GRID);
                            listContainer.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }

                        // Called in both branches with the final count, 0 when nothing was found.
                        updateListState(recentFilesCount);
                        loading = false;
                    }

                    @Override
                    public void onNext(File file) {
                        addFile(file);
                    }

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
                            if (!isAdded())
                            {
                                return;
                            }
                            // Duplicate results are skipped; File.equals compares the paths.
                            if (!recentFiles.contains(file))
                            {
                                recentFiles.add(file);
                            }

                            // The first result after a reload attaches the grid to the container.
                            if (recentGrid.getParent() == null)
                            {
                                listContainer.addView(recentGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                recentGrid.setItems(recentFiles);
                            }
                            // counter holds the list size last refreshed: a new file refreshes
                            // its own position, a skipped duplicate none.
                            if (counter.get() < recentFiles.size())
                            {
                                recentGrid.notifyDataChangedAtPosition(counter.getAndSet(recentFiles.size()));
                            }

                            return;
                        }
                        else
                        {
                            e = new ViewerException(TAG + " : File path is null while adding it to list");
                        }

                        onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        // The list is cleared a second time, right before results start.
                        if (recentFiles != null)
                        {
                            recentFiles.clear();
                        }
                        // Kept for onDetach.
                        searchTask = disposable;
                    }

                    @Override
                    public void onError(Throwable th)
                    {
                        Logger.error(TAG, "onError",th);
                        ExceptionLogger.logException(th);
                        showError(getString(R.string.error_message));
                        loading = false;
                    }
                }, false);
            }
        }, 0);
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the register call in setupView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_recent_files;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    protected void setupView(View rootView)
    {
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);

        emptyView = rootView.findViewById(R.id.rl_No_view);
        emptyText = rootView.findViewById(R.id.tv_Empty);
        // Hidden until a scan ends with no results.
        emptyView.setVisibility(View.GONE);
        loadRecentFiles();
    }

    @Override
    public void onDetach()
    {
        if (searchTask != null && !searchTask.isDisposed())
        {
            searchTask.dispose();
        }

        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage message)
    {
        // Null messages, other event types and events arriving during a scan are ignored.
        if (message != null && message.getType().equals(EventMessage.REFRESH_RECENT) && !loading)
        {
            loadRecentFiles();
        }
    }

}

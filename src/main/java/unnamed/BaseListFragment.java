/*
 * Base fragment for list screens. On the first onCreateView it injects dependencies, reads the
 * storage permission, inflates the subclass layout from getLayoutId and binds the shared list
 * layouts by id. Each of these layouts may be absent. It then wraps the list container in a
 * SearchController and passes the root to setupView. Subclasses then switch which layout shows by
 * calling updateListState with an item count or showError with a message.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public abstract class BaseListFragment extends Fragment {

    protected BaseActivity activity;
    @Inject
    protected AppSettings appSettings;
    public boolean hasStoragePermission;
    public String className;
    @Inject
    protected MediaFileStore mediaFileStore;
    protected LinearLayout countContainer;
    protected LinearLayout emptyLayout;
    public TextView emptyTextView;
    protected LinearLayout errorLayout;
    protected Handler handler;
    protected SearchController searchController;
    protected LinearLayout listContainer;
    protected LinearLayout loadingLayout;
    public StoragePermissionHelper permissionHelper;
    @Inject
    protected RemoteConfigReader remoteConfigReader;
    protected SearchView searchView;

    protected View rootView;

    /**
     * Public wrapper so other classes can check isAdded before touching the fragment's views.
     */
    public boolean isStillAdded() {
        return isAdded();
    }

    protected void showCountContainer() {
        if (this.countContainer != null) {
            this.countContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the error layout first. A positive count shows the list and count and hides the empty
     * layout, zero shows the empty layout and hides the list, and a negative count changes nothing
     * else.
     */
    protected void updateListState(int inputCount) {
        // Runs for every count, negative ones included, so a later count clears any error shown by
        // showError.
        if (this.errorLayout != null) {
            this.errorLayout.setVisibility(View.GONE);
        }
        if (inputCount > 0) {
            if (this.listContainer != null) {
                this.listContainer.setVisibility(View.VISIBLE);
            }
            if (this.emptyLayout != null) {
                this.emptyLayout.setVisibility(View.GONE);
            }
            // Example: a count of 3 shows the list and the count container and hides the empty
            // layout. A count of 0 shows the empty layout and hides the list, and leaves the count
            // container as it was.
            showCountContainer();
        } else if (inputCount != 0) {
        } else {
            if (this.emptyLayout != null) {
                this.emptyLayout.setVisibility(View.VISIBLE);
            }
            this.listContainer.setVisibility(View.GONE);
        }
    }

    // Inflates the root view only once and binds the shared list layouts.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("base", "oncreate view");
        this.className = getClass().getSimpleName();
        // Later calls skip this block, so injection happens once and hasStoragePermission keeps the
        // storage-permission state from the first call.
        if (this.rootView == null) {
            // Injection runs before setupView, so the @Inject fields are filled when subclasses
            // first use them.
            AppClass.getComponent().inject(this);
            this.handler = new Handler();
            // The host activity must be a BaseActivity; any other host throws ClassCastException
            // here.
            this.activity = (BaseActivity) getActivity();
            this.permissionHelper = this.activity.getPermissionHelper();
            this.hasStoragePermission = this.permissionHelper.hasStoragePermissions();
            // Inflating with a null parent means the root's layout_* attributes from XML are not
            // applied against a container.
            this.rootView = inflater.inflate(getLayoutId(), null);
            this.errorLayout = this.rootView.findViewById(R.id.layout_list_error);
            this.countContainer = this.rootView.findViewById(R.id.container_count);
            this.searchView = this.rootView.findViewById(R.id.search_view);
            this.listContainer = this.rootView.findViewById(R.id.layout_list_container);
            this.loadingLayout = this.rootView.findViewById(R.id.layout_list_loading);
            this.emptyLayout = this.rootView.findViewById(R.id.layout_list_empty);
            if (this.emptyLayout != null) {
                this.emptyTextView = this.emptyLayout.findViewById(R.id.txt_list_empty);
            }
            // Receives listContainer as bound above, which is null when the subclass layout has no
            // layout_list_container.
            this.searchController = new SearchController(this.listContainer);
            // Called last, so subclasses can rely on every shared field above already being bound.
            setupView(this.rootView);
        }
        return this.rootView;
    }

    protected void showError(String errorText) {
        if (this.errorLayout != null) {
            this.errorLayout.setVisibility(View.VISIBLE);
            // A null or empty errorText still shows the error layout but keeps the previous
            // message in txt_err_msg.
            if (!TextUtils.isEmpty(errorText)) {
                TextView errorTextView = this.errorLayout.findViewById(R.id.txt_err_msg);
                if (errorTextView != null) {
                    errorTextView.setText(errorText);
                }
            }
        }
        if (this.listContainer != null) {
            this.listContainer.setVisibility(View.GONE);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void setupView(View view);
}

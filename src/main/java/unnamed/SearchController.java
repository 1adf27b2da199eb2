/*
 * Filters a list shown in a GridRecyclerWrapper as the user types in a SearchView. setup must run
 * first: it stores the view, the full item list, the grid, the mode and the empty-state view, and
 * wires up the query, editor-action and focus listeners. Each query change or submit goes to
 * search. For a blank query, search restores the full list. Otherwise it runs a mode-specific
 * filter at once on the calling thread. The filters match a case-insensitive substring, push the
 * matches into the grid, and switch visibility between contentView and emptyView.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchController {
    /**
     * Decides which filter createSearchTask returns; it is set only in setup.
     */
    private SearchMode mode;
    private GridRecyclerWrapper gridWrapper;
    /**
     * The unfiltered source list. The filters read it without changing it, and the grid gets
     * either this list or a new list of matches.
     */
    private List<?> items;
    private SearchView searchView;
    /**
     * May be null; every use checks for that first.
     */
    LinearLayout emptyView;
    /**
     * Set only by the constructor and used without a null check, so it must not be null.
     */
    LinearLayout contentView;

    /**
     * Both callbacks return true to mark the event as handled. Submit also hides the keyboard
     * before filtering, while change filters on every keystroke.
     */
    final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            UiUtils.hideKeyboard(searchView);

            search(query);
            return true;
        }
        @Override
        public boolean onQueryTextChange(String newText) {
            search(newText);
            return true;
        }
    };

    public enum SearchMode {
        MATCHING_FILES, SUPPORTED_FILES
    }

    public SearchController(LinearLayout contentView){
        this.contentView=contentView;
    }
    /**
     * Must run before any query arrives, because search returns early while items or gridWrapper
     * are still null. It leaves the field expanded with a visible cursor but without focus, then
     * hides the keyboard so that it opens only when the field later gains focus.
     */
    public void setup(SearchView searchView, String hint, List<?> items, GridRecyclerWrapper gridWrapper, SearchMode mode,LinearLayout emptyView) {
        this.searchView = searchView;
        this.gridWrapper = gridWrapper;
        this.items = items;
        this.mode = mode;
        this.emptyView=emptyView;
        searchView.setQueryHint(hint);

        // search_src_text is the EditText inside the SearchView; the editor listener is attached
        // to it so the IME search key is caught.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setCursorVisible(true);

        searchView.setActivated(true);
        searchView.setIconified(false);
        searchView.setFocusable(false);
        searchView.clearFocus();

        // Set Search Listener
        searchEditText.setOnEditorActionListener(editorListener);
        searchView.setOnQueryTextListener(queryListener);

        // Shows the keyboard for whichever child actually holds focus once the SearchView gains
        // it.
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(v.findFocus());
                }
            }
        });
        UiUtils.hideKeyboard(searchView);
    }

    /**
     * Sends the IME search key down the same submit path as the query listener. Any other action
     * returns false, so the default handling still runs.
     */
    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // getQuery returns a CharSequence; appending "" turns it into a String.
                String query=searchView.getQuery() + "";
                queryListener.onQueryTextSubmit(query);
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Uses the application-wide InputMethodManager and does nothing if the service is unavailable.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) AppClass.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, 0);
    }

    /**
     * A query of only spaces, such as "  ", counts as blank: it shows the whole list again and
     * hides the empty view.
     */
    public void search(String query) {
        if (items==null || items.size()==0)
            return;
        if (gridWrapper==null)
            return;
        if (query.trim().isEmpty()) {
            contentView.setVisibility(View.VISIBLE);
            if (emptyView!=null)
                emptyView.setVisibility(View.GONE);
            gridWrapper.setItems(items);
            gridWrapper.refreshView();
        } else {
            // The task is run directly on the calling thread, not posted or scheduled.
            final Runnable task = SearchController.this.createSearchTask(this.mode, query);
            task.run();
        }
    }

    private Runnable createSearchTask(SearchMode mode, String query) {
        switch (mode) {
            case MATCHING_FILES:
                return () -> filterFiles(query);
            case SUPPORTED_FILES:
                return () -> filterTypes(query);
        }

        return null;
    }

    /**
     * Keeps only File items whose name contains the query, ignoring case. For example, "Main"
     * matches both "main.java" and "DOMAIN.txt". When there is no match and an emptyView exists,
     * the empty view replaces the content and the grid keeps its previous items.
     */
    private void filterFiles(String query) {
        final List<File> matching = new ArrayList<File>();
        for (int i = 0, size = items.size(); i < size; i++) {
            final Object object = items.get(i);
            if (object instanceof File) {
                File file = (File) object;
                if (file.getName().toLowerCase().contains(query.toLowerCase())) {
                    matching.add(file);
                }
            }
        }
        // When emptyView is null, zero matches fall through to the else branch, so the grid is
        // given an empty list.
        if (matching.size()==0 && emptyView!=null){
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }else {
            if (emptyView!=null)
                emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            gridWrapper.setItems(matching);
            gridWrapper.refreshView();
        }
    }

    /**
     * Matches a SupportedFileType when either its extension name or its file-type label contains
     * the query, ignoring case. It uses the same visibility rules as filterFiles.
     */
    private void filterTypes(String query) {
        final List<SupportedFileType> matching = new ArrayList<SupportedFileType>();
        for (int i = 0, size = items.size(); i < size; i++) {
            final Object object = items.get(i);
            if (object instanceof SupportedFileType) {
                SupportedFileType type = (SupportedFileType) object;
                if (type.getExtensionName().toLowerCase().contains(query.toLowerCase()) || type.getFileType().toLowerCase().contains(query.toLowerCase())) {
                    matching.add(type);
                }
            }
        }
        if (matching.size()==0 && emptyView!=null){
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }else {
            if (emptyView!=null)
                emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            gridWrapper.setItems(matching);
            gridWrapper.refreshView();
        }
    }
}

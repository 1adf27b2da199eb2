package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * Auto-scrolling implementation for a {@link ListView}.
 */
public class ListViewScroller extends ScrollHelper {

    private final ListView listView;

    public ListViewScroller(ListView view) {
        super(view);
        listView = view;
    }

    @Override
    public boolean canTargetScrollHorizontally(int main) {
        // Horizontal scrolling is not supported.
        return false;
    }

    @Override
    public void scrollTargetBy(int main, int cross) {
        // Only cross is applied to the list; main is ignored since horizontal scrolling is
        // unsupported.
        ListViewUtils.scrollListBy(listView, cross);
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        ListView view = listView;

        int itemCount = view.getCount();
        // A list with no laid-out children can't scroll either way, and returning here skips the
        // child lookups below.
        if (view.getChildCount() == 0) {
            return false;
        }

        int visibleCount = view.getChildCount();
        int firstVisibleIndex = view.getFirstVisiblePosition();
        // This is one past the last visible position: first 10 with 5 children gives 15, so items
        // remain below when 15 < itemCount.
        int lastVisibleIndex = firstVisibleIndex + visibleCount;
        View firstView = view.getChildAt(0);
        View lastView = view.getChildAt(visibleCount - 1);

        // A direction of 0 matches neither branch and returns false.
        if (direction > 0
                // Are there items below the last visible one?
                && ((lastVisibleIndex < itemCount) ||
                // Does last visible item have a tail outside the view?
                (lastView.getBottom() > view.getHeight()))) {
            return true;
        } else if (direction < 0
                // Are there items above the first visible one?
                && ((firstVisibleIndex > 0) ||
                // Does first visible item have a head outside the view?
                (firstView.getTop() < 0))) {
            return true;
        }
        return false;
    }
}

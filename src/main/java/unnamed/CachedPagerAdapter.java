package unnamed;

import android.util.SparseArray;

/**
 * A pager adapter whose page count is fixed at construction.
 */
public abstract class CachedPagerAdapter extends SupportFragmentPagerAdapter {
    private SparseArray<SupportFragment> fragmentCache;
    private int pageCount = 0;

    /**
     * Called again for a position only while it keeps returning null.
     */
    protected abstract SupportFragment createFragment(int i);

    public CachedPagerAdapter(SupportFragmentManager fm, int size) {
        super(fm);
        this.pageCount = size;
        // size is only the initial capacity. Positions beyond it are still stored.
        this.fragmentCache = new SparseArray(size);
    }

    // Creates each page's fragment once and reuses it afterwards
    @Override
    public SupportFragment getFragment(int position) {
        // A null fragment is never cached, so that position calls createFragment again.
        if (this.fragmentCache.get(position) != null) {
            return this.fragmentCache.get(position);
        }
        SupportFragment fragment = createFragment(position);
        this.fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}

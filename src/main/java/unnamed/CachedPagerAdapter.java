/*
 * Supplies a fixed number of pager pages, building each page's fragment through the subclass's
 * createFragment and keeping it in a per-position cache. The page count is set once in the
 * constructor, and getCount returns it unchanged.
 */
package unnamed;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class CachedPagerAdapter extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragmentCache;
    private int pageCount = 0;

    /**
     * Called only when the cache holds no fragment for position i.
     */
    protected abstract Fragment createFragment(int i);

    public CachedPagerAdapter(FragmentManager fm, int size) {
        super(fm);
        this.pageCount = size;
        this.fragmentCache = new SparseArray(size);
    }

    // Creates each page's fragment once and reuses it afterwards
    @Override
    public Fragment getItem(int position) {
        if (this.fragmentCache.get(position) != null) {
            return this.fragmentCache.get(position);
        }
        Fragment fragment = createFragment(position);
        this.fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}

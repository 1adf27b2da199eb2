package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments and titles are kept in two parallel lists. Entry i of one belongs to entry i of the
 * other.
 */
public class TitledFragmentAdapter extends jc {

    private final List<iu> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TitledFragmentAdapter(iy fm) {
        super(fm);
    }

    // Fragment at the given position
    @Override
    public iu a(int position) {
        // position must lie in [0, b()), otherwise an IndexOutOfBoundsException is thrown.
        return fragments.get(position);
    }

    /**
     * Both lists grow together so their lengths stay equal. c(position) relies on this.
     */
    public void addFragment(iu fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    // Number of pages
    @Override
    public int b() {
        return fragments.size();
    }

    // Title of the page at the given position
    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}

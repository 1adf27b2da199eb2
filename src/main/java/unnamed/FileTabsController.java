package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;

/**
 * Puts the two home tabs, supported file types and recent files, into MainActivity's pager. The
 * views are looked up on the activity, so its content view must be attached first.
 */
public class FileTabsController {
    public static final String TAG = FileTabsController.class.getSimpleName();
    private MainActivity activity;

    public FileTabsController(MainActivity activity) {
        this.activity = activity;
    }

    public void setupTabs() {
        ViewPager viewPager = activity.findViewById(R.id.view_pager);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(activity.getSupportFragmentManager());
        adapter.addFragment(new SupportedFilesFragment(), activity.getString(R.string.tab_supported_files));
        adapter.addFragment(new RecentFilesFragment(), activity.getString(R.string.tab_recent_files));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        Logger.debug(TAG, "end");
    }
}

package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Works on the support fragment manager of the activity given at construction.
 */
public class FragmentHelper {
    AppCompatActivity activity;
    SupportFragmentManager fragmentManager;

    public FragmentHelper(AppCompatActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Replaces whatever is in the container and records the change under backStackName, so Back
     * restores the previous fragment.
     */
    public void replaceFragment(int frameLayoutId, SupportFragment fragment, String fragmentTag, String backStackName) {
        fragmentManager.beginTransaction()
                .replace(frameLayoutId, fragment, fragmentTag)
                .addToBackStack(backStackName)
                .commit();
    }

    /**
     * Adds the fragment alongside any already in the container.
     */
    public void addFragment(int frameLayoutId, SupportFragment fragment, String fragmentTag, boolean addToBackStack) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

        mFragmentTransaction.add(frameLayoutId, fragment, fragmentTag).setReorderingAllowed();

        if (addToBackStack) {
            mFragmentTransaction.hide(fragment);
        }

        mFragmentTransaction.commit();
    }
}

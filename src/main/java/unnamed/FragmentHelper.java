/*
 * Wraps the support FragmentManager of the one AppCompatActivity given at construction, to swap or
 * stack fragments inside a container view. Each call builds and commits its own transaction.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {
    AppCompatActivity activity;
    FragmentManager fragmentManager;

    public FragmentHelper(AppCompatActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Replaces every fragment in the container with this one and always records the change under
     * backStackName, so Back restores the previous contents. commit() schedules the transaction to
     * run later rather than at once.
     */
    public void replaceFragment(int frameLayoutId, Fragment fragment, String fragmentTag, String backStackName) {
        fragmentManager.beginTransaction()
                .replace(frameLayoutId, fragment, fragmentTag)
                .addToBackStack(backStackName)
                .commit();
    }

    /**
     * Adds the fragment alongside any already in the container. With addToBackStack the change is
     * recorded under fragmentTag, so Back removes the fragment again.
     */
    public void addFragment(int frameLayoutId, Fragment fragment, String fragmentTag, boolean addToBackStack) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

        mFragmentTransaction.add(frameLayoutId, fragment, fragmentTag).setReorderingAllowed(true);

        if (addToBackStack) {
            mFragmentTransaction.addToBackStack(fragmentTag);
        }

        mFragmentTransaction.commit();
    }
}

package unnamed;

import android.app.Fragment;

/**
 * Implemented by classes that can provide an injector for {@link android.app.Fragment}s.
 */
public interface HasFragmentInjector {

  /**
   * Returns an {@link AndroidInjector} of {@link android.app.Fragment}s.
   */
  AndroidInjector<Fragment> fragmentInjector();
}

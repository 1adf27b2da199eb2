package unnamed;

import android.app.Activity;

/**
 * Implemented by classes that can provide an injector for {@link Activity}s.
 */
public interface HasActivityInjector {

  /**
   * Returns an {@link AndroidInjector} of {@link Activity}s.
   */
  AndroidInjector<Activity> activityInjector();
}

/*
 * Wraps one AppModule so a RecentFilesManager can be obtained through the Provider interface;
 * get() forwards to provide().
 */
package unnamed;

/**
 * Supplies RecentFilesManager through provideRecentFilesManager. Every provide() and get() calls the module
 * again.
 */
public final class RecentFilesManagerFactory implements javax.inject.Provider<RecentFilesManager> {
  private final AppModule module;

  public RecentFilesManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Same as calling the constructor.
   */
  public static RecentFilesManagerFactory create(AppModule module) {
    return new RecentFilesManagerFactory(module);
  }

  /**
   * checkNotNull stops a null from the module with the given message rather than returning it.
   */
  public RecentFilesManager provide() {
    return Preconditions.checkNotNull(
        module.provideRecentFilesManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecentFilesManager get() {
    return provide();
  }
}

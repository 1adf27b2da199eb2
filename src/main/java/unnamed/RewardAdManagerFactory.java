/*
 * Wraps one AppModule so a RewardAdManager can be obtained through the Provider interface; get()
 * forwards to provide().
 */
package unnamed;

/**
 * Supplies RewardAdManager through provideRewardAdManager. Every provide() and get() calls the module
 * again.
 */
public final class RewardAdManagerFactory implements javax.inject.Provider<RewardAdManager> {
  private final AppModule module;

  public RewardAdManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Same as calling the constructor.
   */
  public static RewardAdManagerFactory create(AppModule module) {
    return new RewardAdManagerFactory(module);
  }

  /**
   * A null from provideRewardAdManager is not returned; checkNotNull fails with the given message.
   */
  public RewardAdManager provide() {
    return Preconditions.checkNotNull(
        module.provideRewardAdManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RewardAdManager get() {
    return provide();
  }
}

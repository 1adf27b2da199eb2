package unnamed;

/**
 * Supplies CampaignDialog through provideAnalyticsTracker. Every provide() and get() calls the
 * module again.
 */
public final class AnalyticsTrackerFactory implements javax.inject.Provider<CampaignDialog> {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static AnalyticsTrackerFactory create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public CampaignDialog provide() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CampaignDialog get() {
    return provide();
  }
}

/*
 * Adapts AppModule.provideFirebaseDatabase to the javax.inject Provider interface, so
 * FirebaseDatabase can be injected like the app's own types.
 */
package unnamed;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Supplies FirebaseDatabase through provideFirebaseDatabase, which asks
 * FirebaseDatabase.getInstance on each call.
 */
public final class FirebaseDatabaseFactory implements javax.inject.Provider<FirebaseDatabase> {
  private final AppModule module;

  public FirebaseDatabaseFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseDatabaseFactory create(AppModule module) {
    return new FirebaseDatabaseFactory(module);
  }

  public FirebaseDatabase provide() {
    // The module's result passes through Preconditions.checkNotNull with the message. get()
    // forwards here, so both paths behave the same.
    return Preconditions.checkNotNull(
        module.provideFirebaseDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseDatabase get() {
    return provide();
  }
}

package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Loads an AppUpdateConfig from the database reference, stores its values in preferences, then
 * fetches the JSON files and remote config and may show the update dialog.
 */
public class RemoteConfigLoader {
    public static final String TAG = "RemoteConfigLoader";
    private AppUpdateConfig appVersionModel;
    private BaseActivity activity;
    private DatabaseReference databaseReference;
    private ValueEventListener dataListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Logger.debug(TAG, "onData change");
            appVersionModel = dataSnapshot.getValue(AppUpdateConfig.class);
            if (appVersionModel != null) {
                // When appSettings is null, the writes are skipped but refreshRemoteData and the
                // update dialog still run.
                if (appSettings != null) {
                    appSettings.setServerFileJson("adUnit", appVersionModel.gettServerAdunitUpdated());
                    appSettings.setServerFileJson("supportedFileExt", appVersionModel.gettServerSupFileExtUpdated());
                    appSettings.setServerFileJson("otherApps", appVersionModel.gettServerOtherAppsUpdated());
                    appSettings.setLifetimeEverPurchased(appVersionModel.isLifetimeInAppEverE());
                } else {
                    ExceptionLogger.logMessage("DatabaseRefUtil : pref is null");
                }
                // This runs only after all preference writes above have been made.
                refreshRemoteData();
                dialogHelper.showAppUpdateDialog(activity, appVersionModel);
            } else {
                // A null model is reported, and no preferences, fetches or dialog are touched.
                ExceptionLogger.logException(new Exception("App version model is null"));
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
            // On cancellation the stored preferences keep their previous values.
            ExceptionLogger.logException(databaseError.toException());
        }
    };
    @Inject
    MediaFileStore mediaFileStore;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    ConfigInitializer configInitializer;
    @Inject
    AppSettings appSettings;
    @Inject
    FirebaseDatabase firebaseDatabase;

    public RemoteConfigLoader(BaseActivity activity) {
        // Injection must run before the next line, which reads firebaseDatabase.
        AppClass.getComponent().inject(this);
        databaseReference = firebaseDatabase.getReferenceFromUrl("https://app-db.example/");
        this.activity = activity;
    }

    /**
     * The constructor never passes dataListener to the reference, so no data is handled until this
     * is called.
     */
    public void startListening() {
        databaseReference.addValueEventListener(dataListener);
    }

    public void refreshRemoteData() {
        configInitializer.fetchJsonFiles();
        configInitializer.fetchRemoteConfig(activity);
    }
}

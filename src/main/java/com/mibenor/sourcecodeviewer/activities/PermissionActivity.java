/*
 * Asks for storage permission on a plain Activity; when the helper runs the callback, MainActivity
 * opens and this screen finishes. Free users meanwhile see a splash bottom banner, preceded by the
 * OS banner when remote config enables it. Permission results from the system go to the same
 * helper that holds the callback.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

import unnamed.AppSettings;
import unnamed.MediaFileStore;
import unnamed.RemoteConfigReader;
import unnamed.SplashBannerManager;
import unnamed.StoragePermissionHelper;

public class PermissionActivity extends Activity {
    @Inject
    public MediaFileStore mediaFileStore;

    @Inject
    public AppSettings preferences;

    @Inject
    public SplashBannerManager splashBannerManager;

    @Inject
    public RemoteConfigReader remoteConfigReader;
    private StoragePermissionHelper permissionHelper;
    private LinearLayout adContainer;

    public void checkPermissions() {
        // The helper decides when to run this callback; nothing else in this class calls
        // openMainActivity.
        permissionHelper.requestStoragePermissions(new Runnable() {
            @Override
            public void run() {
                openMainActivity();
            }
        });
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finished so Back from MainActivity does not return to the permission screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppClass.getComponent().inject(this);
        setContentView(R.layout.permission_layout);
        permissionHelper = new StoragePermissionHelper(this);
        adContainer = findViewById(R.id.splash_banner_container);
        checkPermissions();
        // Banners are added only for free users; the OS banner, when enabled, goes into the
        // container before the bottom banner.
        if (preferences.isFreeVersion()) {
            if (remoteConfigReader.isPermissionOsEnabled()) {
                adContainer.addView(splashBannerManager.getOsBanner());
            }
            adContainer.addView(splashBannerManager.getBottomBanner());
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        // Passes the result to the helper created in onCreate, which runs the stored callback.
        permissionHelper.onPermissionResult(requestCode, perms, grantResults, this);
    }
}

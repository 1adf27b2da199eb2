/*
 * Shows the files of one supported type. initViews reads the type, a folder and a source flag from
 * the launching intent's extras, passes them as arguments to a MatchingFilesFragment added to
 * main_container_layout, and titles the toolbar with the extension in upper case followed by the
 * string_files text. Without an extension it only logs an exception and no list is shown. The
 * filter menu item goes to whichever MatchingFilesFragment currently fills the container, and the
 * back item finishes the screen.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.Serializable;

import javax.inject.Inject;

import unnamed.ExceptionLogger;
import unnamed.Logger;
import unnamed.MatchingFilesFragment;
import unnamed.NativeInterstitialAdManager;
import unnamed.SupportedFileType;

public class MatchingFilesActivity extends BaseActivity {

    public static boolean isActive;
    MatchingFilesFragment fileListFragment;
    String fileExtension;
    @Inject
    public NativeInterstitialAdManager nativeAdManager;
    Menu optionsMenu;
    private SupportedFileType supportFilesModel;
    boolean fromMatchRecycler = false;
    /**
     * Defaults to the external storage root; a File passed as the "file" extra replaces it.
     */
    File currentFolder = Environment.getExternalStorageDirectory();

    @Override
    protected void initViews(View view) {
        // Fills this class's own injected fields, which BaseActivity's inject call does not reach.
        AppClass.getComponent().inject(this);
        nativeAdManager.requestNativeAd();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle ext = intent.getExtras();
            if (ext != null) {
                Serializable extra = ext.getSerializable("extraSupFilesModel");

                fromMatchRecycler = ext.getBoolean("intentFromMatchRecycler");

                // instanceof is false for null, so a missing or wrongly typed extra leaves
                // supportFilesModel null and the list is skipped.
                if (extra != null && extra instanceof SupportedFileType)
                    supportFilesModel = (SupportedFileType) extra;

                extra = ext.getSerializable("file");
                if (extra != null && extra instanceof File)
                    currentFolder = (File) extra;

            }
            if (supportFilesModel != null) {
                fileExtension = supportFilesModel.getExtensionName();
            }
        }
        // The extension comes only from supportFilesModel, so no type extra means this branch is
        // skipped.
        if (!TextUtils.isEmpty(fileExtension)) {
            setupToolbar(fileExtension.toUpperCase() + " " + getString(R.string.string_files));
            fileListFragment = new MatchingFilesFragment();

            Bundle bundle = new Bundle();
            // optionsMenu is normally still null here; onCreateOptionsMenu hands the real menu to
            // the fragment later.
            fileListFragment.setOptionsMenu(optionsMenu);
            bundle.putString("FileExtension", fileExtension);
            bundle.putBoolean("intentFromMatchRecycler", fromMatchRecycler);
            bundle.putSerializable("extraSupFilesModel", supportFilesModel);
            bundle.putSerializable("file", currentFolder);

            fileListFragment.setArguments(bundle);
            navHelper.addFragment(R.id.main_container_layout, fileListFragment, MatchingFilesFragment.TAG, false);
        } else {
            ExceptionLogger.logException(new Exception("SevereException :MatchingFilesActivity : initViews() : fileExtension is empty/null"));
        }
        Logger.debug(className, "end");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supported_files;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.filter_menu, menu);
        this.optionsMenu = menu;
        // Null when no extension was given, in which case there is no fragment to receive the
        // menu.
        if (fileListFragment != null) {
            fileListFragment.setOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            case R.id.action_filter:
                // The list in front: a folder opened from the grid replaces the first one. Without
                // an extension no list was added, and the tap does nothing.
                if (fileListFragment != null)
                    ((MatchingFilesFragment) getSupportFragmentManager().findFragmentById(R.id.main_container_layout)).toggleMatchingOnly(item);
                break;
            case R.id.action_back:
                finish();
                break;
        }

        // BaseActivity's version finishes on the home item and returns true for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

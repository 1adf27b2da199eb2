/*
 * Shows the PDFs of one folder: initViews reads the File passed under the "file" extra, titles the
 * toolbar with its upper-cased name and adds a MyPdfFilesFragment into the single container,
 * handing it the same folder under "file". When no File arrives, an error message is logged and no
 * fragment is added.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import java.io.File;
import java.io.Serializable;

import unnamed.ExceptionLogger;
import unnamed.Logger;
import unnamed.MyPdfFilesFragment;

public class ConvertedPdfWithinFolderActivity extends BaseActivity {
	public static final String TAG = ConvertedPdfWithinFolderActivity.class.getSimpleName();
	File folder;

	@Override
	public int getLayoutId() {
		return R.layout.a_single_container;
	}

	@Override
	public void initViews(View v) {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle args = intent.getExtras();
			Serializable obj = args.getSerializable("file");
			// Any extra that is not a File leaves folder null, which sends control to the logging
			// branch below.
			if (obj  instanceof File) {
				folder = (File) obj;
			}
		}
		if (folder != null) {
			String name = folder.getName();
			String format = String.format(getString(R.string.title_pdfs_within_folder),name.toUpperCase());
			setupToolbar(format);

			MyPdfFilesFragment fragment = new MyPdfFilesFragment();
			Bundle arg = new Bundle();
			arg.putSerializable("file", folder);
			fragment.setArguments(arg);
			navHelper.addFragment(R.id.viewpagerlayout, fragment,MyPdfFilesFragment.TAG,false);
		} else {
			ExceptionLogger.logMessage("SevereException :ConvertedPdfWithinFolderAct : initViews() : folder object is null");
		}
		
		firstLaunch = false;
		Logger.info(TAG, "end");
	}

}

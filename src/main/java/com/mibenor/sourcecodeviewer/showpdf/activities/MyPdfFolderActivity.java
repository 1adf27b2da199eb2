/*
 * Shows the PDF folder screen: initViews titles the toolbar and adds a PdfFolderFragment into the
 * single container. The fragment gets this activity's intent extras unchanged, when there are any.
 * It uses its own FragmentHelper instead of the inherited navHelper.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import android.os.Bundle;
import android.view.View;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import unnamed.FragmentHelper;
import unnamed.Logger;
import unnamed.PdfFolderFragment;

public class MyPdfFolderActivity extends BaseActivity {
	private FragmentHelper navigator;
	private PdfFolderFragment folderFragment;
	String TAG = MyPdfFolderActivity.class.getSimpleName();

	@Override
	public int getLayoutId() {
		return R.layout.a_single_container;
	}

	@Override
	public void initViews(View v) {
		navigator = new FragmentHelper(this);
		folderFragment = new PdfFolderFragment();
		Bundle args = getIntent().getExtras();
		// Without extras the fragment is added with no arguments at all.
		if (args != null) {
			folderFragment.setArguments(args);
		}

		String title = getString(R.string.title_activity_my_pdf);
		setupToolbar(title);
		navigator.addFragment(R.id.viewpagerlayout, folderFragment, PdfFolderFragment.TAG, false);
		Logger.info(TAG, "end");
	}

}

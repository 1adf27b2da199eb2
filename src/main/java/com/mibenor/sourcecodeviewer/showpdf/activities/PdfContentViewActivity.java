/*
 * Opens one PDF for viewing: initViews injects the ad manager, reads the File under "file" and the
 * "isComingFromFileConvertFrag" flag, titles the toolbar with the file name and adds a
 * PdfPagerFragment that carries both values. On destroy a native ad is requested before the
 * superclass teardown.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

import unnamed.ExceptionLogger;
import unnamed.NativeInterstitialAdManager;
import unnamed.PdfPagerFragment;

public class PdfContentViewActivity extends BaseActivity {
	private PdfPagerFragment contentFragment;
	boolean isComingFromConvert;
	private File file;
	@Inject
	public NativeInterstitialAdManager adManager;

	@Override
	public int getLayoutId() {
		return R.layout.a_single_container;
	}

	@Override
	public void initViews(View v) {
		AppClass.getComponent().inject(this);
		Intent i = getIntent();
		// A missing or non-File extra only logs an exception, leaving the flag false and the
		// container empty.
		if (i != null && i.getSerializableExtra("file") != null && i.getSerializableExtra("file") instanceof File) {
			file = (File) i.getSerializableExtra("file");
			isComingFromConvert = i.getBooleanExtra("isComingFromFileConvertFrag", false);
			file.getParentFile().getName();
			setupToolbar(file.getName());
			contentFragment = new PdfPagerFragment();
			Bundle args = new Bundle();
			args.putSerializable("file", file);
			args.putBoolean("isComingFromFileConvertFrag", isComingFromConvert);
			contentFragment.setArguments(args);
			navHelper.addFragment(R.id.viewpagerlayout, contentFragment,PdfPagerFragment.TAG,false);
		} else {
			ExceptionLogger.logException(new Exception("PdfContentViewActivity : initviews : Problem with file object passed"));
		}
		// Only a launch from the converter sets firstLaunch; any other launch leaves it as it was.
		if (isComingFromConvert) {
			firstLaunch = true;
		}
	}
@Override
	public void onDestroy() {
		// adManager is injected in initViews, and the native ad is requested before the
		// superclass teardown.
		adManager.requestNativeAd();
		super.onDestroy();
	}
}

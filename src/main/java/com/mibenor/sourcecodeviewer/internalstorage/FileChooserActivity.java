/*
 * Browses device storage as a list that starts at the "filePath" extra, or at the external storage
 * root when the extra is absent, and shows folders first and then files, each with a size or item
 * count, a modified date and an icon. initViews injects dependencies, loads the
 * supported-extension list and seeds backStack with the start directory. It then lists that
 * directory, either at once or after the permission request's callback runs. Tapping a folder
 * pushes it on backStack and lists it. Tapping a file opens it only when its extension is
 * supported. Back pops backStack and lists the previous directory until only the start directory
 * is left.
 */
package com.mibenor.sourcecodeviewer.internalstorage;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ExceptionLogger;
import unnamed.FileChooserAdapter;
import unnamed.FileEntry;
import unnamed.FileNavigator;
import unnamed.SupportedFilesScanner;
import unnamed.FileUtils;
import unnamed.MediaFileStore;
import unnamed.MessageUtils;

public class FileChooserActivity extends BaseActivity {

    public static final String className2 = FileChooserActivity.class.getName();
    /**
     * Directories the user has entered, with the start directory at index 0 and the shown
     * directory last; onBackPressed relies on initViews having added at least one entry.
     */
    ArrayList<File> backStack;
    ListView fileListView;
    DateFormat dateFormat;

    /**
     * Joins a folder's item count and its unit word, as in "3 items".
     */
    final String separator = " ";
    List<String> supportedExtensions;
    /**
     * Passed to every adapter that listDirectory builds. Folders are recognised by the ic_folder
     * icon, which listDirectory assigns to directories.
     */
    FileChooserActivity.ItemClickListener itemListener = new FileChooserActivity.ItemClickListener() {
        @Override
        public void onItemClick(FileEntry entry) {
            if (entry.getIconResId() == R.drawable.ic_folder) {
                currentDir = new File(entry.getPath());
                backStack.add(currentDir);
                listDirectory(currentDir);
                return;
            }
            // The extension is lowercased before the lookup, so "Main.JAVA" is checked as "java".
            String extName = mimeResolver.getExtension(entry.getName());
            if (supportedExtensions.contains(extName.toLowerCase())) {
                fileOpener.openSourceCode(FileChooserActivity.this, new File(entry.getPath()), false);
            } else {
                Toast.makeText(FileChooserActivity.this, R.string.file_not_supported_msg, Toast.LENGTH_LONG).show();
            }
        }
    };
    @Inject
    public MediaFileStore mediaFileStore;
    @Inject
    public FileUtils mimeResolver;
    @Inject
    public SupportedFilesScanner fileTypeRepository;
    String resourcePackage;
    @Inject
    public FileNavigator fileOpener;
    private FileChooserAdapter fileAdapter;
    private File currentDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_chooser;
    }

    @Override
    public void initViews(View rootLayout) {
        //get application component and inject dependency
        AppClass.getComponent().inject(this);
        // Read once here and used both to choose icons in listDirectory and to decide which files
        // may be opened.
        supportedExtensions = fileTypeRepository.getExtensionList();
        // Package in which listDirectory looks up a drawable named after each supported extension.
        resourcePackage = mediaFileStore.getPackageName();
        fileListView = findViewById(R.id.fileList);
        backStack = new ArrayList<>();
        String filePath = Environment.getExternalStorageDirectory().getPath();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A "filePath" extra replaces the default start directory; when the extra is missing,
            // the bundle getter falls back to the storage root.
            filePath = b.getString("filePath", Environment.getExternalStorageDirectory().getPath());
        }
        currentDir = new File(filePath);
        // The start directory is the bottom of the stack, and onBackPressed never removes it.
        backStack.add(currentDir);
        dateFormat = DateFormat.getDateTimeInstance();

        // Without storage permission, listing waits for the Runnable handed to requestPermission,
        // because listFiles needs that access.
        if (!hasPermission) {
            permissionHelper.requestPermission(new Runnable() {

                @Override
                public void run() {
                    listDirectory(currentDir);
                }
            });
        } else {
            listDirectory(currentDir);
        }
        // Counts each time this screen's views are initialised.
        int openCount = preferences.getStorageOpenCount();
        preferences.setStorageOpenCount(openCount + 1);


    }

    /**
     * Rebuilds the whole list for one directory and replaces the adapter. Entries are gathered in
     * two lists so that folders can be sorted apart from files and placed ahead of them.
     */
    private void listDirectory(File directory) {

        // listFiles returns null for an unreadable path; the loop below then throws, the catch
        // logs it, and an empty list is shown. An exception part-way through keeps the entries
        // gathered up to that point.
        File[] files = directory.listFiles();
        setTitle("Current Dir: " + directory.getName());

        List<FileEntry> folderList = new ArrayList<>();
        List<FileEntry> fileList = new ArrayList<>();

        try {
            FileEntry entry;
            for (File file : files) {
                String fileSize;
                String fileNoOfItem;
                String modifiedDate;
                int resourceId;

                Date entryDate = new Date(file.lastModified());

                modifiedDate = dateFormat.format(entryDate);
                if (file.isDirectory()) {
                    // A folder whose contents can't be read shows 0 items, because listFiles
                    // returns null for it.
                    int fileCount = 0;
                    File[] dir = file.listFiles();

                    if (dir != null) {
                        fileCount = dir.length;
                    }

                    fileNoOfItem = String.valueOf(fileCount);
                    // Only a count of 1 uses the singular R.string.item; every other count uses
                    // R.string.items.
                    if (fileCount == 1) {
                        fileSize = fileNoOfItem + separator + getString(R.string.item);
                    } else {
                        fileSize = fileNoOfItem + separator + getString(R.string.items);
                    }
                    resourceId = R.drawable.ic_folder;

                    entry = new FileEntry(file.getName(), fileSize, modifiedDate, file.getAbsolutePath(), resourceId);
                    folderList.add(entry);
                } else {
                    // A name without an extension, such as "Makefile", yields an empty string and
                    // gets the default icon.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());

                    if (!TextUtils.isEmpty(extension) && supportedExtensions.contains(extension.toLowerCase())) {
                        // Looks up a drawable named exactly like the extension: for "kt" it looks
                        // for R.drawable.kt in resourcePackage, and getIdentifier returns 0 when
                        // no such drawable exists.
                        resourceId = getResources().getIdentifier(extension, "drawable", resourcePackage);
                    } else {
                        resourceId = R.drawable.ic_default_file;
                    }
                    // In B, KB, MB, ... with one decimal, as the file info sheet shows it: e.g.
                    // 3,500,000 bytes show as "3.3 MB", 15 bytes as "15 B".
                    fileSize = MessageUtils.formatFileSize(file.length());
                    entry = new FileEntry(file.getName(), fileSize, modifiedDate, file.getAbsolutePath(), resourceId);
                    fileList.add(entry);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

        // Both lists use FileEntry's natural ordering, separately, so that sorting never mixes
        // folders among files.
        Collections.sort(folderList);
        Collections.sort(fileList);

        // folders first, then files
        folderList.addAll(fileList);
        // A new adapter is built for each listing and gets itemListener for taps.
        fileAdapter = new FileChooserAdapter(FileChooserActivity.this, R.layout.file_list_row, folderList, itemListener);

        fileListView.setAdapter(fileAdapter);
    }

    @Override
    public void onBackPressed() {
        // For a stack of [root, A, B], back removes B and lists A; a second back removes A and
        // lists root; with only root left, the activity's normal back behaviour runs.
        int position = backStack.size();
        if (position == 1) {
            super.onBackPressed();
        } else {
            backStack.remove(position - 1);
            int lastPosition = backStack.size();
            listDirectory(backStack.get(lastPosition - 1));
        }
    }

    /**
     * The back image and the chooser button step up one directory just like system back, while
     * cancel finishes the screen from any depth.
     */
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.imageBack:
            case R.id.btnchooser:
                onBackPressed();
                break;

            case R.id.imageCancel:
                this.finish();
                break;
        }
    }

    /**
     * Callback from the list adapter with the tapped row's entry.
     */
    public interface ItemClickListener {
        public void onItemClick(FileEntry entry);
    }
}

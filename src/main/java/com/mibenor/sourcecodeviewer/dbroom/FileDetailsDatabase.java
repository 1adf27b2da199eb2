/*
 * Abstract Room database whose one member supplies the file-detail data access object.
 */
package com.mibenor.sourcecodeviewer.dbroom;

import androidx.room.RoomDatabase;

import unnamed.FileDetailDao;

public abstract class FileDetailsDatabase extends RoomDatabase {

    public abstract FileDetailDao getFileDetailDao();
}

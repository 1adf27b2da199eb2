/*
 * Room database implementation at schema version 2 that holds two tables, FileDetailModel and
 * AppDocument. createOpenHelper wraps a delegate in a RoomOpenHelper, which calls the delegate to
 * create, drop, validate and open the schema, stores the handle in mDatabase and forwards each
 * event to the callbacks in mCallbacks. The invalidation tracker watches the same two tables, so
 * writes to them reach observers. getFileDetailDao builds its DAO once, on first use, and then
 * shares it, guarded by a lock and a volatile field.
 */
package com.mibenor.sourcecodeviewer.dbroom;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.FileDetailDao;
import unnamed.FileDetailDao_Impl;

public final class FileDetailsDatabase_Impl extends FileDetailsDatabase {
    /**
     * Kept volatile so a thread that reads a non-null value here also sees a fully built DAO,
     * which the unlocked check in getFileDetailDao relies on.
     */
    public volatile FileDetailDao _fileDetailDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
        // Version 2 is the schema version. The first hash string after the delegate must match the
        // identity_hash written into room_master_table in createAllTables, or RoomOpenHelper
        // treats the stored schema as different.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must match the expectations built in onValidateSchema(). Any difference makes it
                // report a mismatch on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FileDetailModel` (`filePath` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `isFileUploaded` INTEGER NOT NULL, `conFilePath` TEXT, `folderName` TEXT, PRIMARY KEY(`filePath`))");
                // uri is the primary key, so a second row with the same uri conflicts with the
                // first, while copiedFilePath, name and fileExt may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDocument` (`copiedFilePath` TEXT, `uri` TEXT NOT NULL, `name` TEXT, `fileExt` TEXT, PRIMARY KEY(`uri`))");
                // room_master_table holds a single row under a fixed id, and INSERT OR REPLACE
                // overwrites it, so running this again leaves one hash row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98068b3737026e84b6246ddc88bb6b5f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping both tables loses every stored row. When mCallbacks is set, each of its entries
                // is then called with the same handle.
                _db.execSQL("DROP TABLE IF EXISTS `FileDetailModel`");
                _db.execSQL("DROP TABLE IF EXISTS `AppDocument`");
                // mCallbacks may be null when no callbacks were registered, so each forwarding
                // loop checks it first.
                if (FileDetailsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FileDetailsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FileDetailsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a brand-new database and only forwards the event,
                // because the tables already exist.
                if (FileDetailsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FileDetailsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FileDetailsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before internalInitInvalidationTracker() and the callbacks in
                // mCallbacks run, so they already see it set.
                FileDetailsDatabase_Impl.this.mDatabase = _db;
                FileDetailsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (FileDetailsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FileDetailsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FileDetailsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing has to be rebuilt after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers before any migration runs, so a
                // migration does not fire stale triggers.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFileDetailModel = new HashMap<String, TableInfo.Column>(5);
                // Column arguments are name, type, NOT NULL flag, primary-key position, default
                // and origin. filePath is NOT NULL and is column 1 of the key, while position 0
                // marks a column outside the key.
                _columnsFileDetailModel.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
                _columnsFileDetailModel.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                _columnsFileDetailModel.put("isFileUploaded", new TableInfo.Column("isFileUploaded", "INTEGER", true, 0, null, 1));
                // conFilePath and folderName are nullable, matching the missing NOT NULL in their
                // CREATE TABLE definitions.
                _columnsFileDetailModel.put("conFilePath", new TableInfo.Column("conFilePath", "TEXT", false, 0, null, 1));
                _columnsFileDetailModel.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, 1));
                // The empty foreign-key and index sets mean that any foreign key or index on the
                // real table makes validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFileDetailModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFileDetailModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFileDetailModel = new TableInfo("FileDetailModel", _columnsFileDetailModel, _foreignKeysFileDetailModel, _indicesFileDetailModel);
                // Reads the layout that actually exists in the opened database file, for
                // comparison with the expected one built above.
                final TableInfo _existingFileDetailModel = TableInfo.read(_db, "FileDetailModel");
                // On the first mismatch the method returns at once, so AppDocument is not checked
                // when FileDetailModel already differs.
                if (! _infoFileDetailModel.equals(_existingFileDetailModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "FileDetailModel(com.mibenor.sourcecodeviewer.dbroom.FileDetailModel).\n"
                            + " Expected:\n" + _infoFileDetailModel + "\n"
                            + " Found:\n" + _existingFileDetailModel);
                }
                // AppDocument expects four columns, and only uri is NOT NULL and part of the key,
                // at position 1.
                final HashMap<String, TableInfo.Column> _columnsAppDocument = new HashMap<String, TableInfo.Column>(4);
                _columnsAppDocument.put("copiedFilePath", new TableInfo.Column("copiedFilePath", "TEXT", false, 0, null, 1));
                _columnsAppDocument.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, 1));
                _columnsAppDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAppDocument.put("fileExt", new TableInfo.Column("fileExt", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppDocument = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppDocument = new TableInfo("AppDocument", _columnsAppDocument, _foreignKeysAppDocument, _indicesAppDocument);
                final TableInfo _existingAppDocument = TableInfo.read(_db, "AppDocument");
                if (! _infoAppDocument.equals(_existingAppDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppDocument(com.mibenor.sourcecodeviewer.storagechanges.AppDocument).\n"
                            + " Expected:\n" + _infoAppDocument + "\n"
                            + " Found:\n" + _existingAppDocument);
                }
                // Both tables match their expected layouts, so the open can go ahead with no error
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "98068b3737026e84b6246ddc88bb6b5f", "ce210bf0897806eacfdbbd12fb12dca0");
        // The RoomOpenHelper is set as the SQLite callback, so the helper made by the configured
        // factory routes create, upgrade and open events through the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_config.context);
        _sqliteConfigBuilder.name(_config.name);
        _sqliteConfigBuilder.callback(_openHelper);
        return _config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so both maps stay empty and the
        // tracker follows only the two named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileDetailModel","AppDocument");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the converter classes the DAO declares, keyed by the DAO class.
        _typeConvertersMap.put(FileDetailDao.class, FileDetailDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, and getAutoMigrations() supplies no auto-migrations either.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so no auto-migration is applied between versions.
        return Arrays.asList();
    }

    @Override
    public FileDetailDao getFileDetailDao() {
        // This fast path skips the lock once the DAO exists.
        if (_fileDetailDao != null) {
            return _fileDetailDao;
        } else {
            synchronized(this) {
                // The check is repeated under the lock so that two threads that both saw null
                // build only one FileDetailDao_Impl.
                if(_fileDetailDao == null) {
                    _fileDetailDao = new FileDetailDao_Impl(this);
                }
                return _fileDetailDao;
            }
        }
    }
}

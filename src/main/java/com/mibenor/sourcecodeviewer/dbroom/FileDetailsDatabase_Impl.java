package com.mibenor.sourcecodeviewer.dbroom;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FileDetailDao;
import unnamed.FileDetailDao_Impl;
import unnamed.bl;
import unnamed.jl;
import unnamed.km;
import unnamed.ll;
import unnamed.lm;
import unnamed.rl;
import unnamed.sl;
import unnamed.tk;
import unnamed.vl;
import unnamed.zl;

public final class FileDetailsDatabase_Impl extends FileDetailsDatabase {
    /**
     * volatile so the unlocked null check in getFileDetailDao sees an instance fully published by
     * another thread.
     */
    public volatile FileDetailDao _fileDetailDao;

    @Override
    public lm f(tk _config) {
        // The first hash passed after this callback is the same string inserted into
        // room_master_table below. Keep the two identical.
        final ll _openHelper = new ll(_config, new ll.a(2) {
            @Override
            public void a(km _db) {
                // These columns must match the expectations built in g(). Any difference makes g()
                // report a mismatch on open.
                _db.l("CREATE TABLE IF NOT EXISTS `FileDetailModel` (`filePath` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `isFileUploaded` INTEGER NOT NULL, `conFilePath` TEXT, `folderName` TEXT, PRIMARY KEY(`filePath`))");
                _db.l("CREATE TABLE IF NOT EXISTS `AppDocument` (`copiedFilePath` TEXT, `uri` TEXT NOT NULL, `name` TEXT, `fileExt` TEXT, PRIMARY KEY(`uri`))");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, even if this runs
                // again.
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98068b3737026e84b6246ddc88bb6b5f')");
            }

            @Override
            public void b(km _db) {
                // Dropping both tables loses every stored row. When f is set, each of its entries
                // is then called with the same handle.
                _db.l("DROP TABLE IF EXISTS `FileDetailModel`");
                _db.l("DROP TABLE IF EXISTS `AppDocument`");
                if (FileDetailsDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = FileDetailsDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        ((jl.b) FileDetailsDatabase_Impl.this.f.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void c(km _db) {
                if (FileDetailsDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = FileDetailsDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        ((jl.b) FileDetailsDatabase_Impl.this.f.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(km _db) {
                // The handle is stored before r() and the callbacks in f run, so they already see
                // it set.
                FileDetailsDatabase_Impl.this.a = _db;
                FileDetailsDatabase_Impl.this.r(_db);
                if (FileDetailsDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = FileDetailsDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        ((jl.b) FileDetailsDatabase_Impl.this.f.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(km _db) {
            }

            @Override
            public void f(km _db) {
                vl.a(_db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public ll.b g(km _db) {
                // The boolean mirrors NOT NULL, and the fourth argument is 1 only for the PRIMARY
                // KEY column, matching the CREATE statement above.
                final HashMap<String, zl.a> _columnsFileDetailModel = new HashMap<String, zl.a>(5);
                _columnsFileDetailModel.put("filePath", new zl.a("filePath", "TEXT", true, 1, null, 1));
                _columnsFileDetailModel.put("lastModified", new zl.a("lastModified", "INTEGER", true, 0, null, 1));
                _columnsFileDetailModel.put("isFileUploaded", new zl.a("isFileUploaded", "INTEGER", true, 0, null, 1));
                _columnsFileDetailModel.put("conFilePath", new zl.a("conFilePath", "TEXT", false, 0, null, 1));
                _columnsFileDetailModel.put("folderName", new zl.a("folderName", "TEXT", false, 0, null, 1));
                final HashSet<zl.b> _foreignKeysFileDetailModel = new HashSet<zl.b>(0);
                final HashSet<zl.d> _indicesFileDetailModel = new HashSet<zl.d>(0);
                final zl _infoFileDetailModel = new zl("FileDetailModel", _columnsFileDetailModel, _foreignKeysFileDetailModel, _indicesFileDetailModel);
                // Reads the layout actually present in the database. Any difference fails
                // validation, and the message carries both layouts.
                final zl _existingFileDetailModel = zl.a(_db, "FileDetailModel");
                if (! _infoFileDetailModel.equals(_existingFileDetailModel)) {
                    return new ll.b(false, "FileDetailModel(com.mibenor.sourcecodeviewer.dbroom.FileDetailModel).\n"
                            + " Expected:\n" + _infoFileDetailModel + "\n"
                            + " Found:\n" + _existingFileDetailModel);
                }
                // Checked only after FileDetailModel passes, because the first mismatch returns
                // early.
                final HashMap<String, zl.a> _columnsAppDocument = new HashMap<String, zl.a>(4);
                _columnsAppDocument.put("copiedFilePath", new zl.a("copiedFilePath", "TEXT", false, 0, null, 1));
                _columnsAppDocument.put("uri", new zl.a("uri", "TEXT", true, 1, null, 1));
                _columnsAppDocument.put("name", new zl.a("name", "TEXT", false, 0, null, 1));
                _columnsAppDocument.put("fileExt", new zl.a("fileExt", "TEXT", false, 0, null, 1));
                final HashSet<zl.b> _foreignKeysAppDocument = new HashSet<zl.b>(0);
                final HashSet<zl.d> _indicesAppDocument = new HashSet<zl.d>(0);
                final zl _infoAppDocument = new zl("AppDocument", _columnsAppDocument, _foreignKeysAppDocument, _indicesAppDocument);
                final zl _existingAppDocument = zl.a(_db, "AppDocument");
                if (! _infoAppDocument.equals(_existingAppDocument)) {
                    return new ll.b(false, "AppDocument(com.mibenor.sourcecodeviewer.storagechanges.AppDocument).\n"
                            + " Expected:\n" + _infoAppDocument + "\n"
                            + " Found:\n" + _existingAppDocument);
                }
                // Reached only when both tables match their expected layouts.
                return new ll.b(true, null);
            }
        }, "98068b3737026e84b6246ddc88bb6b5f", "ce210bf0897806eacfdbbd12fb12dca0");
        final lm.b.a _sqliteConfigBuilder = lm.b.a(_config.b);
        _sqliteConfigBuilder.c(_config.c);
        _sqliteConfigBuilder.b(_openHelper);
        return _config.a.a(_sqliteConfigBuilder.a());
    }

    @Override
    public bl e() {
        // Empty maps, since the schema declares no shadow tables and no views. Both entity tables
        // are listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new bl(this, _shadowTablesMap, _viewTables, "FileDetailModel","AppDocument");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> m() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FileDetailDao.class, FileDetailDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends rl>> l() {
        // No auto-migration specs are declared, and h() supplies no auto-migrations either.
        final HashSet<Class<? extends rl>> _autoMigrationSpecsSet = new HashSet<Class<? extends rl>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<sl> h(
            Map<Class<? extends rl>, rl> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public FileDetailDao getFileDetailDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from creating separate DAOs.
        if (_fileDetailDao != null) {
            return _fileDetailDao;
        } else {
            synchronized(this) {
                if(_fileDetailDao == null) {
                    _fileDetailDao = new FileDetailDao_Impl(this);
                }
                return _fileDetailDao;
            }
        }
    }
}

/*
 * Opens and checks the app's SQLite file for AppDatabase and hands out its three DAOs.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the problem, attach and
 * incoming_record tables on a fresh file, drops them on destructive migration, validates them
 * against the entity layouts and notifies registered callbacks. The invalidation tracker watches
 * the same three tables, and clearAllTables empties them in one transaction. Each DAO getter
 * lazily builds one implementation per database instance under the object's lock.
 */
package io.agora.avc.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (schema version 1: problem, attach, incoming_record), in the
 * form Room 2.3 generates. Room.databaseBuilder finds it by the name AppDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unlocked first check in each getter see a DAO only once it is fully built.
  // The three fields are written only inside synchronized(this).
  private volatile ProblemDao _problemDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile IncomingRecordDao _incomingRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1. The two hash strings passed after the delegate equal the
    // hash written into room_master_table below, and RoomOpenHelper compares the stored value with
    // them when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column here must match the Column built for it in onValidateSchema in type, NOT
        // NULL and primary key position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `problem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `issue_name` TEXT NOT NULL, `issue_sid` INTEGER NOT NULL, `opposite_sid` INTEGER, `description` TEXT, `rid` TEXT NOT NULL, `sdk_version` TEXT NOT NULL, `app_version` TEXT NOT NULL, `tags` TEXT, `status` INTEGER NOT NULL, `zip_file_path` TEXT NOT NULL, `reporter_sid` INTEGER, `reporter_uid` TEXT, `create_time` INTEGER NOT NULL, `platform` TEXT NOT NULL, `issue_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attach` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `path` TEXT, `mime_type` TEXT, `size` INTEGER NOT NULL, `problem_id` INTEGER NOT NULL, `opts` TEXT)");
        // requestId is the primary key and NOT NULL; the other six columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `incoming_record` (`rid` TEXT, `pwd` TEXT, `ticket` TEXT, `requestId` TEXT NOT NULL, `inviterName` TEXT, `inviterAvatar` TEXT, `timestamp` INTEGER, PRIMARY KEY(`requestId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Using the fixed row id 42 with INSERT OR REPLACE keeps a single hash row however often
        // this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94fd119769a6bda69ae464bf1a68484f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped and room_master_table stays. Callbacks hear of
        // the destructive migration after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `problem`");
        _db.execSQL("DROP TABLE IF EXISTS `attach`");
        _db.execSQL("DROP TABLE IF EXISTS `incoming_record`");
        // mCallbacks is null when the builder registered none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks see the new tables on a fresh file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both can
        // use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration; none of the tables created here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table found in the file with the entity it must hold; a mismatch stops the
      // open with both descriptions in the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 16 matches the sixteen problem columns. In each Column the third argument is
        // the NOT NULL flag and the fourth is the primary key position. So id reads false, 1,
        // because its CREATE statement gives it no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProblem = new HashMap<String, TableInfo.Column>(16);
        _columnsProblem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("issue_name", new TableInfo.Column("issue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("issue_sid", new TableInfo.Column("issue_sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("opposite_sid", new TableInfo.Column("opposite_sid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("rid", new TableInfo.Column("rid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("zip_file_path", new TableInfo.Column("zip_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("reporter_sid", new TableInfo.Column("reporter_sid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("reporter_uid", new TableInfo.Column("reporter_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblem.put("issue_id", new TableInfo.Column("issue_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProblem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProblem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProblem = new TableInfo("problem", _columnsProblem, _foreignKeysProblem, _indicesProblem);
        // TableInfo.read builds the same kind of description from the file itself, and equals then
        // compares the two.
        final TableInfo _existingProblem = TableInfo.read(_db, "problem");
        // The first table that differs ends validation; later tables are not checked.
        if (! _infoProblem.equals(_existingProblem)) {
          return new RoomOpenHelper.ValidationResult(false, "problem(io.agora.avc.entity.Problem).\n"
                  + " Expected:\n" + _infoProblem + "\n"
                  + " Found:\n" + _existingProblem);
        }
        final HashMap<String, TableInfo.Column> _columnsAttach = new HashMap<String, TableInfo.Column>(7);
        _columnsAttach.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttach.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttach.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttach.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // size and problem_id are attach's only NOT NULL columns, matching the primitives that
        // AttachmentDaoImpl binds without a null check.
        _columnsAttach.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttach.put("problem_id", new TableInfo.Column("problem_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttach.put("opts", new TableInfo.Column("opts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttach = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttach = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttach = new TableInfo("attach", _columnsAttach, _foreignKeysAttach, _indicesAttach);
        final TableInfo _existingAttach = TableInfo.read(_db, "attach");
        if (! _infoAttach.equals(_existingAttach)) {
          return new RoomOpenHelper.ValidationResult(false, "attach(io.agora.avc.entity.Attach).\n"
                  + " Expected:\n" + _infoAttach + "\n"
                  + " Found:\n" + _existingAttach);
        }
        final HashMap<String, TableInfo.Column> _columnsIncomingRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsIncomingRecord.put("rid", new TableInfo.Column("rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingRecord.put("pwd", new TableInfo.Column("pwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingRecord.put("ticket", new TableInfo.Column("ticket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true, 1 mirrors requestId TEXT NOT NULL together with PRIMARY KEY(requestId).
        _columnsIncomingRecord.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingRecord.put("inviterName", new TableInfo.Column("inviterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingRecord.put("inviterAvatar", new TableInfo.Column("inviterAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is INTEGER without NOT NULL, hence false. Declaring it NOT NULL in the entity
        // alone would make validation fail on files created by this statement.
        _columnsIncomingRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncomingRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncomingRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncomingRecord = new TableInfo("incoming_record", _columnsIncomingRecord, _foreignKeysIncomingRecord, _indicesIncomingRecord);
        final TableInfo _existingIncomingRecord = TableInfo.read(_db, "incoming_record");
        if (! _infoIncomingRecord.equals(_existingIncomingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "incoming_record(io.agora.avc.entity.IncomingRecord).\n"
                  + " Expected:\n" + _infoIncomingRecord + "\n"
                  + " Found:\n" + _existingIncomingRecord);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94fd119769a6bda69ae464bf1a68484f", "94fd119769a6bda69ae464bf1a68484f");
    // The file name comes from the configuration; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration builds the helper, so the SQLite implementation is
    // chosen by the builder, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no FTS shadow tables and no views, so only the three named tables are
    // observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name every entity table, or writes to an unlisted table would not notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "problem","attach","incoming_record");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here may itself create or migrate the file before the deletes
    // run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted but the tables are kept, and the three deletes commit together or not at
      // all.
      _db.execSQL("DELETE FROM `problem`");
      _db.execSQL("DELETE FROM `attach`");
      _db.execSQL("DELETE FROM `incoming_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, so a full checkpoint is attempted even when a
      // delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes it needs; AttachmentDaoImpl returns an empty list.
    _typeConvertersMap.put(ProblemDao.class, ProblemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IncomingRecordDao.class, IncomingRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ProblemDao problemDao() {
    // Takes the fast path without the lock once the DAO exists; the two getters below repeat this
    // pattern.
    if (_problemDao != null) {
      return _problemDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check build only one
        // ProblemDaoImpl.
        if(_problemDao == null) {
          _problemDao = new ProblemDaoImpl(this);
        }
        return _problemDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDaoImpl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public IncomingRecordDao incomingRecordDao() {
    if (_incomingRecordDao != null) {
      return _incomingRecordDao;
    } else {
      synchronized(this) {
        if(_incomingRecordDao == null) {
          _incomingRecordDao = new IncomingRecordDaoImpl(this);
        }
        return _incomingRecordDao;
      }
    }
  }
}

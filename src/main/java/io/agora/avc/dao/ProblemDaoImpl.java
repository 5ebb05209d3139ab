/*
 * Stores Problem rows in the `problem` table and reads them back paired with their rows from the
 * `attach` table. The constructor builds three statement adapters (insert, delete by id, full-row
 * update by id) that bind a Problem's sixteen fields to numbered placeholders, and each write
 * method runs one adapter call inside its own transaction. The two read methods query `problem`
 * inside a transaction and walk the cursor once to seed a LongSparseArray with an empty list per
 * distinct non-null id. They then have the private attachment loader fill those lists in place,
 * rewind, and pair each row with the list for its id. The RoomDatabase given to the constructor is
 * shared by every instance method; the static converter method needs no database.
 */
package io.agora.avc.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.agora.avc.entity.Attach;
import io.agora.avc.entity.Problem;
import io.agora.avc.entity.ProblemWithAttach;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for Problem records; the unchecked and deprecation warnings are suppressed for
 * the whole class, so new code added here will not raise them either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProblemDaoImpl implements ProblemDao {
  // Database every statement, cursor and transaction in this class goes through; the query methods
  // also call the attachment loader while their own transaction on it is still open.
  private final RoomDatabase __db;

  // Runs INSERT OR ABORT, so a row that breaks a table constraint, such as a duplicate id, makes
  // the statement fail with an exception instead of replacing the stored row.
  private final EntityInsertionAdapter<Problem> __insertionAdapterOfProblem;

  // Deletes by primary key only; no other field of the passed Problem affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Problem> __deletionAdapterOfProblem;

  // Rewrites all sixteen columns of the row whose id matches the Problem's id.
  private final EntityDeletionOrUpdateAdapter<Problem> __updateAdapterOfProblem;

  public ProblemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapters are created once per DAO instance and compile their SQL lazily from createQuery, so
    // the column list and the bind indices below must stay in step.
    this.__insertionAdapterOfProblem = new EntityInsertionAdapter<Problem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 16 follow this column order; adding or reordering a column
        // means changing both this string and every bind index in bind().
        return "INSERT OR ABORT INTO `problem` (`id`,`issue_name`,`issue_sid`,`opposite_sid`,`description`,`rid`,`sdk_version`,`app_version`,`tags`,`status`,`zip_file_path`,`reporter_sid`,`reporter_uid`,`create_time`,`platform`,`issue_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Problem value) {
        // Nullable boxed or String fields bind SQL NULL explicitly, because the bind methods take
        // non-null values and unboxing a null Long here would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIssueName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIssueName());
        }
        // issueStreamId is bound without a null check; the query methods read it back as a
        // primitive int.
        stmt.bindLong(3, value.getIssueStreamId());
        if (value.getOppositeStreamId() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer is unboxed and widened to long, since SupportSQLiteStatement has no int
          // binder.
          stmt.bindLong(4, value.getOppositeStreamId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getRid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRid());
        }
        if (value.getSdkVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSdkVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppVersion());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        // status is bound without a null check and read back as a primitive int, like
        // issueStreamId.
        stmt.bindLong(10, value.getStatus());
        if (value.getZipFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipFilePath());
        }
        if (value.getReporterStreamId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getReporterStreamId());
        }
        if (value.getReporterUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReporterUid());
        }
        // createTime is bound without a null check and read back as a primitive long.
        stmt.bindLong(14, value.getCreateTime());
        if (value.getPlatform() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlatform());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIssueId());
        }
      }
    };
    // A Problem whose id is null binds NULL, and in SQL `id = NULL` is never true, so such a
    // delete removes no row.
    this.__deletionAdapterOfProblem = new EntityDeletionOrUpdateAdapter<Problem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `problem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Problem value) {
        // Placeholder 1 is the WHERE key, taken from the same getter the insert uses for the id
        // column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Uses UPDATE OR ABORT, so a constraint violation caused by the new values throws and leaves
    // the row unchanged.
    this.__updateAdapterOfProblem = new EntityDeletionOrUpdateAdapter<Problem>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes `id` itself; because placeholders 1 and 17 both come from getId(),
        // the id is written back with its own value and the row keeps its key.
        return "UPDATE OR ABORT `problem` SET `id` = ?,`issue_name` = ?,`issue_sid` = ?,`opposite_sid` = ?,`description` = ?,`rid` = ?,`sdk_version` = ?,`app_version` = ?,`tags` = ?,`status` = ?,`zip_file_path` = ?,`reporter_sid` = ?,`reporter_uid` = ?,`create_time` = ?,`platform` = ?,`issue_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Problem value) {
        // Placeholders 1 to 16 are bound exactly as in the insertion adapter, so the two must
        // change together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIssueName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIssueName());
        }
        stmt.bindLong(3, value.getIssueStreamId());
        if (value.getOppositeStreamId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOppositeStreamId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getRid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRid());
        }
        if (value.getSdkVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSdkVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppVersion());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getZipFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipFilePath());
        }
        if (value.getReporterStreamId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getReporterStreamId());
        }
        if (value.getReporterUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReporterUid());
        }
        stmt.bindLong(14, value.getCreateTime());
        if (value.getPlatform() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlatform());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIssueId());
        }
        // Placeholder 17 is the WHERE key; a null id binds NULL, which matches no row, so nothing
        // is updated.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(Problem... problems) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of running the write.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back, so a varargs batch is stored completely or not at all.
    __db.beginTransaction();
    try {
      // Inserts each element in array order; an empty array inserts nothing and commits an empty
      // transaction.
      __insertionAdapterOfProblem.insert(problems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Problem problem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id SQLite reports for the new row, read before commit and
      // returned after endTransaction runs in the finally block.
      long _result = __insertionAdapterOfProblem.insertAndReturnId(problem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Problem problem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of affected rows, but it is discarded here, so callers cannot
      // tell whether any row existed for this id.
      __deletionAdapterOfProblem.handle(problem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Problem problem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped; updating a Problem whose id is not
      // stored silently changes nothing.
      __updateAdapterOfProblem.handle(problem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ProblemWithAttach findWithRelationsById(long problemId) {
    final String _sql = "SELECT * FROM problem WHERE id = ?";
    // Acquires a pooled statement sized for one argument; it is returned to the pool by release()
    // in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, problemId);
    __db.assertNotSuspendingTransaction();
    // Reading the problem row and its attach rows in one transaction makes both reads see the same
    // database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are resolved once before any row is read; a missing column throws
        // IllegalArgumentException here rather than yielding wrong data later.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_name");
        final int _cursorIndexOfIssueStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_sid");
        final int _cursorIndexOfOppositeStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite_sid");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
        final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
        final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfZipFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_file_path");
        final int _cursorIndexOfReporterStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporter_sid");
        final int _cursorIndexOfReporterUid = CursorUtil.getColumnIndexOrThrow(_cursor, "reporter_uid");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
        final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
        // Maps each problem id to the list that the loader will fill; one list is shared by every
        // row carrying that id.
        final LongSparseArray<ArrayList<Attach>> _collectionAttachments = new LongSparseArray<ArrayList<Attach>>();
        // First pass only collects keys; rows with a null id get no entry and are given a fresh
        // empty list when the result is built.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Attach> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            // A repeated id reuses the list already stored, so each key appears once in the
            // loader's IN clause.
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<Attach>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
        }
        // Rewinds to before the first row, because the first pass left the cursor past the end.
        _cursor.moveToPosition(-1);
        // Fills the lists held in the map in place; the lists fetched below are the same objects.
        __fetchRelationshipattachAscomAgoraAvcEntityAttach(_collectionAttachments);
        final ProblemWithAttach _result;
        // Only the first row is turned into a result; any further rows are ignored.
        if(_cursor.moveToFirst()) {
          final Problem _tmpProblem;
          // When every column of the row is NULL the Problem is set to null, yet a
          // ProblemWithAttach is still built around it.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIssueName) && _cursor.isNull(_cursorIndexOfIssueStreamId) && _cursor.isNull(_cursorIndexOfOppositeStreamId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRid) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfAppVersion) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfZipFilePath) && _cursor.isNull(_cursorIndexOfReporterStreamId) && _cursor.isNull(_cursorIndexOfReporterUid) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfPlatform) && _cursor.isNull(_cursorIndexOfIssueId)) {
            _tmpProblem = null;
          } else {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpIssueName;
            if (_cursor.isNull(_cursorIndexOfIssueName)) {
              _tmpIssueName = null;
            } else {
              _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
            }
            final int _tmpIssueStreamId;
            // issue_sid is read without a null check into a primitive int.
            _tmpIssueStreamId = _cursor.getInt(_cursorIndexOfIssueStreamId);
            final Integer _tmpOppositeStreamId;
            if (_cursor.isNull(_cursorIndexOfOppositeStreamId)) {
              _tmpOppositeStreamId = null;
            } else {
              _tmpOppositeStreamId = _cursor.getInt(_cursorIndexOfOppositeStreamId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRid;
            if (_cursor.isNull(_cursorIndexOfRid)) {
              _tmpRid = null;
            } else {
              _tmpRid = _cursor.getString(_cursorIndexOfRid);
            }
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpZipFilePath;
            if (_cursor.isNull(_cursorIndexOfZipFilePath)) {
              _tmpZipFilePath = null;
            } else {
              _tmpZipFilePath = _cursor.getString(_cursorIndexOfZipFilePath);
            }
            final Integer _tmpReporterStreamId;
            if (_cursor.isNull(_cursorIndexOfReporterStreamId)) {
              _tmpReporterStreamId = null;
            } else {
              _tmpReporterStreamId = _cursor.getInt(_cursorIndexOfReporterStreamId);
            }
            final String _tmpReporterUid;
            if (_cursor.isNull(_cursorIndexOfReporterUid)) {
              _tmpReporterUid = null;
            } else {
              _tmpReporterUid = _cursor.getString(_cursorIndexOfReporterUid);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            _tmpProblem = new Problem(_tmpId,_tmpIssueName,_tmpIssueStreamId,_tmpOppositeStreamId,_tmpDescription,_tmpRid,_tmpSdkVersion,_tmpAppVersion,_tmpTags,_tmpStatus,_tmpZipFilePath,_tmpReporterStreamId,_tmpReporterUid,_tmpCreateTime,_tmpPlatform,_tmpIssueId);
          }
          // Looks the row's attachment list up again by id, since the first pass kept only the
          // map, not the list for each row.
          final ArrayList<Attach> _tmpAttachmentsCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
          } else {
            _tmpAttachmentsCollection_1 = null;
          }
          ArrayList<Attach> _tmpAttachments;
          // Falls back to a new empty list, so the ProblemWithAttach is never given a null
          // attachment list.
          if(_tmpAttachmentsCollection_1 != null) {
            _tmpAttachments = _tmpAttachmentsCollection_1;
          } else {
            _tmpAttachments = new ArrayList<Attach>();
          }
          _result = new ProblemWithAttach(_tmpProblem,_tmpAttachments);
        } else {
          _result = null;
        }
        // Marks this read-only transaction successful so endTransaction commits instead of rolling
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled statement are released here, before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProblemWithAttach> getAllWithRelations() {
    final String _sql = "SELECT * FROM problem";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole table is read in one transaction so the problem rows and their attachments come
      // from the same database state.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_name");
        final int _cursorIndexOfIssueStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_sid");
        final int _cursorIndexOfOppositeStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite_sid");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
        final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
        final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfZipFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_file_path");
        final int _cursorIndexOfReporterStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporter_sid");
        final int _cursorIndexOfReporterUid = CursorUtil.getColumnIndexOrThrow(_cursor, "reporter_uid");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
        final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
        // Same key-seeding pass as in findWithRelationsById: one shared list per distinct non-null
        // id.
        final LongSparseArray<ArrayList<Attach>> _collectionAttachments = new LongSparseArray<ArrayList<Attach>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Attach> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<Attach>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
        }
        // The rewind is required here: the build loop below uses moveToNext, which would return
        // false at once if the cursor were left past the end.
        _cursor.moveToPosition(-1);
        // On an empty table the map is empty and the loader returns without issuing a query.
        __fetchRelationshipattachAscomAgoraAvcEntityAttach(_collectionAttachments);
        // Sized to the row count, because each row adds exactly one item below.
        final List<ProblemWithAttach> _result = new ArrayList<ProblemWithAttach>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProblemWithAttach _item;
          final Problem _tmpProblem;
          // An all-NULL row still adds an item, with a null Problem and an empty attachment list.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIssueName) && _cursor.isNull(_cursorIndexOfIssueStreamId) && _cursor.isNull(_cursorIndexOfOppositeStreamId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRid) && _cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfAppVersion) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfZipFilePath) && _cursor.isNull(_cursorIndexOfReporterStreamId) && _cursor.isNull(_cursorIndexOfReporterUid) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfPlatform) && _cursor.isNull(_cursorIndexOfIssueId)) {
            _tmpProblem = null;
          } else {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpIssueName;
            if (_cursor.isNull(_cursorIndexOfIssueName)) {
              _tmpIssueName = null;
            } else {
              _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
            }
            final int _tmpIssueStreamId;
            _tmpIssueStreamId = _cursor.getInt(_cursorIndexOfIssueStreamId);
            final Integer _tmpOppositeStreamId;
            if (_cursor.isNull(_cursorIndexOfOppositeStreamId)) {
              _tmpOppositeStreamId = null;
            } else {
              _tmpOppositeStreamId = _cursor.getInt(_cursorIndexOfOppositeStreamId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRid;
            if (_cursor.isNull(_cursorIndexOfRid)) {
              _tmpRid = null;
            } else {
              _tmpRid = _cursor.getString(_cursorIndexOfRid);
            }
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpZipFilePath;
            if (_cursor.isNull(_cursorIndexOfZipFilePath)) {
              _tmpZipFilePath = null;
            } else {
              _tmpZipFilePath = _cursor.getString(_cursorIndexOfZipFilePath);
            }
            final Integer _tmpReporterStreamId;
            if (_cursor.isNull(_cursorIndexOfReporterStreamId)) {
              _tmpReporterStreamId = null;
            } else {
              _tmpReporterStreamId = _cursor.getInt(_cursorIndexOfReporterStreamId);
            }
            final String _tmpReporterUid;
            if (_cursor.isNull(_cursorIndexOfReporterUid)) {
              _tmpReporterUid = null;
            } else {
              _tmpReporterUid = _cursor.getString(_cursorIndexOfReporterUid);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            _tmpProblem = new Problem(_tmpId,_tmpIssueName,_tmpIssueStreamId,_tmpOppositeStreamId,_tmpDescription,_tmpRid,_tmpSdkVersion,_tmpAppVersion,_tmpTags,_tmpStatus,_tmpZipFilePath,_tmpReporterStreamId,_tmpReporterUid,_tmpCreateTime,_tmpPlatform,_tmpIssueId);
          }
          final ArrayList<Attach> _tmpAttachmentsCollection_1;
          // Rows sharing an id receive the same list object, not copies.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
          } else {
            _tmpAttachmentsCollection_1 = null;
          }
          ArrayList<Attach> _tmpAttachments;
          if(_tmpAttachmentsCollection_1 != null) {
            _tmpAttachments = _tmpAttachmentsCollection_1;
          } else {
            _tmpAttachments = new ArrayList<Attach>();
          }
          _item = new ProblemWithAttach(_tmpProblem,_tmpAttachments);
          _result.add(_item);
        }
        // Commits the read-only transaction before the list is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the statement happen in order before the transaction
        // ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Appends to each list in the map the attach rows whose problem_id equals that list's key; it
  // runs inside the caller's transaction and has no return value.
  private void __fetchRelationshipattachAscomAgoraAvcEntityAttach(
      final LongSparseArray<ArrayList<Attach>> _map) {
    // An empty map returns at once, which also keeps the SQL below from being built with an empty
    // `IN ()` list.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound parameters.
    if (_map.size() > 999) {
      // The chunk maps hold the same list objects as the full map, so rows added in the recursive
      // calls appear in the caller's lists. For example, 2500 keys are loaded as chunks of 999,
      // 999 and 502, and each recursive call takes the single-query path below.
      LongSparseArray<ArrayList<Attach>> _tmpInnerMap = new LongSparseArray<ArrayList<Attach>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipattachAscomAgoraAvcEntityAttach(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Attach>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the key count is an exact multiple of 999 nothing is
      // left, and no empty call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipattachAscomAgoraAvcEntityAttach(_tmpInnerMap);
      }
      // Returns here so the single-query path below never runs with more than 999 keys.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`path`,`mime_type`,`size`,`problem_id`,`opts` FROM `attach` WHERE `problem_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas; for 3 keys the clause becomes `IN
    // (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, which LongSparseArray keeps ascending; the order does
    // not affect which rows come back.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs without cursor copying; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Unlike the lookups that follow, getColumnIndex returns -1 instead of throwing, and in that
      // case the method returns with the lists left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "problem_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfProblemId = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_id");
      final int _cursorIndexOfOpts = CursorUtil.getColumnIndexOrThrow(_cursor, "opts");
      while(_cursor.moveToNext()) {
        // Attach rows with a NULL problem_id are skipped, since they cannot belong to any key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Attach> _tmpRelation = _map.get(_tmpKey);
          // Rows whose problem_id is not a key in this map are skipped rather than added anywhere.
          if (_tmpRelation != null) {
            final Attach _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final long _tmpSize;
            // size is read without a null check into a primitive long.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpProblemId;
            // problem_id is read a second time, now as a field of the Attach, through its own
            // column index.
            _tmpProblemId = _cursor.getLong(_cursorIndexOfProblemId);
            final String _tmpOpts;
            if (_cursor.isNull(_cursorIndexOfOpts)) {
              _tmpOpts = null;
            } else {
              _tmpOpts = _cursor.getString(_cursorIndexOfOpts);
            }
            _item_1 = new Attach(_tmpId,_tmpName,_tmpPath,_tmpMimeType,_tmpSize,_tmpProblemId,_tmpOpts);
            // Adds to the list held in the map, which the caller later places in
            // ProblemWithAttach.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports the type converters this DAO requires; it needs none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

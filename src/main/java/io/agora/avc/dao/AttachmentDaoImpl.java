/*
 * Reads and writes rows of the attach table as Attach entities. The constructor builds four
 * statement adapters: plain insert, replacing insert, delete by id and update by id. They share
 * bindAttach for column order. Every write method runs its adapter inside its own transaction,
 * which commits only if the adapter returns normally. Both queries map cursor rows back to Attach
 * through readAttachs and release the acquired query with its cursor in finally.
 */
package io.agora.avc.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.agora.avc.entity.Attach;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the attach table, written in the pattern of Room 2.3's generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDaoImpl implements AttachmentDao {
  private final RoomDatabase __db;

  // Backs insert and insertAll with INSERT OR ABORT; insertList uses the replacing adapter below.
  private final EntityInsertionAdapter<Attach> __insertionAdapterOfAttach;

  private final EntityInsertionAdapter<Attach> __insertionAdapterOfAttach_1;

  private final EntityDeletionOrUpdateAdapter<Attach> __deletionAdapterOfAttach;

  private final EntityDeletionOrUpdateAdapter<Attach> __updateAdapterOfAttach;

  public AttachmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttach = new EntityInsertionAdapter<Attach>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a duplicate id fail with a constraint error. The caller's transaction is
        // then rolled back, because setTransactionSuccessful is never reached.
        return "INSERT OR ABORT INTO `attach` (`id`,`name`,`path`,`mime_type`,`size`,`problem_id`,`opts`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attach value) {
        bindAttach(stmt, value);
      }
    };
    this.__insertionAdapterOfAttach_1 = new EntityInsertionAdapter<Attach>(__db) {
      @Override
      public String createQuery() {
        // Used by insertList only: a row with an existing id is replaced instead of failing.
        return "INSERT OR REPLACE INTO `attach` (`id`,`name`,`path`,`mime_type`,`size`,`problem_id`,`opts`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attach value) {
        bindAttach(stmt, value);
      }
    };
    this.__deletionAdapterOfAttach = new EntityDeletionOrUpdateAdapter<Attach>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL matches no row, so deleting an Attach that has no id
        // removes nothing.
        return "DELETE FROM `attach` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attach value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAttach = new EntityDeletionOrUpdateAdapter<Attach>(__db) {
      @Override
      public String createQuery() {
        // Parameter 8 is the WHERE key, bound from the same id as parameter 1.
        return "UPDATE OR ABORT `attach` SET `id` = ?,`name` = ?,`path` = ?,`mime_type` = ?,`size` = ?,`problem_id` = ?,`opts` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attach value) {
        bindAttach(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  // Binds the seven columns in table order to slots 1..7; nullable fields bind SQL NULL.
  private static void bindAttach(SupportSQLiteStatement stmt, Attach value) {
    // A null id binds NULL, which the AUTOINCREMENT primary key replaces with a new rowid on
    // insert.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getPath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPath());
    }
    if (value.getMimeType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getMimeType());
    }
    // size and problem_id are primitives in NOT NULL columns, so they are bound without a null
    // check.
    stmt.bindLong(5, value.getSize());
    stmt.bindLong(6, value.getProblemId());
    if (value.getOpts() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getOpts());
    }
  }

  @Override
  public long insert(final Attach attach) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned, so an Attach with a null id learns its new id here. For
      // example, the first row ever inserted into the table returns 1.
      final long _result = __insertionAdapterOfAttach.insertAndReturnId(attach);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction here rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Attach... attachs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array shares one transaction, so one conflicting id undoes the rows inserted
      // before it.
      __insertionAdapterOfAttach.insert(attachs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<Attach> attachs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because this adapter replaces instead of aborting, insertList does not fail on a duplicate
      // id, and a null id still receives a new rowid.
      __insertionAdapterOfAttach_1.insert(attachs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Attach attach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here, so a missing row is not an
      // error.
      __deletionAdapterOfAttach.handle(attach);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Attach attach) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id. An Attach whose id is not in the table updates nothing and throws nothing.
      __updateAdapterOfAttach.handle(attach);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are updated in one transaction, so either every row changes or none does.
  @Override
  public void update(final List<Attach> attachs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per element, in list order.
      __updateAdapterOfAttach.handleMultiple(attachs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Attach> getAll() {
    final String _sql = "SELECT * FROM `attach`";
    // No arguments means zero bind slots; the pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied into memory first and the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAttachs(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attach> findByIds(final long[] ids) {
    // One placeholder per id; an empty array gives "IN ()", which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `attach` WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, ids {3, 7} gives IN (?,?) with 3 bound to slot 1 and 7 to slot 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAttachs(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<Attach> readAttachs(final Cursor _cursor) {
    // Columns are found by name, so their order in the table does not matter; a missing column
    // throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfProblemId = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_id");
    final int _cursorIndexOfOpts = CursorUtil.getColumnIndexOrThrow(_cursor, "opts");
    // getCount sizes the list to the row count up front.
    final List<Attach> _result = new ArrayList<Attach>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Attach _item;
      final Long _tmpId;
      // id, name, path, mime_type and opts may be NULL and map to null; size and problem_id are
      // read directly.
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
      _tmpSize = _cursor.getLong(_cursorIndexOfSize);
      final long _tmpProblemId;
      _tmpProblemId = _cursor.getLong(_cursorIndexOfProblemId);
      final String _tmpOpts;
      if (_cursor.isNull(_cursorIndexOfOpts)) {
        _tmpOpts = null;
      } else {
        _tmpOpts = _cursor.getString(_cursorIndexOfOpts);
      }
      // Argument order must follow the Attach constructor: id, name, path, mimeType, size,
      // problemId, opts.
      _item = new Attach(_tmpId,_tmpName,_tmpPath,_tmpMimeType,_tmpSize,_tmpProblemId,_tmpOpts);
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field maps to a native SQLite type.
    return Collections.emptyList();
  }
}

/*
 * Stores and reads IncomingRecord rows in the SQLite table `incoming_record` through Room,
 * matching rows on requestId for update, delete and lookup. The constructor builds four statement
 * adapters on one shared RoomDatabase. Each write method runs a single adapter call inside its own
 * transaction. The two queries map cursor columns back through IncomingRecord's seven-argument
 * constructor. Writes bind and reads rebuild the columns in one fixed order: rid, pwd, ticket,
 * requestId, inviterName, inviterAvatar, timestamp.
 */
package io.agora.avc.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.agora.avc.entity.IncomingRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IncomingRecordDaoImpl implements IncomingRecordDao {
  // Database that every adapter and query runs on; this class never opens or closes it.
  private final RoomDatabase __db;

  // Update adapter that finds the target row by requestId; update() throws away the affected-row
  // count it could report.
  private final EntityDeletionOrUpdateAdapter<IncomingRecord> __updateAdapterOfIncomingRecord;

  // Deletion adapter that matches rows on requestId alone.
  private final EntityDeletionOrUpdateAdapter<IncomingRecord> __deletionAdapterOfIncomingRecord;

  // Insert adapter with ABORT conflict handling, used by insert() and insertAll(); a constraint
  // conflict throws, and the caller's transaction then rolls back.
  private final EntityInsertionAdapter<IncomingRecord> __insertionAdapterOfIncomingRecord;

  // Replaces existing rows on conflict instead of aborting
  private final EntityInsertionAdapter<IncomingRecord> __insertionAdapterOfIncomingRecord_1;

  // Creates the adapters once so every DAO call reuses them; they only hold SQL text and binding
  // logic until a write method runs them.
  public IncomingRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfIncomingRecord = new EntityDeletionOrUpdateAdapter<IncomingRecord>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 carry the new values and placeholder 8 carries the WHERE key. Both
        // take the same requestId, so an update can never change a row's requestId: an object
        // holding requestId "r1" sets requestId='r1' WHERE requestId='r1'.
        return "UPDATE OR ABORT `incoming_record` SET `rid` = ?,`pwd` = ?,`ticket` = ?,`requestId` = ?,`inviterName` = ?,`inviterAvatar` = ?,`timestamp` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncomingRecord value) {
        // Each field is bound as SQL NULL when its getter returns null, otherwise by value; the
        // bind index must match the column's position in the query string.
        if (value.getRid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRid());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPwd());
        }
        if (value.getTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTicket());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestId());
        }
        if (value.getInviterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInviterName());
        }
        if (value.getInviterAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInviterAvatar());
        }
        // Timestamp is a boxed Long, and bindLong would unbox it, so the null check keeps a null
        // timestamp from throwing NullPointerException.
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimestamp());
        }
        // Index 8 fills the WHERE clause and repeats the requestId already bound at index 4.
        if (value.getRequestId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequestId());
        }
      }
    };
    this.__deletionAdapterOfIncomingRecord = new EntityDeletionOrUpdateAdapter<IncomingRecord>(__db) {
      @Override
      public String createQuery() {
        // All fields except requestId are ignored. A null requestId binds NULL, and `requestId =
        // NULL` matches no row in SQL, so such a delete removes nothing.
        return "DELETE FROM `incoming_record` WHERE `requestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncomingRecord value) {
        if (value.getRequestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestId());
        }
      }
    };
    this.__insertionAdapterOfIncomingRecord = new EntityInsertionAdapter<IncomingRecord>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in column order. OR ABORT makes a conflicting row fail the statement
        // rather than overwrite existing data.
        return "INSERT OR ABORT INTO `incoming_record` (`rid`,`pwd`,`ticket`,`requestId`,`inviterName`,`inviterAvatar`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncomingRecord value) {
        if (value.getRid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRid());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPwd());
        }
        if (value.getTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTicket());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestId());
        }
        if (value.getInviterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInviterName());
        }
        if (value.getInviterAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInviterAvatar());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimestamp());
        }
      }
    };
    this.__insertionAdapterOfIncomingRecord_1 = new EntityInsertionAdapter<IncomingRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any row that conflicts under a uniqueness constraint
        // before inserting. A list holding two records with the same key therefore leaves only the
        // later one.
        return "INSERT OR REPLACE INTO `incoming_record` (`rid`,`pwd`,`ticket`,`requestId`,`inviterName`,`inviterAvatar`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncomingRecord value) {
        if (value.getRid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRid());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPwd());
        }
        if (value.getTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTicket());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRequestId());
        }
        if (value.getInviterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInviterName());
        }
        if (value.getInviterAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInviterAvatar());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimestamp());
        }
      }
    };
  }

  @Override
  public long insert(final IncomingRecord incomingRecord) {
    // Room fails fast here if the thread is inside a suspending (coroutine) transaction, which
    // this blocking call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIncomingRecord.insertAndReturnId(incomingRecord);
      // This line is reached only when the insert did not throw. If it is skipped, endTransaction
      // in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final IncomingRecord... incomingRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIncomingRecord.insert(incomingRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<IncomingRecord> incomingRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIncomingRecord_1.insert(incomingRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IncomingRecord incomingRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIncomingRecord.handle(incomingRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final IncomingRecord incomingRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIncomingRecord.handle(incomingRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IncomingRecord> getAll() {
    final String _sql = "SELECT * FROM `incoming_record`";
    // Pooled query with zero bind arguments; it must go back to the pool through release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the order of `SELECT *` columns does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfInviterName = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterName");
      final int _cursorIndexOfInviterAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterAvatar");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Pre-sized to the row count. An empty table yields an empty list, never null.
      final List<IncomingRecord> _result = new ArrayList<IncomingRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncomingRecord _item;
        final String _tmpRid;
        if (_cursor.isNull(_cursorIndexOfRid)) {
          _tmpRid = null;
        } else {
          _tmpRid = _cursor.getString(_cursorIndexOfRid);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpTicket;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpInviterName;
        if (_cursor.isNull(_cursorIndexOfInviterName)) {
          _tmpInviterName = null;
        } else {
          _tmpInviterName = _cursor.getString(_cursorIndexOfInviterName);
        }
        final String _tmpInviterAvatar;
        if (_cursor.isNull(_cursorIndexOfInviterAvatar)) {
          _tmpInviterAvatar = null;
        } else {
          _tmpInviterAvatar = _cursor.getString(_cursorIndexOfInviterAvatar);
        }
        // isNull is checked before getLong so a NULL timestamp stays null rather than being read
        // as 0.
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        // Argument order must follow IncomingRecord's constructor; the pwd column feeds its second
        // parameter.
        _item = new IncomingRecord(_tmpRid,_tmpPassword,_tmpTicket,_tmpRequestId,_tmpInviterName,_tmpInviterAvatar,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the statement returned
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IncomingRecord findByRequestId(final String requestId) {
    // Filter on requestId. Passing null binds NULL, which never compares equal, so the method then
    // returns null.
    final String _sql = "SELECT * FROM `incoming_record` WHERE requestId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfInviterName = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterName");
      final int _cursorIndexOfInviterAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "inviterAvatar");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final IncomingRecord _result;
      // Only the first row is mapped. The query has no ORDER BY, so if several rows share a
      // requestId, which one is returned is not fixed.
      if (_cursor.moveToFirst()) {
        final String _tmpRid;
        if (_cursor.isNull(_cursorIndexOfRid)) {
          _tmpRid = null;
        } else {
          _tmpRid = _cursor.getString(_cursorIndexOfRid);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpTicket;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpInviterName;
        if (_cursor.isNull(_cursorIndexOfInviterName)) {
          _tmpInviterName = null;
        } else {
          _tmpInviterName = _cursor.getString(_cursorIndexOfInviterName);
        }
        final String _tmpInviterAvatar;
        if (_cursor.isNull(_cursorIndexOfInviterAvatar)) {
          _tmpInviterAvatar = null;
        } else {
          _tmpInviterAvatar = _cursor.getString(_cursorIndexOfInviterAvatar);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result = new IncomingRecord(_tmpRid,_tmpPassword,_tmpTicket,_tmpRequestId,_tmpInviterName,_tmpInviterAvatar,_tmpTimestamp);
      } else {
        // Null means no row matched; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list, because every column maps directly to String or Long and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

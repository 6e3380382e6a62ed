package app.assistant2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.TriggerEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads trigger rows. Kind 0 returns all of them as a list; any other kind returns only the first
 * row, or null.
 */
@SuppressWarnings("unchecked")
public final class MoodsQueryCallable implements Callable {
  public final TriggerRepository repository;

  public final int kind;

  public final RoomSQLiteQuery query;

  public MoodsQueryCallable(final TriggerRepository _dao, final RoomSQLiteQuery statement,
      final int _kind) {
    kind = _kind;
    repository = _dao;
    query = statement;
  }

  private ArrayList<TriggerEntity> queryAll() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final TriggerRepository dao = repository;
    // The finally block below closes this cursor and calls x() on the query, even when mapping a
    // row throws.
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnNameOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnTitleOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
      final int columnMessageOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "score");
      final int columnCreatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "isHidden");
      final int columnUpdatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "relatedEmotions");
      // "order" is the column name used here.
      final int columnOrderOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "order");
      // Sized to the row count. An empty result gives an empty list.
      final ArrayList<TriggerEntity> returnValue = new ArrayList<TriggerEntity>(queryCursor.getCount());
      while (queryCursor.moveToNext()) {
        final String idTmp = queryCursor.isNull(columnNameOffset) ? null : queryCursor.getString(columnNameOffset);
        final String nameTmp = queryCursor.isNull(columnTitleOffset) ? null : queryCursor.getString(columnTitleOffset);
        final int scoreTmp = queryCursor.getInt(columnMessageOffset);
        // Any nonzero value counts as hidden.
        final boolean isHiddenTmp = queryCursor.getInt(columnCreatedOffset) != 0;
        final String relatedEmotionsTmp = queryCursor.isNull(columnUpdatedOffset) ? null : queryCursor.getString(columnUpdatedOffset);
        // The stored relatedEmotions text is passed to getEmotions even when it is null.
        final List relatedEmotionsTmp_1 = dao.lock.getEmotions(relatedEmotionsTmp);
        final int orderTmp = queryCursor.getInt(columnOrderOffset);
        returnValue.add(new TriggerEntity(idTmp, nameTmp, scoreTmp, isHiddenTmp, relatedEmotionsTmp_1, orderTmp));
      }
      return returnValue;
    } finally {
      queryCursor.close();
      internalRoomSqlQuery.release();
    }
  }

  private Object queryFirst() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final TriggerRepository dao = repository;
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnNameOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnTitleOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
      final int columnMessageOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "score");
      final int columnCreatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "isHidden");
      final int columnUpdatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "relatedEmotions");
      final int columnOrderOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "order");
      TriggerEntity returnValue;
      // Only the first row is read. No rows gives null.
      if (queryCursor.moveToFirst()) {
        final String descriptionTmp;
        if (queryCursor.isNull(columnNameOffset)) {
          descriptionTmp = null;
        } else {
          descriptionTmp = queryCursor.getString(columnNameOffset);
        }
        final String nameTmp;
        if (queryCursor.isNull(columnTitleOffset)) {
          nameTmp = null;
        } else {
          nameTmp = queryCursor.getString(columnTitleOffset);
        }
        final int scoreTmp = queryCursor.getInt(columnMessageOffset);
        final boolean isHiddenTmp = queryCursor.getInt(columnCreatedOffset) != 0;
        final String relatedEmotionsTmp;
        if (queryCursor.isNull(columnUpdatedOffset)) {
          relatedEmotionsTmp = null;
        } else {
          relatedEmotionsTmp = queryCursor.getString(columnUpdatedOffset);
        }
        // As in queryAll, a null relatedEmotions value is passed to getEmotions unchanged.
        final List relatedEmotionsTmp_1 = dao.lock.getEmotions(relatedEmotionsTmp);
        final int orderTmp = queryCursor.getInt(columnOrderOffset);
        returnValue = new TriggerEntity(descriptionTmp, nameTmp, scoreTmp, isHiddenTmp, relatedEmotionsTmp_1, orderTmp);
      } else {
        returnValue = null;
      }
      return returnValue;
    } finally {
      queryCursor.close();
      internalRoomSqlQuery.release();
    }
  }

  @Override
  public Object call() {
    switch (kind) {
      case 0: {
        return this.queryAll();
      }
      default: {
        return this.queryFirst();
      }
    }
  }
}

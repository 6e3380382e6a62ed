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
public final class TriggersQueryCallable implements Callable {
  public final TriggerDao triggerDao;

  public final int kind;

  public final RoomSQLiteQuery query;

  public TriggersQueryCallable(final TriggerDao _dao, final RoomSQLiteQuery statement,
      final int _kind) {
    kind = _kind;
    triggerDao = _dao;
    query = statement;
  }

  private ArrayList<TriggerEntity> queryAll() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final TriggerDao dao = triggerDao;
    // The finally block below closes this cursor and calls release() on the query, even when mapping a
    // row throws.
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnIdOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnNameOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
      final int columnScoreOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "score");
      final int columnIsHiddenOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "isHidden");
      final int columnRelatedEmotionsOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "relatedEmotions");
      // "order" is the column name used here.
      final int columnOrderOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "order");
      // Sized to the row count. An empty result gives an empty list.
      final ArrayList<TriggerEntity> returnValue = new ArrayList<TriggerEntity>(queryCursor.getCount());
      while (queryCursor.moveToNext()) {
        final String idTmp = queryCursor.isNull(columnIdOffset) ? null : queryCursor.getString(columnIdOffset);
        final String nameTmp = queryCursor.isNull(columnNameOffset) ? null : queryCursor.getString(columnNameOffset);
        final int scoreTmp = queryCursor.getInt(columnScoreOffset);
        // Any nonzero value counts as hidden.
        final boolean isHiddenTmp = queryCursor.getInt(columnIsHiddenOffset) != 0;
        final String relatedEmotionsTmp = queryCursor.isNull(columnRelatedEmotionsOffset) ? null : queryCursor.getString(columnRelatedEmotionsOffset);
        // The stored relatedEmotions text is passed to getEmotions even when it is null.
        final List relatedEmotionsTmp_1 = dao.typeConverters.getEmotions(relatedEmotionsTmp);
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
    final TriggerDao dao = triggerDao;
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnIdOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnNameOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
      final int columnScoreOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "score");
      final int columnIsHiddenOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "isHidden");
      final int columnRelatedEmotionsOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "relatedEmotions");
      final int columnOrderOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "order");
      TriggerEntity returnValue;
      // Only the first row is read. No rows gives null.
      if (queryCursor.moveToFirst()) {
        final String idTmp;
        if (queryCursor.isNull(columnIdOffset)) {
          idTmp = null;
        } else {
          idTmp = queryCursor.getString(columnIdOffset);
        }
        final String nameTmp;
        if (queryCursor.isNull(columnNameOffset)) {
          nameTmp = null;
        } else {
          nameTmp = queryCursor.getString(columnNameOffset);
        }
        final int scoreTmp = queryCursor.getInt(columnScoreOffset);
        final boolean isHiddenTmp = queryCursor.getInt(columnIsHiddenOffset) != 0;
        final String relatedEmotionsTmp;
        if (queryCursor.isNull(columnRelatedEmotionsOffset)) {
          relatedEmotionsTmp = null;
        } else {
          relatedEmotionsTmp = queryCursor.getString(columnRelatedEmotionsOffset);
        }
        // As in queryAll, a null relatedEmotions value is passed to getEmotions unchanged.
        final List relatedEmotionsTmp_1 = dao.typeConverters.getEmotions(relatedEmotionsTmp);
        final int orderTmp = queryCursor.getInt(columnOrderOffset);
        returnValue = new TriggerEntity(idTmp, nameTmp, scoreTmp, isHiddenTmp, relatedEmotionsTmp_1, orderTmp);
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

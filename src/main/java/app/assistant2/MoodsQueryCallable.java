package app.assistant2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.TriggerEntity;
import app.premium.j0_2;

/**
 * Reads trigger rows. Kind 0 returns all of them as a list; any other kind returns only the first
 * row, or null.
 */
@SuppressWarnings("unchecked")
public final class MoodsQueryCallable implements Callable {
  public final TriggerRepository repository;

  public final int kind;

  public final j0_2 query;

  public MoodsQueryCallable(final TriggerRepository _dao, final j0_2 statement,
      final int _kind) {
    kind = _kind;
    repository = _dao;
    query = statement;
  }

  private ArrayList<TriggerEntity> queryAll() {
    final j0_2 internalRoomSqlQuery = query;
    final TriggerRepository dao = repository;
    // The finally block below closes this cursor and calls x() on the query, even when mapping a
    // row throws.
    final Cursor queryCursor = w6.a.Z0(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnNameOffset = w6.a.w0(queryCursor, "id");
      final int columnTitleOffset = w6.a.w0(queryCursor, "name");
      final int columnMessageOffset = w6.a.w0(queryCursor, "score");
      final int columnCreatedOffset = w6.a.w0(queryCursor, "isHidden");
      final int columnUpdatedOffset = w6.a.w0(queryCursor, "relatedEmotions");
      // "order" is the column name used here.
      final int columnOrderOffset = w6.a.w0(queryCursor, "order");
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
      internalRoomSqlQuery.x();
    }
  }

  private Object queryFirst() {
    final j0_2 internalRoomSqlQuery = query;
    final TriggerRepository dao = repository;
    final Cursor queryCursor = w6.a.Z0(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnNameOffset = w6.a.w0(queryCursor, "id");
      final int columnTitleOffset = w6.a.w0(queryCursor, "name");
      final int columnMessageOffset = w6.a.w0(queryCursor, "score");
      final int columnCreatedOffset = w6.a.w0(queryCursor, "isHidden");
      final int columnUpdatedOffset = w6.a.w0(queryCursor, "relatedEmotions");
      final int columnOrderOffset = w6.a.w0(queryCursor, "order");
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
      internalRoomSqlQuery.x();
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

/*
 * Runs one favorites read for FavoritesDao. It executes the query it was given, maps each cursor
 * row to a quote or tip entity, and closes the cursor and releases the query before returning. The
 * kind chosen by the DAO decides both the entity type and whether a list or only the first row
 * comes back. Because release() runs on every path, the query is handed back after a single run.
 */
package app.assistant2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.QuoteFavoriteEntity;
import app.data.entity.TipFavoriteEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class FavoritesQueryCallable implements Callable {
  public final FavoritesDao favoritesDao;

  /**
   * 0 gives the first quote, 1 the tip list, 2 the first tip, and any other value the quote list;
   * see call().
   */
  public final int kind;

  public final RoomSQLiteQuery query;

  public FavoritesQueryCallable(final FavoritesDao _dao, final RoomSQLiteQuery statement,
      final int _kind) {
    kind = _kind;
    favoritesDao = _dao;
    query = statement;
  }

  // Kind 1 lists the favorite tips, every other kind the favorite quotes.
  public ArrayList queryList() {
    // Reached from call() only for kind 1 or kinds above 2, so the default branch here serves the
    // quote-list kind 3 that the DAO uses.
    switch (kind) {
      case 1: {
        return this.queryTips();
      }
      default: {
        return this.queryQuotes();
      }
    }
  }

  private ArrayList<TipFavoriteEntity> queryTips() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final FavoritesDao dao = favoritesDao;
    // The finally block below closes this cursor and calls release() on the query, even when reading a
    // row throws.
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
      // result, so a renamed column fails here instead of producing silent nulls.
      final int columnIdOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnTitleOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "title");
      final int columnMessageOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "message");
      final int columnCreatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "createdAt");
      // getCount() only presizes the list; rows are read with moveToNext until the cursor runs
      // out, and an empty result gives an empty list, never null.
      final ArrayList<TipFavoriteEntity> returnValue = new ArrayList<TipFavoriteEntity>(queryCursor.getCount());
      while (queryCursor.moveToNext()) {
        final String idTmp = queryCursor.isNull(columnIdOffset) ? null : queryCursor.getString(columnIdOffset);
        final String titleTmp = queryCursor.isNull(columnTitleOffset) ? null : queryCursor.getString(columnTitleOffset);
        // The message column fills the entity's message field.
        final String messageTmp = queryCursor.isNull(columnMessageOffset) ? null : queryCursor.getString(columnMessageOffset);
        // createdAt is read as a primitive long with no null check, unlike the text columns.
        final long createdAtTmp = queryCursor.getLong(columnCreatedOffset);
        // The constructor takes createdAt first, then id, title and message; the order matters
        // because three arguments are Strings and a swap would still compile.
        returnValue.add(new TipFavoriteEntity(createdAtTmp, idTmp, titleTmp, messageTmp));
      }
      return returnValue;
    } finally {
      queryCursor.close();
      internalRoomSqlQuery.release();
    }
  }

  private Object queryFirstTip() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final FavoritesDao dao = favoritesDao;
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnIdOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnTitleOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "title");
      final int columnMessageOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "message");
      final int columnCreatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "createdAt");
      TipFavoriteEntity returnValue;
      // moveToFirst is false on an empty result, which gives null; when several rows match, only
      // the first one is read.
      if (queryCursor.moveToFirst()) {
        final String idTmp;
        if (queryCursor.isNull(columnIdOffset)) {
          idTmp = null;
        } else {
          idTmp = queryCursor.getString(columnIdOffset);
        }
        final String titleTmp;
        if (queryCursor.isNull(columnTitleOffset)) {
          titleTmp = null;
        } else {
          titleTmp = queryCursor.getString(columnTitleOffset);
        }
        final String messageTmp;
        if (queryCursor.isNull(columnMessageOffset)) {
          messageTmp = null;
        } else {
          messageTmp = queryCursor.getString(columnMessageOffset);
        }
        final long createdAtTmp = queryCursor.getLong(columnCreatedOffset);
        returnValue = new TipFavoriteEntity(createdAtTmp, idTmp, titleTmp, messageTmp);
      } else {
        returnValue = null;
      }
      return returnValue;
    } finally {
      queryCursor.close();
      internalRoomSqlQuery.release();
    }
  }

  private ArrayList<QuoteFavoriteEntity> queryQuotes() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final FavoritesDao dao = favoritesDao;
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnIdOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnCreatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "createdAt");
      // Quotes carry only id and createdAt, so only two columns are resolved.
      final ArrayList<QuoteFavoriteEntity> returnValue = new ArrayList<QuoteFavoriteEntity>(queryCursor.getCount());
      while (queryCursor.moveToNext()) {
        final String idTmp = queryCursor.isNull(columnIdOffset) ? null : queryCursor.getString(columnIdOffset);
        final long createdAtTmp = queryCursor.getLong(columnCreatedOffset);
        // As with tips, createdAt comes before id in the constructor.
        returnValue.add(new QuoteFavoriteEntity(createdAtTmp, idTmp));
      }
      return returnValue;
    } finally {
      queryCursor.close();
      internalRoomSqlQuery.release();
    }
  }

  private Object queryFirstQuote() {
    final RoomSQLiteQuery internalRoomSqlQuery = query;
    final FavoritesDao dao = favoritesDao;
    final Cursor queryCursor = DBUtil.query(dao.database, internalRoomSqlQuery, false);
    try {
      final int columnIdOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
      final int columnCreatedOffset = CursorUtil.getColumnIndexOrThrow(queryCursor, "createdAt");
      QuoteFavoriteEntity returnValue;
      if (queryCursor.moveToFirst()) {
        final String idTmp;
        if (queryCursor.isNull(columnIdOffset)) {
          idTmp = null;
        } else {
          idTmp = queryCursor.getString(columnIdOffset);
        }
        final long createdAtTmp = queryCursor.getLong(columnCreatedOffset);
        returnValue = new QuoteFavoriteEntity(createdAtTmp, idTmp);
      } else {
        // No matching quote, for example for an unknown or null id, yields null rather than an
        // exception.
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
    // Kinds 1 and 3 both go through queryList, which splits them again: 1 to tips, and 3 or any
    // other unlisted kind to quotes.
    switch (kind) {
      case 0: {
        return this.queryFirstQuote();
      }
      case 1: {
        return this.queryList();
      }
      case 2: {
        return this.queryFirstTip();
      }
      default: {
        return this.queryList();
      }
    }
  }
}

/*
 * Supplies the SQL for Room's reusable shared statements: kind 0 empties the whole assistant_chat
 * table, and any other kind deletes the mood links of the chat id bound at index 1.
 */
package app.assistant2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatDeleteStatement extends SharedSQLiteStatement {
  public final int kind;

  @SuppressWarnings("unchecked")
  public ChatDeleteStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0: {
        final String _query = "DELETE FROM assistant_chat WHERE 1 = 1";
        return _query;
      }
      default: {
        final String _query = "DELETE FROM chat_usermoods WHERE chatId = ?";
        return _query;
      }
    }
  }
}

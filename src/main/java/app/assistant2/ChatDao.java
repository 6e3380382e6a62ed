/*
 * Persists and reads the assistant's chats, their messages and the links from a chat to user mood
 * ids through Room. Reads either return a Flow that Room re-runs whenever a listed table changes,
 * or run once as suspend calls with a cancellation signal. Each write goes through write(), which
 * wraps one adapter or statement call in a single transaction. The static converters turn the
 * step, sender and stage enums into text equal to each constant's name and back. Every adapter is
 * built with this DAO, the database and a kind number.
 */
package app.assistant2;

import app.data.entity.AssistantStep;
import app.data.entity.ChatStage;
import app.data.entity.MessageSender;
import converters.TypeConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.AssistantChatEntity;
import app.data.entity.AssistantChatMessageEntity;
import app.data.entity.AssistantChatMoodsCrossRef;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ChatDao implements ChatQueries {
  /**
   * Used only by saveChatMoods, which hands it the whole array of cross-ref links in one insert
   * call.
   */
  public final AssistantInsertAdapter insertChatMood;

  /**
   * Serves both deleteMessage and deleteMessages; it is built with kind 0, unlike the kind 1 and
   * kind 2 write adapters paired into the upserts below.
   */
  public final AssistantWriteAdapter deleteMessage;

  /**
   * Kind 1 of ChatDeleteStatement, whose single placeholder takes the chat id bound in
   * deleteChatMoods.
   */
  public final ChatDeleteStatement deleteChatMoods;

  /**
   * Room's upsert tries the insert adapter first and, when that insert fails on a uniqueness
   * conflict, runs the update adapter for the row instead, so insertChat and updateChat behave the
   * same.
   */
  public final EntityUpsertionAdapter<Object> upsertChat;

  /**
   * Messages upsert the same way; given an array, Room upserts each element in turn.
   */
  public final EntityUpsertionAdapter<Object> upsertMessage;

  public final RoomDatabase database;

  public final TypeConverters typeConverters = new TypeConverters();

  @SuppressWarnings("unchecked")
  public ChatDao(final RoomDatabase database) {
    this.database = database;
    this.insertChatMood = new AssistantInsertAdapter(this, database, 0);
    this.deleteMessage = new AssistantWriteAdapter(this, database, 0);
    new ChatDeleteStatement(database, 0);
    this.deleteChatMoods = new ChatDeleteStatement(database, 1);
    // Both upserts pair an insert adapter and a write adapter built with the same kind: 1 for the
    // chat, 2 for the messages.
    this.upsertChat = new EntityUpsertionAdapter<>(new AssistantInsertAdapter(this, database, 1), new AssistantWriteAdapter(this, database, 1));
    this.upsertMessage = new EntityUpsertionAdapter<>(new AssistantInsertAdapter(this, database, 2), new AssistantWriteAdapter(this, database, 2));
  }

  /**
   * Writes the enum as its exact constant name, for example AssistantStep.TipFeedback becomes
   * "TipFeedback"; stringToState reverses this, so renaming a constant breaks reading rows already
   * stored. The _this argument is not read.
   */
  public static String stateToString(final ChatDao _this,
      final AssistantStep _value) {
    final String _result;
    // A null step stays null; this check has to come first because a switch on a null enum
    // reference throws NullPointerException.
    if (_value == null) return null;
    switch (_value) {
      case Initial: {
        _result = "Initial";
        break;
      }
      case Started: {
        _result = "Started";
        break;
      }
      case MainOptionsMessages: {
        _result = "MainOptionsMessages";
        break;
      }
      case MainOptions: {
        _result = "MainOptions";
        break;
      }
      case TipRequested: {
        _result = "TipRequested";
        break;
      }
      case TipFeedback: {
        _result = "TipFeedback";
        break;
      }
      case TipPositiveFeedback: {
        _result = "TipPositiveFeedback";
        break;
      }
      case TipPositiveFeedbackOptions: {
        _result = "TipPositiveFeedbackOptions";
        break;
      }
      case TipPositiveFeedbackSoundsGood: {
        _result = "TipPositiveFeedbackSoundsGood";
        break;
      }
      case TipNegativeFeedback: {
        _result = "TipNegativeFeedback";
        break;
      }
      case TipNegativeFeedbackOptions: {
        _result = "TipNegativeFeedbackOptions";
        break;
      }
      case TipNegativeFeedbackLast: {
        _result = "TipNegativeFeedbackLast";
        break;
      }
      case TipNegativeFeedbackOther: {
        _result = "TipNegativeFeedbackOther";
        break;
      }
      case FeedbackOptions: {
        _result = "FeedbackOptions";
        break;
      }
      case TipLast: {
        _result = "TipLast";
        break;
      }
      case TipLastTypeform: {
        _result = "TipLastTypeform";
        break;
      }
      case QuoteRequested: {
        _result = "QuoteRequested";
        break;
      }
      case QuoteReceived: {
        _result = "QuoteReceived";
        break;
      }
      case QuoteLast: {
        _result = "QuoteLast";
        break;
      }
      case Dismiss: {
        _result = "Dismiss";
        break;
      }
      case Sumup: {
        _result = "Sumup";
        break;
      }
      case Reminder: {
        _result = "Reminder";
        break;
      }
      case Final: {
        _result = "Final";
        break;
      }
      // Reached only for a constant present in AssistantStep but absent from this switch; such a
      // value fails with an exception instead of being stored.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  /**
   * Matching is exact and case-sensitive: "Sumup" gives AssistantStep.Sumup, while "sumup" or any
   * text not listed reaches the default branch and throws IllegalArgumentException.
   */
  public static AssistantStep stringToState(final ChatDao _this,
      final String _value) {
    final AssistantStep _result;
    // Same null rule as stateToString; a switch on a null String would also throw
    // NullPointerException.
    if (_value == null) return null;
    switch (_value) {
      case "Initial": {
        _result = AssistantStep.Initial;
        break;
      }
      case "Started": {
        _result = AssistantStep.Started;
        break;
      }
      case "MainOptionsMessages": {
        _result = AssistantStep.MainOptionsMessages;
        break;
      }
      case "MainOptions": {
        _result = AssistantStep.MainOptions;
        break;
      }
      case "TipRequested": {
        _result = AssistantStep.TipRequested;
        break;
      }
      case "TipFeedback": {
        _result = AssistantStep.TipFeedback;
        break;
      }
      case "TipPositiveFeedback": {
        _result = AssistantStep.TipPositiveFeedback;
        break;
      }
      case "TipPositiveFeedbackOptions": {
        _result = AssistantStep.TipPositiveFeedbackOptions;
        break;
      }
      case "TipPositiveFeedbackSoundsGood": {
        _result = AssistantStep.TipPositiveFeedbackSoundsGood;
        break;
      }
      case "TipNegativeFeedback": {
        _result = AssistantStep.TipNegativeFeedback;
        break;
      }
      case "TipNegativeFeedbackOptions": {
        _result = AssistantStep.TipNegativeFeedbackOptions;
        break;
      }
      case "TipNegativeFeedbackLast": {
        _result = AssistantStep.TipNegativeFeedbackLast;
        break;
      }
      case "TipNegativeFeedbackOther": {
        _result = AssistantStep.TipNegativeFeedbackOther;
        break;
      }
      case "FeedbackOptions": {
        _result = AssistantStep.FeedbackOptions;
        break;
      }
      case "TipLast": {
        _result = AssistantStep.TipLast;
        break;
      }
      case "TipLastTypeform": {
        _result = AssistantStep.TipLastTypeform;
        break;
      }
      case "QuoteRequested": {
        _result = AssistantStep.QuoteRequested;
        break;
      }
      case "QuoteReceived": {
        _result = AssistantStep.QuoteReceived;
        break;
      }
      case "QuoteLast": {
        _result = AssistantStep.QuoteLast;
        break;
      }
      case "Dismiss": {
        _result = AssistantStep.Dismiss;
        break;
      }
      case "Sumup": {
        _result = AssistantStep.Sumup;
        break;
      }
      case "Reminder": {
        _result = AssistantStep.Reminder;
        break;
      }
      case "Final": {
        _result = AssistantStep.Final;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  /**
   * Sender text overlaps stage text: MessageSender.Tip and ChatStage.Tip both become "Tip", so
   * only the column a value sits in decides which enum it is read back as.
   */
  public static String senderToString(final ChatDao _this,
      final MessageSender _value) {
    final String _result;
    if (_value == null) return null;
    switch (_value) {
      case Bot: {
        _result = "Bot";
        break;
      }
      case User: {
        _result = "User";
        break;
      }
      case Loader: {
        _result = "Loader";
        break;
      }
      case Tip: {
        _result = "Tip";
        break;
      }
      case Quote: {
        _result = "Quote";
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  /**
   * The three stages map to "None", "Tip" and "Quote"; stringToType below is the exact inverse for
   * these three strings.
   */
  public static String typeToString(final ChatDao _this, final ChatStage _value) {
    final String _result;
    if (_value == null) return null;
    switch (_value) {
      case None: {
        _result = "None";
        break;
      }
      case Tip: {
        _result = "Tip";
        break;
      }
      case Quote: {
        _result = "Quote";
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  public static ChatStage stringToType(final ChatDao _this, final String _value) {
    final ChatStage _result;
    if (_value == null) return null;
    switch (_value) {
      case "None": {
        _result = ChatStage.None;
        break;
      }
      case "Tip": {
        _result = ChatStage.Tip;
        break;
      }
      case "Quote": {
        _result = ChatStage.Quote;
        break;
      }
      // Any other stored text throws IllegalArgumentException, so a single unknown stage value
      // makes the whole read fail.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Flow<AssistantChatEntity> getChat(final String id) {
    // The query has one placeholder. The flow re-emits whenever assistant_chat changes, even when
    // the change touches a row with another id, and query task kind 2 receives this statement for
    // every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assistant_chat WHERE id = ?", 1);
    _statement.bindString(1, id);
    return (Flow) CoroutinesRoom.createFlow(database, false, new String[] {"assistant_chat"}, new AssistantQueryTask(this, _statement, 2));
  }

  @Override
  @SuppressWarnings("unchecked")
  public Flow<List<AssistantChatMessageEntity>> observeMessages(final String chatId) {
    // Ordering by rowid returns messages in SQLite row order rather than by any timestamp column;
    // an upsert that updates an existing message keeps that row and so its place.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assistant_chat_message WHERE chat = ? ORDER BY rowid", 1);
    _statement.bindString(1, chatId);
    // Only assistant_chat_message is watched, so a change to the chat row alone does not re-run
    // this query.
    return (Flow) CoroutinesRoom.createFlow(database, false, new String[] {"assistant_chat_message"}, new AssistantQueryTask(this, _statement, 1));
  }

  @Override
  public Object findChatByMidnight(final String date, final Continuation<? super AssistantChatEntity> $completion) {
    // createdAt is in milliseconds. Dividing by 1000 gives Unix seconds (integer division, so 1999
    // ms becomes 1 s), 'localtime' shifts that to the device's zone, and date() yields YYYY-MM-DD
    // text to compare with the bound string. Among the chats on that local day, the one with the
    // earliest createdAt is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM assistant_chat WHERE date(createdAt / 1000, 'unixepoch', 'localtime') = ? ORDER BY createdAt LIMIT 1", 1);
    _statement.bindString(1, date);
    // Runs once, outside a transaction; the cancellation signal lets a cancelled coroutine stop
    // the running query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new AssistantQueryTask(this, _statement, 0), (Continuation) $completion);
  }

  @Override
  public Object findUserMoodsForChat(final String chatId, final Continuation<? super List<String>> $completion) {
    // Reads only the mood id column of the link table, giving one entry per linked mood.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT userMoodId FROM chat_usermoods WHERE chatId = ?", 1);
    _statement.bindString(1, chatId);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new AssistantQueryTask(this, _statement, 3), (Continuation) $completion);
  }

  @Override
  public Object insertChat(final AssistantChatEntity chat, final Continuation<? super Unit> $completion) {
    // Identical to updateChat: both upsert, so inserting an existing chat updates it and updating
    // a missing chat inserts it.
    return write(() -> upsertChat.upsert(chat), $completion);
  }

  @Override
  public Object updateChat(final AssistantChatEntity chat, final Continuation<? super Unit> $completion) {
    return write(() -> upsertChat.upsert(chat), $completion);
  }

  @Override
  public Object insertMessage(final AssistantChatMessageEntity message, final Continuation<? super Unit> $completion) {
    return write(() -> upsertMessage.upsert(message), $completion);
  }

  @Override
  public Object insertMessages(final AssistantChatMessageEntity[] messages, final Continuation<? super Unit> $completion) {
    // The cast selects the array overload, so every message is upserted instead of the array being
    // handled as one entity.
    return write(() -> upsertMessage.upsert((Object[]) messages), $completion);
  }

  @Override
  public Object deleteMessage(final AssistantChatMessageEntity message, final Continuation<? super Unit> $completion) {
    return write(() -> deleteMessage.handle(message), $completion);
  }

  @Override
  public Object deleteMessages(final AssistantChatMessageEntity[] messages, final Continuation<? super Unit> $completion) {
    // All messages are deleted inside the one transaction opened by write(); if any deletion
    // throws, none of them is kept.
    return write(() -> deleteMessage.handleMultiple((Object[]) messages), $completion);
  }

  @Override
  public Object saveChatMoods(final AssistantChatMoodsCrossRef[] links, final Continuation<? super Unit> $completion) {
    // All links are inserted in one transaction, so a failing insert rolls back the links before
    // it as well.
    return write(() -> insertChatMood.insert((Object[]) links), $completion);
  }

  @Override
  public Object deleteChatMoods(final String chatId, final Continuation<? super Unit> $completion) {
    return write(() -> {
      // The shared statement is compiled once and reused. release() in the finally block hands it
      // back even when the delete throws, so later calls can acquire it again.
      final SupportSQLiteStatement _stmt = deleteChatMoods.acquire();
      _stmt.bindString(1, chatId);
      try {
        // The count of deleted rows is ignored; a chat with no links deletes nothing and still
        // completes normally.
        _stmt.executeUpdateDelete();
      } finally {
        deleteChatMoods.release(_stmt);
      }
    }, $completion);
  }

  /** Runs one write in a transaction on Room's transaction dispatcher. */
  private Object write(final Runnable body, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
      database.beginTransaction();
      try {
        body.run();
        // Reached only when body returns normally. If body throws, endTransaction rolls back every
        // change it made and the exception reaches the caller's coroutine.
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // Runs on both paths, so a failed write never leaves the transaction open.
        database.endTransaction();
      }
    }, $completion);
  }
}

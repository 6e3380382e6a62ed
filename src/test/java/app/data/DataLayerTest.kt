/*
 * Exercises the repositories, DAOs and alarm receivers through the app's own singletons under
 * Robolectric. checkIn builds an unsaved UserMood from catalog data at 10:00 local time on a given
 * day. The repository tests save such check-ins and read them back by id, by day and by range. The
 * chat test writes rows through the DAO and looks them up by a local day string. The last two
 * tests call the broadcast receivers directly and inspect the shadow notification and alarm
 * managers.
 */
package app.data

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.FavoritesRepository
import app.assistant.MoodRepository
import app.assistant.ReminderScheduler
import app.assistant.TipsRepository
import app.assistant.TriggerLoader
import app.assistant.TriggerRepository
import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.ChatStage
import app.data.entity.MessageSender
import app.data.entity.TipFavoriteEntity
import app.di.AppContainer
import app.models.TipFavorite
import app.models.UserMood
import app.ui.lazy.DateRange
import com.telnozo.seltaria.core.receivers.AlarmBootReceiver
import com.telnozo.seltaria.core.receivers.AlarmReceiver
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The data layer as the app starts it (SeltariaApp and the startup initializers). */
@RunWith(AndroidJUnit4::class)
class DataLayerTest {

    /**
     * Builds the check-in without saving it. findMood is asserted non-null, so an unknown moodId
     * throws. One instant, 10:00 in the system zone on date, fills the tracked, created and
     * updated times.
     */
    private suspend fun checkIn(date: LocalDate, moodId: String = "good"): UserMood {
        val time = date.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant()
        return UserMood(
            mood = MoodRepository.findMood(moodId)!!,
            emotions = TriggerRepository.pickEmotions(moodId, false, 2),
            triggers = TriggerLoader(false).load().take(1),
            trackedAt = time,
            createdAt = time,
            updateAt = time,
            notes = "A long walk",
        )
    }

    @Test fun savedCheckInIsReadBack() = runBlocking {
        // saveMood returns the stored check-in with its id. Equality with findMoodById then checks
        // that every field comes back, the two emotions included.
        val saved = MoodRepository.saveMood(checkIn(LocalDate.now()), false)
        assertEquals(saved, MoodRepository.findMoodById(saved.id))
        assertTrue(MoodRepository.getMoodsOnDate(LocalDate.now()).any { it.id == saved.id })
        assertEquals(2, saved.emotions.size)
    }

    @Test fun rangeHoldsOnlyItsDays() = runBlocking {
        // plusDays(6) is the last day of the range built below, and plusDays(7) is the day after
        // it, just outside the range.
        val monday = LocalDate.of(2001, 1, 1)
        val inWeek = MoodRepository.saveMood(checkIn(monday.plusDays(6), "bad"), false)
        val nextWeek = MoodRepository.saveMood(checkIn(monday.plusDays(7)), false)
        val week = DateRange(monday, monday.plusDays(6))
        // The expected list holds one id, so only the in-range check-in may come back for these
        // days.
        assertEquals(listOf(inWeek.id), MoodRepository.getMoodsInRange(week).map { it.id })
        // This is true because of the check-in saved on the day after the range. The
        // hasMoodsBefore check below is true because of the in-range one, which falls before the
        // next day's local date.
        assertTrue(MoodRepository.hasMoodsAfter(monday.plusDays(6)))
        // The week before the range holds neither saved check-in.
        assertFalse(MoodRepository.hasMoodsInRange(DateRange(monday.minusDays(7), monday.minusDays(1))))
        assertTrue(MoodRepository.hasMoodsBefore(nextWeek.trackedAt.atZone(ZoneId.systemDefault()).toLocalDate()))
    }

    @Test fun favouriteTipSavesAndDeletes() = runBlocking {
        val message = "Breathe in for four counts."
        // Inserted through the DAO with the message as its id, using the DAO call written infix.
        // The row is then read through the repository, which returns it as a TipFavorite.
        AppContainer.component.favoritesDao() insertTipFavorite TipFavoriteEntity(message, "Breathe", message, 1L)
        val favourite = FavoritesRepository.getFavorites().single { it.id == message }
        assertEquals("Breathe", (favourite as TipFavorite).tip.title)
        FavoritesRepository.removeFavorite(favourite)
        assertTrue(FavoritesRepository.getFavorites().none { it.id == message })
    }

    @Test fun tipsDoNotRepeatUntilAllWereShown() = runBlocking {
        // count is the number of tips for this mood pair. Drawing count times must give count
        // distinct ids; for example, 5 tips and 5 draws must yield 5 ids, so any repeat fails the
        // set size.
        val count = TipsRepository.loadTipsForMood("bad", "sad").size
        // !! fails the test if a draw returns null before count draws.
        val shown = List(count) { TipsRepository.getRandomTip("bad", "sad")!!.id }
        assertEquals(count, shown.toSet().size)
    }

    @Test fun ownTriggerIsStoredAndHidden() = runBlocking {
        val trigger = TriggerRepository.addTrigger("Long walks")
        assertTrue(TriggerRepository.loadTriggers(false).any { it.id == "long\nwalks" })
        // Saving a copy with isHidden true must drop it from loadTriggers(false) while
        // loadTriggers(true) still returns it.
        TriggerRepository.saveTrigger(trigger.copy(isHidden = true))
        assertTrue(TriggerRepository.loadTriggers(false).none { it.id == trigger.id })
        assertTrue(TriggerRepository.loadTriggers(true).any { it.id == trigger.id })
    }

    @Test fun chatIsFoundByItsLocalDay() = runBlocking {
        val dao = AppContainer.database().chatDao()
        // The instant is late in the local day, so in zones behind UTC its UTC date is the next
        // day. The lookup below must still find the chat by its local date.
        val lateEvening = LocalDate.of(2001, 2, 3).atTime(23, 30).atZone(ZoneId.systemDefault()).toInstant()
        val chat = AssistantChatEntity("chat-2001-02-03", AssistantStep.Initial, ChatStage.None, lateEvening)
        dao.insertChat(chat)
        dao.insertMessages(
            AssistantChatMessageEntity(message = "Hi", type = MessageSender.Bot, chat = chat.id),
            AssistantChatMessageEntity(message = "A tip", type = MessageSender.Tip, chat = chat.id),
        )
        assertEquals(chat, dao.findChatByMidnight("2001-02-03"))
        assertEquals(null, dao.findChatByMidnight("2001-02-04"))
        // observeMessages is a flow; first() takes its current list, which must keep the insertion
        // order.
        assertEquals(listOf("Hi", "A tip"), dao.observeMessages(chat.id).first().map { it.message })
    }

    @Test fun alarmWhileInBackgroundPostsAReminder() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // POST_NOTIFICATIONS is a runtime permission on newer Android versions, and granting it on
        // the shadow app lets the receiver post.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The app's process in the background, as when the alarm fires with the app closed.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply {
                // The entry gets the app's own uid and pid, so it describes this process.
                uid = app.applicationInfo.uid
                // IMPORTANCE_CACHED places the process in the background.
                importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            }
        ))
        // The receiver is called directly with a plain intent, without scheduling any alarm first.
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("How are you feeling?", posted.single().extras.getString(Notification.EXTRA_TITLE))
        // The test also expects the scheduler's titleAndContentMode to be 1 after the reminder.
        assertEquals(1, ReminderScheduler.titleAndContentMode)
    }

    @Test fun bootSetsTheReminderAlarmsAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The boot broadcast goes straight to the receiver; no real boot happens.
        AlarmBootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // scheduledAlarms lists every alarm set on the shadow AlarmManager.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Only the 9:00 default is on: one alarm a day until the cap of 20.
        assertEquals(20, alarms.size)
        // single fails unless exactly one reminder is active.
        assertTrue(ReminderScheduler.reminders.single { it.active }.hour == 9)
    }
}

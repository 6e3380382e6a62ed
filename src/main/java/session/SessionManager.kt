package session

import android.os.SystemClock
import com.google.android.gms.internal.measurement.e1_2
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sessionstate.SessionState
import settings.SessionSettings

class SessionManager(
    val store: TimeProvider,
    val coroutineContext: CoroutineContext,
    val config: SessionConfig,
    val clock: SessionSettings,
    val sessionState: SessionState,
) {

    /**
     * Set once at construction from the monotonic elapsed clock, in milliseconds.
     */
    var lastEventTimestamp: Duration = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)

    /**
     * Init blocks and property initialisers run in declaration order, so this runs before
     * eventScheduler exists. startNewSession must not touch eventScheduler.
     */
    init {
        startNewSession()
    }

    // Created after the first session has been started.
    val eventScheduler = e1_2(2, this)

    fun startNewSession() {
        // Pre-increment: index and sessionState.sessionIndex hold the same value below.
        val index = ++sessionState.sessionIndex
        // The first session keeps the first session id, later ones get a new id.
        val newSessionId = if (index == 0) sessionState.firstSessionId else sessionState.generateSessionId()
        // Wall-clock milliseconds times 1000 gives microseconds, e.g. 1,500 ms becomes 1,500,000.
        val localSession = SessionDetails(
            newSessionId,
            sessionState.sessionIndex,
            sessionState.firstSessionId,
            System.currentTimeMillis() * 1000,
        )
        // The current session is stored before the upload starts, so readers see it at once.
        sessionState.currentSession = localSession
        // A fresh scope on each call. The upload runs asynchronously and this method does not wait
        // for it.
        CoroutineScope(coroutineContext).launch {
            SessionStartCoroutine(this@SessionManager, localSession).invoke(this)
        }
    }

}

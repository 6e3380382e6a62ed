package session

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the details of a newly started session to [SessionUploader.uploadSession].
 */
class SessionStartCoroutine(
    private val sessionManager: SessionManager,
    private val sessionInfo: SessionDetails,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sessionManager.config.apply {
            // listener is resolved on sessionManager.config, the apply receiver, so the upload
            // uses that config's listener.
            SessionUploader.uploadSession(listener, sessionInfo)
        }
    }
}

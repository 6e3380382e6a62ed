package session

/**
 * Only firebaseInstallationId is a var, so it can be set after construction.
 */
data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    var firebaseInstallationId: String = "",
)

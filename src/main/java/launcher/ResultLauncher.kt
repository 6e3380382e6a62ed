package launcher

/** The launcher of the notification permission request. */
typealias ResultLauncher = androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>

package shared

/** The receiver of the session's code mappings (see app.session.SessionForms). */
object SessionCodes

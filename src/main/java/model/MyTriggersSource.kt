package model

/** A user trigger as the own-triggers row hands it on. */
typealias MyTriggersSource = app.models.Trigger

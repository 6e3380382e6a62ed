package models

/** A favourite's row entry, under the name compiled-form code casts to. */
typealias Entry = app.models.Favorite

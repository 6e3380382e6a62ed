package models

/** The user's gender, under the name compiled-form code imports. */
typealias Gender = app.models.Gender

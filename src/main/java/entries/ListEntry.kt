package entries

/** An entry of the favourites list. */
typealias ListEntry = app.models.Favorite

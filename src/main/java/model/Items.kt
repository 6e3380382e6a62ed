package model

// The items the pickers' filters match a query against: triggers by their title, emotions by
// their category (the emotion's own name).
typealias TitledItem = app.models.Trigger
typealias CategoryItem = app.models.Emotion

// What the cards show: a trigger or an emotion, and the state they belong to.
typealias ModelState = Any
typealias ModelItem = app.models.Trigger
typealias ModelEntry = app.models.Emotion

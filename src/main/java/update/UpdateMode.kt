package update

/** How an update is offered, under the name MainActivity uses. */
typealias UpdateMode = app.update.UpdateType

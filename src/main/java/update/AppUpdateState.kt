package update

/** The update card state under the name MainActivity uses. */
typealias AppUpdateState = app.update.ProfileState

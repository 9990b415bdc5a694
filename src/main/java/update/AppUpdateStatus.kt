package update

/** The update status under the name MainActivity uses. */
typealias AppUpdateStatus = app.update.DownloadStatus

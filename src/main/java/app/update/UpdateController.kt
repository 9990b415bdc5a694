package app.update

/** The direct-download updater under the name AppUpdateViewModel and UpdatePollingTask use. */
typealias UpdateController = UpdateManager

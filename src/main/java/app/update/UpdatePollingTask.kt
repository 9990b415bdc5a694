/*
 * Runs a background job for an UpdateController in one of two modes chosen by onShow. With onShow
 * set, it waits a second, then calls startDownload every second while the state is pending or
 * downloading and auto-download stays on. Otherwise it refreshes update info, pushes an AVAILABLE
 * state through the listener, then dismisses it. Failures other than cancellation go to
 * postFailure.
 */
package app.update

import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class UpdatePollingTask(private val self: UpdateController, private val onShow: Boolean) {

    suspend fun run() {
        if (onShow) {
            if (!self.autoDownload) return
            delay(1000)
            try {
                var info = self.updateInfo ?: return
                self.startDownload(info)

                // Keep polling while the download is pending or running
                while (self.currentState().status in setOf(DownloadStatus.PENDING, DownloadStatus.DOWNLOADING) && self.autoDownload) {
                    delay(1000)
                    info = self.updateInfo ?: return
                    self.startDownload(info)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                self.postFailure(true)
            }
        } else {
            try {
                self.refreshUpdateInfo()
                self.listener(self.currentState().copy(status = DownloadStatus.AVAILABLE, progress = null, show = true))
                self.dismissUpdate()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                self.postFailure(true)
            } finally {
                // Always cleared, so runUpdateFlow can launch another install.
                self.started = false
            }
        }
    }
}

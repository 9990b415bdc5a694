/*
 * Immutable value class for the update card, with equality written by hand. equals, hashCode and
 * toString all cover the same eleven fields, so a new field must be added to each. copy builds a
 * fresh instance and routes visibility through its isVisible parameter.
 */
package app.update

/**
 * What the update card shows: where the update stands, the offered release and whether the card
 * is visible. Not the profile screen state (that is app.pickup.ProfileState).
 *
 * [show] is the card's visibility; [isVisible] reads the same value and, in [copy], sets it.
 * [mode] is [updateType] under the name the activity uses.
 */
class ProfileState(
    @JvmField val status: DownloadStatus = DownloadStatus.IDLE,
    @JvmField val progress: Int? = null,
    @JvmField val show: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val version: Int = 0,
    @JvmField val updateType: UpdateType? = null,
    @JvmField val versionName: String = "",
    @JvmField val notes: String = "",
    @JvmField val sizeBytes: Long = 0L,
    @JvmField val forced: Boolean = false,
    @JvmField val openDialog: Boolean = false,
) {
    val isVisible: Boolean get() = show

    val mode: UpdateType? get() = updateType

    /**
     * isVisible defaults to the show argument, so copy(show = true) and copy(isVisible = true)
     * both make the card visible. When both are passed, isVisible wins: copy(show = true,
     * isVisible = false) is hidden.
     */
    fun copy(
        status: DownloadStatus = this.status,
        progress: Int? = this.progress,
        show: Boolean = this.show,
        message: String? = this.message,
        version: Int = this.version,
        updateType: UpdateType? = this.updateType,
        versionName: String = this.versionName,
        notes: String = this.notes,
        sizeBytes: Long = this.sizeBytes,
        forced: Boolean = this.forced,
        openDialog: Boolean = this.openDialog,
        isVisible: Boolean = show,
    ): ProfileState = ProfileState(status, progress, isVisible, message, version, updateType, versionName, notes, sizeBytes, forced, openDialog)

    /**
     * Nullable fields compare with ==, so null equals only null.
     */
    override fun equals(other: Any?): Boolean = other is ProfileState &&
        status == other.status && progress == other.progress && show == other.show && message == other.message &&
        version == other.version && updateType == other.updateType && versionName == other.versionName &&
        notes == other.notes && sizeBytes == other.sizeBytes && forced == other.forced && openDialog == other.openDialog

    /**
     * Hashes a list of the same fields equals compares, so equal states always hash alike.
     */
    override fun hashCode(): Int =
        listOf(status, progress, show, message, version, updateType, versionName, notes, sizeBytes, forced, openDialog).hashCode()

    override fun toString(): String =
        "ProfileState(status=$status, progress=$progress, show=$show, message=$message, version=$version, " +
            "updateType=$updateType, versionName=$versionName, notes=$notes, sizeBytes=$sizeBytes, forced=$forced, " +
            "openDialog=$openDialog)"
}

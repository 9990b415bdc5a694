/*
 * Value type that pairs a content URI with a descendant-trigger flag and compares and hashes on
 * both fields.
 */
package androidx.work

import android.net.Uri

class ContentUriTrigger(val uri: Uri, val triggerForDescendants: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // The usual multiply-by-31 combination means equal triggers always produce equal hashes.
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}

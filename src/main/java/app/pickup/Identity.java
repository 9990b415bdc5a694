/*
 * Empty abstract base for MessageError, UploadIdle, UploadingState and UploadedState.
 */
package app.pickup;

public abstract class Identity {
}

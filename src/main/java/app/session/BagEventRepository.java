package app.session;

/**
 * The bag event repository as injected; BagSyncRepository is its one implementation, and callers
 * cast back to it.
 */
public interface BagEventRepository {
}

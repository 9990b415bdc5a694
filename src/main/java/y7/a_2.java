package y7;

/**
 * Stands for an unidentified library base class of app.session.SyncMarker (its only subclass,
 * which uses none of its members); only its name is kept.
 */
public abstract class a_2 {
}

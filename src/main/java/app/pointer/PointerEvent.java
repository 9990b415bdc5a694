package app.pointer;

/** Residue event type of app.codec.PointerListener (unidentified library type); no members are read. */
public final class PointerEvent {
}

package app.codec;

/** The source-type value ConfigKey reads from a ComponentBuilder (an ML Kit options key); only named as a type. */
public final class SourceType {
}

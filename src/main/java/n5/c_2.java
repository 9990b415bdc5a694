/*
 * Two version lookups per context and module name; c also takes a force-staging flag.
 */
package n5;

/**
 * R8 residue of play-services DynamiteModule.VersionPolicy.IVersions (local and remote versions).
 */
public interface c_2 {
    int b(android.content.Context context, String moduleName);

    int c(android.content.Context context, String moduleName, boolean forceStaging);
}

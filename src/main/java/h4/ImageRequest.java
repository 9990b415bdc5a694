/*
 * Mutable holder of an image request's context, memory cache policy, transformation list and
 * parameters; the nested classes carry the cache read flag and the parameter map.
 */
package h4;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * R8 residue of Coil ImageRequest as the copy reads it.
 */
public class ImageRequest {
    public Context context;
    public CachePolicy memoryCachePolicy;
    public List transformations;
    public Parameters parameters;

    /** Coil CachePolicy (readEnabled). */
    public static class CachePolicy {
        public boolean readEnabled;
    }

    /** Coil Parameters (its map). */
    public static class Parameters {
        public Map<String, Object> map;
    }
}

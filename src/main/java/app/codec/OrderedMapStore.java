package app.codec;

import java.util.LinkedHashMap;

/** Residue backing store of EmptyOrderedMap (unidentified library map): an insertion-ordered map. */
public final class OrderedMapStore extends LinkedHashMap {
}

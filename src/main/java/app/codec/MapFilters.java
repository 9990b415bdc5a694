/*
 * Collects, in the map's insertion order, the keys whose NavArgument is non-null, not nullable and
 * has no default value, and for which the predicate returns true.
 */
package app.codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavArgument;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapFilters {

        public static final ArrayList filterKeysByPredicate(LinkedHashMap map, Function1 predicate) {
            // Throws at once when map is null, before any filtering.
            Intrinsics.checkNotNullParameter(map, "<this>");

            // Keeps entries whose EntryState is present and has neither flag set
            LinkedHashMap filteredEntries = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                NavArgument state = (NavArgument) entry.getValue();
                if (state != null && !state.isNullable() && !state.isDefaultValuePresent()) {
                    filteredEntries.put(entry.getKey(), entry.getValue());
                }
            }

            // Filters keys based on the predicate
            ArrayList keys = new ArrayList<>();
            for (Object key : filteredEntries.keySet()) {
                // Each key is cast to String and the predicate's result is unboxed, so a
                // non-String key or a null result throws.
                if ((Boolean) predicate.invoke((String) key)) {
                    keys.add(key);
                }
            }
            return keys;
        }
}

/*
 * Collects cursor rows into the map. apply groups rows by the long in column 0 and adds an f_2
 * built from columns 1 and 2 to that id's set. It returns null, so results are read from the map.
 */
package app.release;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import u4.e_2;
import u4.f_2;
import u4.g_2;

public final class CursorSetMapper implements e_2 {
    public final HashMap map;

    public CursorSetMapper(HashMap map) {
        this.map = map;
    }

    public CursorSetMapper(Set set) {
        this.map = new HashMap();
        for (SourceHolder sourceHolder : (Set<SourceHolder>) set) {
            sourceHolder.getClass();
            // Every holder is stored under the same ReleaseManifestParser key, so only the last
            // source iterated remains, and the set's iteration order decides which one that is.
            this.map.put(ReleaseManifestParser.class, sourceHolder.source);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.Encoding marker = g_2.T;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Long key = Long.valueOf(j);
            HashMap map = this.map;
            Set set = (Set) map.get(key);
            // A set is created on the first row for an id and reused for every later row with that
            // id.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(j), set);
            }
            set.add(new f_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

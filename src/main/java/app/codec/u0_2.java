package app.codec;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Stands for {@link androidx.room.Room}.
 */
public final class u0_2 {
    private u0_2() {
    }

    /** databaseBuilder(context, klass, name). */
    public static RoomDatabase.Builder a(Context context, Class klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}

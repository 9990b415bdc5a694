/*
 * Serves two roles. As an OnFailureListener it logs preload errors through MobileVisionBase's
 * logger when error logging is enabled. As a Firebase ComponentFactory it builds a fresh
 * ModelPreloader from the container's set of CompressedListWriter components.
 */
package vision.detector;

import android.util.Log;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloader implements OnFailureListener, ComponentFactory {
    public static final ModelPreloader preloadListener = new ModelPreloader();
    public static final ModelPreloader loaderCallback = new ModelPreloader();

    @Override
    public void onFailure(Exception e) {
        m_2 logger = MobileVisionBase.logger;
        // Level 6 is Log.ERROR.
        if (Log.isLoggable((String) logger.Q, 6)) {
            logger.M("Error preloading model resource");
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        Set set = container.setOf(CompressedListWriter.class);
        ModelPreloader preloader = new ModelPreloader();
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();

        // Only an empty set yields the new preloader; any element makes create throw.
        if (iterator.hasNext()) {
            throw androidx.work.a_2.j(iterator);
        }
        return preloader;
    }
}

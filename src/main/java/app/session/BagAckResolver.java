/*
 * Matches server acks to the pending bag events they answer and sorts each match into a success id
 * or a terminal failure. Pending entities are indexed by the string form of their id, and each ack
 * is looked up by its client event id. Both result lists are de-duplicated before being wrapped in
 * a BagAckResolution. Acks that are neither successful nor terminal produce nothing, so their
 * entities appear in neither list.
 */
package app.session;

import com.gallatro.mobile.database.entity.BagEventEntity;
import com.gallatro.mobile.network.model.SyncResponse;

import app.veltanex.TerminalBagFailure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BagAckResolver {
   /**
    * Ninety days in milliseconds (7,776,000,000), set in the static initialiser.
    */
   public static final long RETENTION_MILLIS;

   public static final BagAckResolution resolve(List pendingEntities, List acks) {
      Intrinsics.checkNotNullParameter(pendingEntities, "pendingEntities");
      Intrinsics.checkNotNullParameter(acks, "acks");
      // If either list is empty nothing can match, so both result lists come back empty.
      if (!pendingEntities.isEmpty() && !acks.isEmpty()) {
         // Sizes the map for the entity count and never asks for fewer than 16 buckets; a handful
         // of entities falls below 16, so 16 is used.
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pendingEntities, 10));
         Map entryByClientId = new LinkedHashMap(capacity < 16 ? 16 : capacity);
         Iterator iterator = pendingEntities.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            String clientId = ((BagEventEntity)element).getId().toString();
            // If two entities share an id string, the later one replaces the earlier in the map.
            entryByClientId.put(clientId, element);
         }

         List successIds = new ArrayList();
         List permanentFailures = new ArrayList();
         iterator = acks.iterator();

         while(iterator.hasNext()) {
            SyncResponse.Ack ack = (SyncResponse.Ack)iterator.next();
            String clientEventId = ack.getClientEventId();
            // Acks without a client event id, or whose id matches no pending entity, are skipped.
            if (clientEventId != null) {
               BagEventEntity entry = (BagEventEntity)entryByClientId.get(clientEventId);
               if (entry != null) {
                  // Only the exact status SUCCESS counts, and the entity's own UUID is recorded
                  // rather than the ack's string.
                  if (Intrinsics.areEqual(ack.getStatus(), "SUCCESS")) {
                     successIds.add(entry.getId());
                  } else if (ack.getPermanent() || !ack.getRetryable()) {
                     String errorCode = ack.getErrorCode();
                     // A missing error code becomes SYNC_REJECTED.
                     if (errorCode == null) {
                        errorCode = "SYNC_REJECTED";
                     }

                     permanentFailures.add(new TerminalBagFailure(entry.getId(), errorCode, ack.getMessage()));
                  }
               }
            }
         }

         // Keeps the first occurrence of each id in its original order. One entity can still sit
         // in both lists if it received both a success ack and a terminal ack.
         List distinctSuccessIds = CollectionsKt.distinct(successIds);
         // Keeps only the first failure reported for each entity
         HashSet seenIds = new HashSet();
         List distinctFailures = new ArrayList();
         Iterator failureIterator = permanentFailures.iterator();

         while(failureIterator.hasNext()) {
            Object failure = failureIterator.next();
            if (seenIds.add(((TerminalBagFailure)failure).id)) {
               distinctFailures.add(failure);
            }
         }

         return new BagAckResolution(distinctSuccessIds, distinctFailures);
      } else {
         return new BagAckResolution(EmptyList.INSTANCE, EmptyList.INSTANCE);
      }
   }

   static {
      RETENTION_MILLIS = TimeUnit.DAYS.toMillis(90L);
   }
}

/*
 * Checks BagAckResolver.resolve, which matches each server ack to a given BagEventEntity by the
 * ack's client id and sorts the matches into successIds and permanentFailures. event builds a
 * PENDING row whose random id and QR code are the only parts that vary. ack copies that row's QR
 * code and id into the ack and sets the message to "message " plus the status, so the expected
 * failures can be written out in full.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.veltanex.TerminalBagFailure;

import com.gallatro.mobile.database.entity.BagEventEntity;
import com.gallatro.mobile.network.model.SyncResponse;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

/** The rules by which BagAckResolver turns the server's acks into synced ids and terminal failures. */
public class BagAckResolverTest {
  private static BagEventEntity event(String qrCode) {
    return new BagEventEntity(UUID.randomUUID(), qrCode, "HCF_COLLECTION", 1L, 0.0, 0.0, null, 1.0, null, null, false,
        null, null, "PENDING", null, null, 0, null);
  }

  private static SyncResponse.Ack ack(BagEventEntity event, String status, String errorCode, boolean retryable, boolean permanent) {
    return new SyncResponse.Ack(event.getQrCode(), status, "message " + status, event.getId().toString(), errorCode, retryable, permanent);
  }

  @Test
  public void onlyTheExactSuccessStatusMarksAnEventSynced() {
    BagEventEntity ok = event("A");
    BagEventEntity lower = event("B");
    BagAckResolution resolution = BagAckResolver.resolve(List.of(ok, lower),
        List.of(ack(ok, "SUCCESS", null, false, false), ack(lower, "success", null, true, false)));
    assertEquals(List.of(ok.getId()), resolution.successIds);
    assertTrue(resolution.permanentFailures.isEmpty());
  }

  @Test
  public void permanentOrNonRetryableAcksBecomeTerminalWithAFallbackCode() {
    BagEventEntity permanent = event("A");
    BagEventEntity notRetryable = event("B");
    BagEventEntity retryable = event("C");
    BagAckResolution resolution = BagAckResolver.resolve(List.of(permanent, notRetryable, retryable), List.of(
        ack(permanent, "REJECTED", "QR_NOT_FOUND", false, true),
        ack(notRetryable, "REJECTED", null, false, false),
        ack(retryable, "RETRY", "QR_LOCKED", true, false)));
    assertTrue(resolution.successIds.isEmpty());
    assertEquals(List.of(
        new TerminalBagFailure(permanent.getId(), "QR_NOT_FOUND", "message REJECTED"),
        new TerminalBagFailure(notRetryable.getId(), "SYNC_REJECTED", "message REJECTED")), resolution.permanentFailures);
  }

  @Test
  public void acksForUnknownOrMissingClientIdsAreIgnoredAndRepeatsCountOnce() {
    BagEventEntity event = event("A");
    BagEventEntity other = event("B");
    // An ack with a null client id, and one whose id belongs to none of the given events, are both
    // skipped.
    SyncResponse.Ack noClientId = new SyncResponse.Ack("A", "SUCCESS", null, null, null, false, false);
    SyncResponse.Ack foreign = new SyncResponse.Ack("Z", "SUCCESS", null, UUID.randomUUID().toString(), null, false, false);
    BagAckResolution resolution = BagAckResolver.resolve(List.of(event, other), List.of(noClientId, foreign,
        ack(event, "SUCCESS", null, false, false), ack(event, "SUCCESS", null, false, false),
        ack(other, "REJECTED", "FIRST", false, true), ack(other, "REJECTED", "SECOND", false, true)));
    assertEquals(List.of(event.getId()), resolution.successIds);
    assertEquals(1, resolution.permanentFailures.size());
    // Only the first ack for each event counts: the repeated SUCCESS adds no second id, and the
    // SECOND failure is dropped.
    assertEquals("FIRST", resolution.permanentFailures.get(0).errorCode);
  }

  @Test
  public void emptyInputsGiveAnEmptyResolution() {
    BagEventEntity event = event("A");
    BagAckResolution none = BagAckResolver.resolve(List.of(event), List.of());
    assertTrue(none.successIds.isEmpty());
    assertTrue(none.permanentFailures.isEmpty());
    // With no events to match against, even a SUCCESS ack gives nothing.
    assertTrue(BagAckResolver.resolve(List.of(), List.of(ack(event, "SUCCESS", null, false, false))).successIds.isEmpty());
  }
}

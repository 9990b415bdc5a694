package payload;

/**
 * R8 residue of transport-backend-cct's BatchedLogRequest.
 */
public class EventPayload {
}

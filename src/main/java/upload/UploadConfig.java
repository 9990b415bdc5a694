/*
 * Plain holder of a read timeout and a data encoder, both kept in public mutable fields.
 */
package upload;

/**
 * R8 residue of transport-backend-cct CctTransportBackend's settings (read timeout, data encoder).
 */
public class UploadConfig {
    public int readTimeout;
    public app.transport.DispatchAdapter dataEncoder;
}

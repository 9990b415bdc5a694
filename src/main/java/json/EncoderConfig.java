/*
 * Mutable settings: object and value encoder maps, a fallback encoder and an ignore-nulls flag.
 */
package json;

/**
 * R8 residue of firebase-encoders-json JsonDataEncoderBuilder's encoder config.
 */
public class EncoderConfig {
    public java.util.Map objectEncoders;
    public java.util.Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}

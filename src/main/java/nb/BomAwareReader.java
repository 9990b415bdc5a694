/*
 * Holds a source and the charset to decode it with, both fixed at construction; no reading happens
 * here.
 */
package nb;

import java.nio.charset.Charset;

/**
 * R8 residue of OkHttp ResponseBody.BomAwareReader.
 */
public class BomAwareReader {
    public final Object source;
    public final Charset charset;

    public BomAwareReader(Object source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }
}

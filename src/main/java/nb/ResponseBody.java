/*
 * Abstract body exposing its source, charset and close; the reader field starts null and nothing
 * here sets it.
 */
package nb;

import java.nio.charset.Charset;

/**
 * R8 residue of OkHttp ResponseBody (its private reader, source and charset).
 */
public abstract class ResponseBody {
    public BomAwareReader reader;

    public abstract Object source();

    public abstract Charset charset();

    public abstract void close();
}

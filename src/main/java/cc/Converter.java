/*
 * Converts one untyped value into another through parseJson.
 */
package cc;

/**
 * R8 residue of Retrofit Converter (convert as parseJson).
 */
public interface Converter {
    Object parseJson(Object value);
}

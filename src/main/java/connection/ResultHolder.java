/*
 * Single mutable slot for one result object, null until set.
 */
package connection;

/**
 * R8 residue of a play-services result holder lambda.
 */
public class ResultHolder {
    public Object result;
}

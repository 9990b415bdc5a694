/*
 * A ValueList that also carries the RandomAccess marker, so generic list code may pick index-based
 * loops; it passes all four arguments up unchanged and adds nothing else.
 */
package shared;

/**
 * R8 residue of the shaded multimap's random-access value list.
 */
public class RandomAccessValueList extends ValueList implements java.util.RandomAccess {
    public RandomAccessValueList(MultiValueMap owner, Object key, java.util.List delegate, Object ancestor) {
        super(owner, key, delegate, ancestor);
    }
}

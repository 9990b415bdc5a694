/*
 * Declaration order fixes the ordinals, so new constants belong after CBWTF_VERIFICATION.
 */
package app.bag;

/**
 * The kind of bag scan: ordinal 0 collects bags at an HCF, ordinal 1 verifies them at the CBWTF.
 */
public enum BagType {
    HCF_COLLECTION,
    CBWTF_VERIFICATION
}

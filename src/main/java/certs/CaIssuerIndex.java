/*
 * Indexes CA certificates by subject name so the certificate that issued a given one can be found.
 * The constructor groups the certificates into insertion-ordered sets keyed by subject principal;
 * lookup takes the set for a certificate's issuer name and returns the first member whose public
 * key verifies that certificate's signature. Equality and hash code follow the map alone.
 */
package certs;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

public final class CaIssuerIndex implements TrustRootIndex {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of the certificates with that subject;
     * every set holds at least one certificate.
     */
    public final LinkedHashMap caCertsBySubject;

    public CaIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate caCert = caCerts[i];
            i++;
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates sharing a subject go into one set, and an equal certificate passed
            // twice is stored once.
            Object certs = map.get(subjectX500Principal);
            if (certs == null) {
                certs = new LinkedHashSet();
                map.put(subjectX500Principal, certs);
            }
            ((Set) certs).add(caCert);
        }
        this.caCertsBySubject = map;
    }

    @Override // okhttp3.internal.tls.TrustRootIndex
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Set set = (Set) this.caCertsBySubject.get(cert.getIssuerX500Principal());
        X509Certificate issuer = null;
        // No CA has a subject equal to this issuer name, so there is no candidate.
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            X509Certificate candidate = (X509Certificate) it.next();
            // verify throws when the key does not match or the signature check fails; the
            // exception only moves on to the next candidate, so null means none verified.
            try {
                cert.verify(candidate.getPublicKey());
                issuer = candidate;
                break;
            } catch (Exception unused) {
            }
        }
        return issuer;
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CaIssuerIndex) && Intrinsics.areEqual(((CaIssuerIndex) obj).caCertsBySubject, this.caCertsBySubject));
    }

    public final int hashCode() {
        return this.caCertsBySubject.hashCode();
    }
}

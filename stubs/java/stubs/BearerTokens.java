// Stands for the back-end's access-token service: issues HS256 JWTs whose payload carries the claims the app reads
// (user_id, exp in seconds) and checks the signature and expiry of the bearer tokens requests bring back.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class BearerTokens {
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DECODER = Base64.getUrlDecoder();
    private static final String HEADER = ENCODER.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));

    private final byte[] key = new byte[32];

    BearerTokens() {
        new SecureRandom().nextBytes(key);
    }

    String issue(ServerData.User user, long nowSeconds, long ttlSeconds) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.username);
        claims.addProperty("user_id", user.id);
        claims.addProperty("role", user.role);
        claims.addProperty("tenant_id", user.tenantId);
        claims.addProperty("iat", nowSeconds);
        claims.addProperty("exp", nowSeconds + ttlSeconds);
        String signingInput = HEADER + "." + ENCODER.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + ENCODER.encodeToString(sign(signingInput));
    }

    /**
     * The claims of a token this service issued, or null when the token is malformed, signed with another key or
     * expired (exp equal to now counts as expired, as in the app).
     */
    JsonObject verify(String token, long nowSeconds) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3 || !parts[0].equals(HEADER)) {
            return null;
        }
        try {
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, DECODER.decode(parts[2]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(new String(DECODER.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!claims.has("exp") || claims.get("exp").getAsLong() <= nowSeconds) {
                return null;
            }
            return claims;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] sign(String signingInput) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(signingInput.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands for the device's AndroidKeyStore, which Robolectric does not have: an in-memory security provider that keeps
// AES keys by alias, so the app's encrypted preferences can be opened (a key generated under an alias is found there
// next time). A test installs it once: Security.addProvider(new TestKeyStore.Provider()).
package stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import android.security.keystore.KeyGenParameterSpec;

/**
 * One static map is shared by every Provider, Generator and Spi instance, so stored keys last
 * until the JVM ends.
 */
public final class TestKeyStore {
  private TestKeyStore() {
  }

  private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

  public static final class Provider extends java.security.Provider {
    public Provider() {
      super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
      putService(new Service(this, "KeyStore", "AndroidKeyStore", Spi.class.getName(), null, null) {
        @Override
        public Object newInstance(Object parameter) {
          return new Spi();
        }
      });
      putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
        @Override
        public Object newInstance(Object parameter) {
          return new Generator();
        }
      });
    }
  }

  static final class Generator extends KeyGeneratorSpi {
    private String alias;
    private int bits = 256;

    @Override
    protected void engineInit(SecureRandom random) {
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
      // Only the alias and key size are read from the spec; purposes, block modes and other
      // settings are ignored, whereas AndroidKeyStore binds them to the key and refuses other
      // uses.
      alias = spec.getKeystoreAlias();
      bits = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
      bits = keysize;
    }

    @Override
    protected SecretKey engineGenerateKey() {
      byte[] bytes = new byte[bits / 8];
      new SecureRandom().nextBytes(bytes);
      // The key bytes can be read through getEncoded here, unlike AndroidKeyStore, whose secret
      // keys keep their material in the keystore and return null there.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      if (alias != null) {
        KEYS.put(alias, key);
      }
      return key;
    }
  }

  static final class Spi extends KeyStoreSpi {
    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
      SecretKey key = KEYS.get(alias);
      return key == null ? null : new KeyStore.SecretKeyEntry(key);
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
      return KEYS.get(alias);
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, (SecretKey) key);
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public int engineSize() {
      return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
    }
  }
}

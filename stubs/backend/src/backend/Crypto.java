// Stand-in for the app's backend: the request/response envelope and the RSA key of the access code.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Envelope of a text under a key (the app's CommonForVolley does the same):
 * randomKey(16) + iv(16) + Base64(AES-CBC(key, iv, text)) + first 10 chars of Base64(AES-CBC(randomKey, iv, key)).
 * access_code = Base64(RSA/ECB/PKCS1Padding(aesKey)) with the public half of {@link #privateKey}.
 */
final class Crypto {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final PrivateKey privateKey;

    Crypto(String privateKeyBase64) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(privateKeyBase64.trim());
        this.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** The AES key carried by an access_code, or null when it cannot be opened. */
    String openAccessCode(String accessCode) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            String key = new String(rsa.doFinal(Base64.getMimeDecoder().decode(accessCode.trim())), StandardCharsets.UTF_8);
            int n = key.getBytes(StandardCharsets.UTF_8).length;
            return (n == 16 || n == 24 || n == 32) ? key : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String random(int length) {
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            b.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return b.toString();
    }

    static String encrypt(String key, String iv, String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(c.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String key, String iv, String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** ENV(key, plain): a fresh envelope; the plain text itself when there is no usable key. */
    static String env(String key, String plain) {
        if (key == null || key.isEmpty()) {
            return plain == null ? "" : plain;
        }
        try {
            String rk = random(16);
            String iv = random(16);
            return rk + iv + encrypt(key, iv, plain) + encrypt(rk, iv, key).substring(0, 10);
        } catch (Exception e) {
            return plain == null ? "" : plain;
        }
    }

    /** OPEN(key, s), checking the tag; null when s is not an envelope made with key. */
    static String open(String key, String s) {
        if (key == null || s == null || s.length() < 16 + 16 + 10 + 1) {
            return null;
        }
        try {
            String rk = s.substring(0, 16);
            String iv = s.substring(16, 32);
            String body = s.substring(32, s.length() - 10);
            String tag = s.substring(s.length() - 10);
            if (!encrypt(rk, iv, key).substring(0, 10).equals(tag)) {
                return null;
            }
            return decrypt(key, iv, body);
        } catch (Exception e) {
            return null;
        }
    }
}

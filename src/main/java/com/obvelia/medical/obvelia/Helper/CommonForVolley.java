package com.obvelia.medical.obvelia.Helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key generation and the request/response envelope shared with the backend.
 *
 * Envelope of a text under a key: randomKey(16) + iv(16) + encrypt(key, iv, text)
 * + first 10 characters of encrypt(randomKey, iv, key). The app builds it for every encrypted
 * request (checksum) and for values it stores locally; GetData opens it.
 */
public class CommonForVolley {

    /** RSA-2048 public key of the backend (X.509 SubjectPublicKeyInfo, Base64). */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk72VX84l9VAFZo7BLwe51Mk8W2D3E8mKyAyFpmMR0E3juy4VDHIzNMai6Dk0gI2A5WpCaLRG7I3XBdCOUnRMzPlY9TyfKatwwD5xDvBfj531BFn+xHJ4LgKaNWxuyc9w9SVekqSyfMjNa2oaIYG6adKNjJYvqzrhM3qyHPrz4B8jU94X3ObgpQEupvSc+SJCDEDtbLamActCIidd+2LDv99leLIZi3q1pWW50ex/pWCiLjc2b17uZ9m4w7pPvzy8x0m1Oxf57lskSxEsDBO1xN8AVCtuTY4EIx0d25x30woGZV2HCurCh2PmBC0mL8mrKdVLsL/oiLDliMLWPS+7EQIDAQAB";

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public CommonForVolley() {
    }

    private static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }

    /** Per-install AES key (32 characters, AES-256), stored in prefs "nursing" under "AESKey". */
    public static String GenerateAESKey() {
        return randomString(32);
    }

    /** IV of one envelope: 16 characters, i.e. one AES block. */
    public static String GenerateIVKey() {
        return randomString(16);
    }

    /** Random key put first in an envelope (16 characters, AES-128). */
    public static String GenerateRendomKey() {
        return randomString(16);
    }

    /**
     * AES/CBC/PKCS5Padding of the UTF-8 text with the UTF-8 bytes of key and iv, as one-line
     * Base64. A null text is encrypted as "". Returns "" when the key or iv cannot be used, so
     * callers taking substring(0, 10) of the result fail inside their own try.
     */
    public static String encrypt(String key, String iv, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String decrypt(String key, String iv, String cipherText) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * RSA/ECB/PKCS1Padding of the AES key with the backend's public key, as one-line Base64
     * (sent as access_code). Returns "" if encryption fails.
     */
    public static String encryptData(String aes) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal((aes == null ? "" : aes).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens an envelope made with key. Never throws: returns "" for null and the input unchanged
     * when it is not an envelope of that key (too short, wrong key, bad Base64 or padding), so
     * plain values pass through.
     */
    public static String GetData(String data, String key) {
        if (data == null) {
            return "";
        }
        try {
            if (key == null || key.length() == 0 || data.length() < 16 + 16 + 10 + 1) {
                return data;
            }
            String randomKey = data.substring(0, 16);
            String iv = data.substring(16, 32);
            String cipherText = data.substring(32, data.length() - 10);
            String tag = data.substring(data.length() - 10);
            String expectedTag = encrypt(randomKey, iv, key);
            if (expectedTag.length() < 10 || !expectedTag.substring(0, 10).equals(tag)) {
                return data;
            }
            return decrypt(key, iv, cipherText);
        } catch (Exception e) {
            return data;
        }
    }
}

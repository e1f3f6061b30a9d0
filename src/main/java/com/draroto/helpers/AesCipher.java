/*
 * Decrypts AES/CBC/PKCS5-padded data, given as raw bytes or as Base64 text, back to a UTF-8
 * string. The constructor hashes the key text into a key, picks the IV and obtains the Cipher
 * once. Each decrypt call then re-initialises that shared Cipher with the same key and IV. Checked
 * failures, from hashing through Base64 decoding to padding, surface as a RuntimeException
 * carrying only the original message.
 */
package com.draroto.helpers;

import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private Cipher cipher;
    private IvParameterSpec iv;
    private Key key;

    private final static IvParameterSpec zeroIv = new IvParameterSpec(new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    });

    /**
     * @param privateKey AES Private Key Text
     * @param aesLength aesKeyLength can be (128 or 256)
     * @param ivKey IV Key text (can be null for zeroIv)
     */
    public AesCipher(String privateKey, int aesLength, String ivKey) {
        // Only exactly 256 selects SHA-256, whose 32-byte digest gives an AES-256 key; any other
        // value, such as 128 or 192, falls to MD5, whose 16-byte digest gives an AES-128 key.
        if (aesLength == 256) {
            key = new SecretKeySpec(hashText("SHA-256", privateKey), "AES");
        } else {
            key = new SecretKeySpec(hashText("MD5", privateKey), "AES");
        }
        if (ivKey != null) {
            // MD5 yields 16 bytes, which is exactly the AES block size CBC requires of an IV; a
            // null ivKey uses the shared static IV instead.
            iv = new IvParameterSpec(hashText("MD5", ivKey));
        } else {
            iv = zeroIv;
        }
        initCipher();
    }

    private static byte[] hashText(String algorithm, String key) {
        try {
            return digest(algorithm, key.getBytes("UTF-8"));
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    private static byte[] digest(String algorithm, byte[] key) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(key);
            return digest.digest();
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    private void initCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public String decryptBase64(String text) {
        try {
            // The Base64 text is decoded to bytes and handed to decrypt, so malformed input and
            // bad ciphertext both end as a RuntimeException.
            return decrypt(Base64.decode(text, Base64.NO_CLOSE));

        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public String decrypt(byte[] data) {
        try {
            // Re-initialising on every call resets CBC chaining, so each buffer is decrypted
            // independently, starting from the same IV.
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] encryptedContent = cipher.doFinal(data);
            return new String(encryptedContent, "UTF-8");

        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }
}

/*
 * Builds the ciphertext separately with JCE and checks that AesCipher, given the same secret, key
 * size 256 and salt, decrypts it back to the plain text.
 */
package com.draroto.helpers;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank fields that the profile and wallet screens show are AES-256/CBC, Base64 on the wire. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void decryptsWhatTheServerEncryptsWithTheSameKeyAndSalt() throws Exception {
        // SHA-256 gives 32 bytes, an AES-256 key; MD5 gives 16 bytes, the AES block size that a
        // CBC IV must have.
        byte[] key = MessageDigest.getInstance("SHA-256").digest("secret".getBytes("UTF-8"));
        byte[] iv = MessageDigest.getInstance("MD5").digest("salt".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // NO_WRAP keeps the Base64 on one line with no line breaks inside it.
        String wire = Base64.encodeToString(cipher.doFinal("SBIN0001234".getBytes("UTF-8")), Base64.NO_WRAP);

        assertEquals("SBIN0001234", new AesCipher("secret", 256, "salt").decryptBase64(wire));
    }
}

/*
 * Produces the lowercase hexadecimal MD5 digest of a string through one shared instance, and
 * returns an empty string if MD5 is unavailable.
 */
package com.draroto.helpers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    private static final Md5Hasher instance = new Md5Hasher();

    private Md5Hasher(){}

    public static Md5Hasher getInstance() {
        return instance;
    }

    public String hash(String message){
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default encoding, so non-ASCII text is
            // hashed in that encoding's bytes.
            md.update(message.getBytes());
            byte[] byteData = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 becomes "ff" rather
                // than "ffffffff". The loop pads values below 16, so 0x0a gives "0a", and the
                // 16-byte digest always becomes 32 characters.
                StringBuilder hexString = new StringBuilder(Integer.toHexString(0xff & aByteData));
                while (hexString.length() < 2) {
                    hexString.insert(0, "0");
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}

/*
 * Encrypts and decrypts with AES in ECB mode with PKCS5 padding, using a key made from a password
 * string that is padded or cut to 32 characters. The byte-array encrypt and decrypt do the cipher
 * work. The hex wrappers convert text through the platform default charset and an uppercase hex
 * form, so encryptToHex output decodes with decryptFromHex under the same default charset. Cipher
 * failures are printed and reported as null instead of thrown.
 */
package com.alverel.app.framework.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec buildKeySpec(String origKey) {
        if(origKey == null) {
            origKey = "";
        }

        // Short passwords get '0' characters appended and long ones are cut. Example: "abc"
        // becomes "abc" followed by 29 zeros, and a 40-character password keeps its first 32.
        StringBuffer key = new StringBuffer(32);
        key.append(origKey);
        while (key.length() < 32) {
            key.append("0");
        }
        if (key.length() > 32) {
            key.setLength(32);
        }

        // For ASCII passwords the 32 characters give a 32-byte key.
        byte[] skey = key.toString().getBytes(Charset.defaultCharset());
        return new SecretKeySpec(skey, "AES");
    }

    public static byte[] encrypt(byte[] content, String passwd) {
        SecretKeySpec spec = buildKeySpec(passwd);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptToHex(String content, String passwd) {
        // A null content throws here, outside any catch.
        byte[] bytes = encrypt(content.getBytes(Charset.defaultCharset()), passwd);
        if(bytes == null)
            return null;
        return bytesToHex(bytes);
    }

    public static byte[] decrypt(byte[] content, String passwd) {
        SecretKeySpec spec = buildKeySpec(passwd);
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptFromHex(String content, String passwd) {
        byte[] bytes = null;
        try {
            // Bad hex is only printed and leaves bytes null. The null is handed to decrypt, where
            // the cipher rejects it and null comes back.
            bytes = hexToBytes(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bytes = decrypt(bytes, passwd);
        if(bytes == null)
            return null;

        return new String(bytes, Charset.defaultCharset());
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer hex = new StringBuffer(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255. Example: byte -1 gives "ff"
            // and byte 10 gives "a", which is padded to "0a" and upper-cased to "0A".
            String tmp = Integer.toHexString(0xFF & bytes[i]);
            if (tmp.length() == 1) {
                hex.append("0");
            }
            hex.append(tmp);
        }

        return hex.toString().toUpperCase();
    }

    private static byte[] hexToBytes(String hexContent) {
        // Input with fewer than two characters yields an empty array.
        if(hexContent == null || hexContent.length() < 2)
            return new byte[0];

        hexContent = hexContent.toLowerCase();
        // An odd length drops the last character. Example: "0A1" gives one byte, 0x0A.
        byte[] buf = new byte[hexContent.length() / 2];
        int j = 0;
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (Integer.parseInt(hexContent.substring(j, j + 2), 16) & 0xff);
            j = j + 2;
        }
        return buf;
    }
}

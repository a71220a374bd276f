/*
 * Computes an MD5 digest and renders it as hex text.
 */
package com.tool.audio.framework.utils.system;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest.
 */
public class MD5Helper {

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff mask makes the signed byte non-negative, so -1 prints as "ff", and
                // %02x pads to two digits, so 5 prints as "05".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

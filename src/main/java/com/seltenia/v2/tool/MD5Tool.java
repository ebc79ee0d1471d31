package com.seltenia.v2.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tool {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 雜湊
     * @param text 要雜湊的字串，以 UTF-8 編碼；null 當作空字串
     * @return 32 個小寫十六進位字元，例如 "abc" 得到 "900150983cd24fb0d6963f7d28e17f72"
     */
    public static String MD5(String text) {
        byte[] input = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(input);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
        char[] out = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[digest[i] & 0x0F];
        }
        return new String(out);
    }
}

/*
 * Provides AES-256 CBC encryption of strings keyed from a text seed, plus hex MD5 and salted
 * SHA-256 hashing, random codes and number masking. initialize hashes the first 16 characters of
 * the seed into a 32-byte key and sets the cipher, key and IV fields that encrypt and decrypt
 * share, so it must run, through the constructor or later, before either. Ciphertext travels as
 * Base64 text, and decryptLegacy re-runs initialize with date-based seeds, leaving the instance
 * keyed with the last seed it tried.
 */
package payment.flow;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public class CipherHelper {
    /**
     * Reinitialized at the start of every encrypt and decrypt call, so one instance can switch
     * between modes freely.
     */
    public Cipher cipher;
    public SecretKeySpec encryptKeyspec;
    public AlgorithmParameterSpec encryptSpec;
    public String key;

    /**
     * Builds i characters, each drawn independently from 36 digits and lowercase letters; 0 gives
     * an empty string and a negative length makes the StringBuilder constructor throw.
     */
    public static String randomAlphanumeric(int i) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(i);
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
        }
        return sb.toString();
    }

    /**
     * Returns a fresh 16-byte IV, one AES block, with the same content on every call, so text
     * encrypted by one instance decrypts with any instance keyed by the same seed.
     */
    public AlgorithmParameterSpec createIv() {
        return new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    }

    public String decrypt(String str) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            this.cipher.init(Cipher.DECRYPT_MODE, this.encryptKeyspec, this.encryptSpec);
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            byte[] doFinal = this.cipher.doFinal(decode);
            return new String(doFinal, "UTF-8");
        } catch (Exception e) {
            LorsaTraUniversalSDK.logError("[" + e.getMessage() + "] ");
            LorsaTraUniversalSDK.logError("\"" + str + "\"");
            throw e;
        }
    }

    public CipherHelper(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
        initialize(str);
    }

    // SHA-256 of the input salted with its MD5 hex and its length
    public static String hashSha256(String str) {
        try {
            // Example: "ab" is digested as "ab" + md5Hex("ab") + "2", and the output is always 64
            // lowercase hex digits.
            String str2 = str + (md5Hex(str) + String.valueOf(str.length()));
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] digest = instance.digest(str2.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(digest[i])}));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException unused) {
            return "";
        }
    }

    public static String maskNumber(String str) {
        if (str == null || !ValidationUtils.isMobileNumber(str)) {
            return "";
        }
        // Keeps characters 0-1 and 7-9 and stars out 2-6, so "0912345678" becomes "09*****678";
        // fewer than ten characters would make substring throw.
        return str.substring(0, 2) + "*****" + str.substring(7, 10);
    }

    public static String md5Hex(String str) {
        byte[] bArr;
        try {
            bArr = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bArr.length * 2);
            for (byte b2 : bArr) {
                // Masking with 255 maps a signed byte to 0-255, and the leading zero keeps each
                // byte two digits wide, so 0x0a yields "0a" and the output has 32 characters.
                int i = b2 & 255;
                if (i < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e2);
        }
    }

    // Tries keys derived from today's, tomorrow's and yesterday's date stamps in turn
    public String decryptLegacy(String str) {
        String str2;
        // An attempt fails if it throws or decrypts to empty; the first non-empty result wins, and
        // an empty string comes back when all three fail.
        String str3 = "";
        try {
            initialize(JsonBuilder.getClientKey());
            str2 = decrypt(str);
        } catch (Exception unused) {
            str2 = str3;
        }
        if (str2.length() == 0) {
            try {
                initialize(JsonBuilder.getTomorrowStamp());
                str2 = decrypt(str);
            } catch (Exception unused2) {
                str2 = str3;
            }
        }
        if (str2.length() == 0) {
            try {
                initialize(JsonBuilder.getYesterdayStamp());
                str3 = decrypt(str);
            } catch (Exception unused3) {
            }
        } else {
            str3 = str2;
        }
        return str3;
    }

    public String encrypt(String str) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (str == null || str.length() == 0) {
            return "";
        }
        this.cipher.init(Cipher.ENCRYPT_MODE, this.encryptKeyspec, this.encryptSpec);
        byte[] doFinal = this.cipher.doFinal(str.getBytes("UTF-8"));
        return new String(Base64.encode(doFinal, Base64.DEFAULT), "UTF-8");
    }

    public void initialize(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
        this.key = str;
        // The seed needs at least 16 characters or substring throws; the date stamps have exactly
        // 16 and the device fingerprint hash has 64.
        String substring = this.key.substring(0, 16);
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(substring.getBytes("UTF-8"));
        byte[] bArr = new byte[32];
        System.arraycopy(instance.digest(), 0, bArr, 0, 32);
        this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.encryptKeyspec = new SecretKeySpec(bArr, "AES");
        this.encryptSpec = createIv();
    }
}

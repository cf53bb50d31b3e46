/*
 * Decrypts one stored text: it Base64-decodes the input, runs the fixed-key AES cipher in decrypt
 * mode and reads the resulting bytes as UTF-8.
 */
package garbedor.linger.utls;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The questions database stores its texts AES-encrypted (AES/ECB/PKCS5Padding, 128-bit key) and
 * Base64-encoded.
 */
public class AESUtils {
    private static final byte[] KEY = "LingerQuizKey128".getBytes(StandardCharsets.UTF_8);

    /**
     * Throws on malformed Base64, on input whose length is not a whole number of 16-byte blocks,
     * or on bad padding. A new Cipher is made per call, so calls share no cipher state.
     */
    public static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

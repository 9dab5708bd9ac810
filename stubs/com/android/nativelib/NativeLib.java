// Stand-in for the app's native module com.android.nativelib, whose binary is absent here: written
// from the app's calls. e encrypts a text and d decrypts it with AES, under one key per scheme
// number (1 the API, 2 anti-fraud, 3 attribution); the cipher text travels as URL-safe Base64, so
// it can stand in a URL as it is. The server stand-in uses this class too, so both ends agree.
package com.android.nativelib;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NativeLib {

    private static final int IV_SIZE = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The text encrypted under the scheme's key, a fresh IV first; null stays null. */
    public static String e(Context context, String text, int scheme) {
        if (text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_SIZE];
            RANDOM.nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, scheme, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_SIZE + sealed.length);
            System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The text that e gave this cipher text under the same scheme; null stays null. */
    public static String d(Context context, String text, int scheme) {
        if (text == null) {
            return null;
        }
        byte[] in = Base64.getUrlDecoder().decode(text.trim());
        if (in.length <= IV_SIZE) {
            throw new IllegalArgumentException("not a cipher text");
        }
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, scheme, Arrays.copyOf(in, IV_SIZE))
                    .doFinal(in, IV_SIZE, in.length - IV_SIZE);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException ex) {
            throw new IllegalArgumentException("cannot decrypt under scheme " + scheme, ex);
        }
    }

    private static Cipher cipher(int mode, int scheme, byte[] iv) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(("nativelib-scheme-" + scheme).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}

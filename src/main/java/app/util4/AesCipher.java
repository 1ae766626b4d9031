/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. Each public method
 * builds a new cipher through createCipher, using the caller's key and the class's one constant
 * IV, and processes the whole input in a single doFinal call.
 */
package app.util4;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Every call uses this same 16-byte IV, so data encrypted here decrypts only with the same key
     * and this IV.
     */
    private static final byte[] iv = {100, 23, 84, 114, 72, 0, 4, 97, 73, 97, 2, 52, 84, 102, 18, 32};

    /**
     * A new Cipher is created per call, so calls share no cipher state; the key must be 16, 24 or
     * 32 bytes, or init throws InvalidKeyException.
     */
    private static Cipher createCipher(byte[] key, int operationMode) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(operationMode, keySpec, paramSpec);
        return cipher;
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // 2 is Cipher.DECRYPT_MODE; the input must be a whole number of 16-byte blocks ending in
        // valid padding, or doFinal throws.
        Cipher cipher = createCipher(key, 2);
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // 1 is Cipher.ENCRYPT_MODE; output is padded to the next full block, so 20 input bytes
        // give 32 and 16 give 32.
        Cipher cipher = createCipher(key, 1);
        return cipher.doFinal(data);
    }
}

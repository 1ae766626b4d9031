/*
 * Encrypts and decrypts strings with AES, passing keys and ciphertext around as text through
 * ByteCodec. The string-key methods turn the encoded key into a SecretKeySpec via toSecretKey and
 * then follow the same steps as the SecretKey overloads: charset bytes, a Cipher built from the
 * bare "AES" name (the provider's default transformation), then encode or decode. Failures in the
 * cipher step are logged and return null instead of throwing. Generated keys are encoded the same
 * way, so they can be passed straight back in as the key string.
 */
package app.util3;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.codec.ByteCodec;

/**
 * aes加密工具类
 *
 */
public class AesUtils {
    public final static String ALGORITHM = "AES";
    /**
     * Key length in bits for generated keys; 128 bits gives a 16-byte key before encoding.
     */
    public final static int KEY_SIZE = 128;
    /**
     * aes加密字符串
     *
     * @param key     编码后的 AES 秘钥
     * @param value   需要加密的字符串
     * @param charset 字符串编码 utf-8 gbk
     * @return aes加密后的编码字符串，失败返回 null
     */
    public static String encryptString(String key, String value, String charset) {
        // Called before the try, so an exception while decoding or building the key reaches the
        // caller instead of becoming null.
        SecretKey secretKey = toSecretKey(key);
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // An unknown charset name or a null value throws here and ends in the catch, so the
            // method returns null.
            byte[] data = cipher.doFinal(value.getBytes(charset));
            return ByteCodec.encode(data);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
            return null;
        }
    }
    /**
     * aes解密字符串
     *
     * @param value   需要解密的字符串
     * @param charset 字符串编码 utf-8 gbk
     */
    public static String decryptString(String key, String value, String charset) {
        SecretKey secretKey = toSecretKey(key);
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The input must be text that ByteCodec can decode into ciphertext made with the same
            // key; otherwise doFinal throws and null is returned.
            byte[] data = cipher.doFinal(ByteCodec.decode(value));
            // Use the charset that was used for encryption, or non-ASCII text may come back
            // garbled.
            return new String(data, charset);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
            return null;
        }
    }


    public static String encryptWithKey(SecretKey secretKey, String value, String charset) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] data = cipher.doFinal(value.getBytes(charset));
            return ByteCodec.encode(data);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
            return null;
        }
    }

    public static String decryptWithKey(SecretKey secretKey, String value, String charset) {

        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] data = cipher.doFinal(ByteCodec.decode(value));
            return new String(data, charset);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
            return null;
        }
    }
    /**
     * 随机生成AES秘钥，并返回其编码字符串。
     */
    static public String newRandomKey() throws Exception {
        return createRandomKeyString();
    }
    public static String createRandomKeyString() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance(ALGORITHM);
        keyGen.init(KEY_SIZE);
        SecretKey secretKey = keyGen.generateKey();
        byte[] byteArray = secretKey.getEncoded();
        return ByteCodec.encode(byteArray);
    }
    public static SecretKey toSecretKey(String keyStr) {
        byte[] decodeKey = ByteCodec.decode(keyStr);
        return new SecretKeySpec(decodeKey, ALGORITHM);
    }
}

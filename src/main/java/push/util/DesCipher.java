/*
 * Decrypts Base64 text with DES. A Base64 key string is decoded into a DES key, the Base64
 * ciphertext is decrypted, and the bytes are turned into a trimmed string. Every crypto failure is
 * thrown to the caller.
 */
package push.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipher {

    public static String decryptDes(String content, String desPin) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // A bare "DES" transformation leaves the mode and padding to the provider's defaults, so
        // the sender must use the same ones.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, buildDesKey(desPin));

        byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
        // The bytes are decoded with the platform default charset, and trim() strips leading and
        // trailing characters at or below U+0020.
        return new String(decrypted, Charset.defaultCharset()).trim();
    }



    /**
     * 由Base64编码的密钥构建DES密钥
     * @param secretKey Base64编码的密钥
     * @return 密钥
     */
    private static Key buildDesKey(String secretKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] key = Base64.decode(secretKey, Base64.DEFAULT);
        // DESKeySpec reads only the first 8 decoded bytes and throws InvalidKeyException if fewer
        // than 8 are present.
        DESKeySpec keySpec = new DESKeySpec(key);
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }


}

// Stand-in for the Alipay SDK's string cipher (tid/TidDbHelper calls it to read the tid that an
// old SDK stored encrypted; the served alipaysdk-android no longer has that database). It holds
// no cipher: an encrypted value is not read, decrypt gives null.
package crypto;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String encrypted, String key) {
        return null;
    }
}

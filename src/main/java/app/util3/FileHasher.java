/*
 * Computes MD5 digests as lowercase 32-character hex strings, either of a file's contents read in
 * 8 KB blocks or of a string's bytes. It returns an empty string for a null, missing or
 * non-regular file, a null or empty string, and any failure.
 */
package app.util3;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {
    /**
     * 获取文件MD5值
     */
    public static String md5File(File file) {
        if (file == null) {
            return "";
        }
        // isFile is false for directories and missing paths, so a file that reaches the exists
        // check was already a regular file.
        if (!file.isFile()) {
            return "";
        }
        if (file.exists()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[8192];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                byte[] bytes = digest.digest();
                StringBuilder sb = new StringBuilder();
                // Each byte is masked to 0..255 and written as hex, padded to two digits: byte -1
                // gives ff, and byte 10 gives a, padded to 0a.
                for (byte b : bytes) {
                    // 与运算
                    int number = b & 0xff;
                    String str = Integer.toHexString(number);
                    if (str.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(str);
                }
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            return "";
        }
        return "";
    }

    public static String md5(String info) {
        if(TextUtils.isEmpty(info)){
            return "";
        }
        //获取MD5算法对象
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            byte[] bs = digest.digest(info.getBytes());
            //定义一个变量接收新的字符串
            String str = "";
            for (byte b : bs) {
                // 与运算
                int number = b & 0xff;
                String temp = Integer.toHexString(number);
                if (temp.length() == 1) {
                    //得到一位的进行补0操作
                    str += "0";
                }
                str += temp;
            }
            return str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}

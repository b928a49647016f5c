package com.bw.tmapmanager.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    // 用来将字节转换成 16 进制表示的字符
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    protected static MessageDigest messagedigest = null;

    /*****
     * 获取文件的MD5值
     *
     * @param file
     *            文件
     * @return MD5值
     */
    public static String getFileMD5(File file) {
        // A missing file yields an empty string instead of throwing, and the same empty string is
        // returned when mapping or hashing fails.
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel ch = in.getChannel();
            // The whole file is mapped read-only from offset 0 for file.length() bytes, so the
            // digest covers the full file in a single update.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY,
                    0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            // File digests are uppercase hex, unlike md5String and deviceId, which produce
            // lowercase.
            return bytes2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            Log.e("TYUpdater", e.getMessage() + e.getCause());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private Md5Utils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /*****
     * 获取String的md5值，32位
     *
     * @param text
     *            要计算md5值的String
     * @return 返回String的md5值
     */
    public static synchronized String md5String(String text) {
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently
        // where that charset differs.
        return getBytesMD5String(text.getBytes());
    }

    /*****
     * 根据数据流来计算MD5值
     *
     * @param bytes
     *            字节数组
     * @return 传进来的字节数组的MD5值
     */
    public static synchronized String getBytesMD5String(byte[] bytes) {
        // The digest object is shared by all callers, and both public methods that use it are
        // synchronized so update and digest never interleave between threads.
        messagedigest.update(bytes);
        return bufferToHex(messagedigest.digest());
    }

    /*****
     * 将数据流转换成十六进制字符串
     *
     * @param bytes
     *            数据流（字节数组）
     * @return 代表十六进制字符串
     */
    private static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    /*****
     * 将数据流转换成十六进制字符串
     *
     * @param bytes
     *            数据流（字节数组）
     * @param m
     *            定位符
     * @param n
     *            长度定位符
     * @return 代表十六进制字符串
     */
    private static String bufferToHex(byte bytes[], int m, int n) {
        // Each byte becomes two characters, so capacity 2 * n fits exactly. m is the start index
        // and n is the byte count.
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }

    /*****
     * 相当于字节转换成十六进制字符串
     *
     * @param bt
     *            字节
     * @param stringbuffer
     *            十六进制字符缓存
     */
    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        // Masking before the shift keeps the sign bit out of the index. For example, byte -1 gives
        // 0xf0 >> 4 = 15, which is 'f'.
        char c0 = hexDigits[(bt & 0xf0) >> 4];// 取字节中高 4 位的数字转换
        char c1 = hexDigits[bt & 0xf];// 取字节中低 4 位的数字转换
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }

    static {
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
            System.err.println(Md5Utils.class.getName()
                    + "初始化失败，MessageDigest不支持MD5Util。");
            nsaex.printStackTrace();
        }
    }

    // 字节数组转换成大写十六进制字符串
    private static String bytes2Hex(byte[] bts) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] des = new char[bts.length * 2];
        for (int i = 0; i < bts.length; i++) {
            // The mask after the unsigned shift keeps the index in 0..15. For example, byte 0xAB
            // (-85) gives 'A' and 'B'.
            des[2 * i] = hexChars[(bts[i] >>> 4) & 0xF];
            des[2 * i + 1] = hexChars[bts[i] & 0xF];
        }
        return new String(des);
    }

    /**
     * 校验文件md5值
     *
     * @param originFileMD5
     *            校验的md5值
     * @param path
     *            文件路径
     * @return true=未传入md5值或md5值不一致
     */
    public static boolean isFileValid(String originFileMD5, File path) {
        String newFileMd5 = getFileMD5(path);

        // Returns true when no expected value is given or when the values differ. The comparison
        // ignores case because getFileMD5 yields uppercase.
        return TextUtils.isEmpty(originFileMD5)
                || !originFileMD5.equalsIgnoreCase(newFileMd5);
    }

    // 字符串的MD5值（小写十六进制）
    static String deviceId(String str) {
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest localMessageDigest = null;
        try {
            localMessageDigest = MessageDigest.getInstance("MD5");
            byte[] arrayOfByte = localMessageDigest.digest(str.getBytes());
            String tr = "";
            for (byte aArrayOfByte : arrayOfByte) {
                String str1 = Integer.toHexString(aArrayOfByte & 0xFF);
                // toHexString drops the leading zero, so 0x0a would become "a". Padding restores
                // "0a" and keeps the result 32 characters.
                if (str1.length() == 1) {
                    str1 = "0" + str1;
                }
                tr += str1;
            }
            return tr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}

/*
 * Turns a string into its MD5 digest written as lowercase hexadecimal, returning null when the
 * platform has no MD5 implementation.
 */
package com.miroto.utillibrary.helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String msg) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            // getBytes() with no argument encodes with the platform default charset; a null msg
            // throws NullPointerException here, which the catch does not handle.
            byte[] newBytes = messageDigest.digest(msg.getBytes());
            // result bytes -> hex string
            StringBuilder sb = new StringBuilder();
            for (byte newByte : newBytes) {
                // Masking to 0..255 stops negative bytes from sign-extending: byte -1 gives 255,
                // written ff rather than ffffffff.
                int val = newByte & 0xff;
                String hexString = Integer.toHexString(val);
                // Pads single digits so every byte takes two characters: 10 becomes a, then 0a,
                // which makes 32 characters for the 16-byte digest.
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}

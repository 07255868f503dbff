/*
 * Stand-in for the ad SDK's string decoder: it decodes nothing, so the ad URLs stay bare paths.
 */
package com.fw.ads;

import java.io.UnsupportedEncodingException;

final class CryptoUtils {
    static byte[] decodeKey(String key) {
        return new byte[0];
    }

    static String decrypt(String data, byte[] key) throws UnsupportedEncodingException {
        return "";
    }
}

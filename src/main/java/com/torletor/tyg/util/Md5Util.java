/*
 * Returns the lowercase hex MD5 of a string's bytes, or "" if MD5 is unavailable; null input
 * throws NullPointerException.
 */
package com.torletor.tyg.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
  public static String md5Hex(String input)
  {
    String result = "";

    try
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(input.getBytes());
      byte messageDigest[] = digest.digest();
      // Create Hex String
      StringBuffer hexString = new StringBuffer("");
      for (int i = 0; i < messageDigest.length; i++)
      {
        // Bytes are signed, so adding 256 turns -1 into 255 ("ff"), and values below 16 get a
        // leading zero, turning 10 into "0a"; the 16 digest bytes give 32 characters.
        int num = messageDigest[i];
        if (num < 0)
          num += 256;
        if (num < 16)
          hexString.append("0");
        hexString.append(Integer.toHexString(num));
      }
      return hexString.toString();

    }
    catch (NoSuchAlgorithmException e)
    {
    }
    return result;
  }
}

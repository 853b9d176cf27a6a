/*
 * Encrypts text to Base64 and decrypts raw bytes back to text with AES in CBC mode, using the sign
 * key from AesKeyProvider as both key and IV. Input is zero-padded to whole blocks because the
 * cipher runs without padding, and decrypt trims that padding off. Both methods return null on any
 * failure instead of throwing.
 */
package app.util;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher
{

    public static final int BLOCK_SIZE = 16;

    public static String encrypt(Context context, String text)
        throws Exception
    {
        // Key and IV are the bytes of the same string, so it must be exactly 16 bytes: AES accepts
        // 16, 24 or 32, and the CBC IV must be 16.
        String key = (new AesKeyProvider(context)).getSignKey();
        String iv = (new AesKeyProvider(context)).getSignKey();
        String result;
        try
        {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte bytes[] = text.getBytes();
            int length = bytes.length;
            // zero-pad the input up to a whole number of blocks
            byte padded[] = new byte[length % blockSize != 0 ? length + (blockSize - length % blockSize) : length];
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            // Base64.DEFAULT inserts line breaks into long output.
            result = new String(Base64.encode(cipher.doFinal(padded), Base64.DEFAULT), "UTF-8");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Takes raw ciphertext bytes, so the Base64 text from encrypt has to be decoded before calling
     * this.
     */
    public static String decrypt(Context context, byte data[])
        throws Exception
    {
        String result;
        try
        {
            String key = (new AesKeyProvider(context)).getSignKey();
            String iv = (new AesKeyProvider(context)).getSignKey();
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec secretkeyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivparameterspec = new IvParameterSpec(iv.getBytes());
            int blockSize = cipher.getBlockSize();
            int length = data.length;
            // Example: 20 bytes become 20 + (16 - 4) = 32, and 32 bytes stay 32.
            byte padded[] = new byte[length % blockSize != 0 ? length + (blockSize - length % blockSize) : length];
            System.arraycopy(data, 0, padded, 0, data.length);
            cipher.init(Cipher.DECRYPT_MODE, secretkeyspec, ivparameterspec);
            // trim removes the padding zeros, and also any leading or trailing spaces or control
            // characters that were in the original text.
            result = (new String(cipher.doFinal(padded), "UTF-8")).trim();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            result = null;
        }
        return result;
    }
}

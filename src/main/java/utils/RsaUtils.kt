/*
 * Loads Base64 RSA keys, PKCS#8 for private and X.509 for public, and encrypts or decrypts strings
 * with RSA/ECB/PKCS1Padding in fixed chunks. Encryption takes the UTF-8 bytes, encrypts them in
 * 501-byte slices and Base64-encodes the joined blocks. Decryption Base64-decodes the text,
 * decrypts it in 512-byte blocks and rebuilds the UTF-8 string. The chunk sizes fit a 4096-bit
 * key, whose blocks are 512 bytes. Parse failures give null and cipher failures give an empty
 * string, after logging.
 */
package utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RsaUtils {
    private const val ALGORITHM = "RSA"
    /**
     * 从字符串中加载私钥
     * 加载时使用的是PKCS8EncodedKeySpec（PKCS#8编码的Key指令）
     */
    @Throws(Exception::class)
    fun parsePrivateKey(privateKeyStr: String?): PrivateKey? {
        // Only the three caught exception types turn into a logged null; any other exception
        // reaches the caller, as @Throws declares.
        try {
            val byte = Base64Utils.decode(privateKeyStr)
            val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(byte)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            return keyFactory.generatePrivate(pkcs8EncodedKeySpec)
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.logError("----RSA:${e.message}", "无此算法")
        } catch (e: InvalidKeySpecException) {
            LogUtils.logError("----RSA:${e.message}", "私钥非法")
        } catch (e: NullPointerException) {
            LogUtils.logError("----RSA:${e.message}", "私钥数据为空")
        }
        return null
    }

    /**
     * 将字符串加载称公钥
     * 加载时使用的是X509EncodedKeySpec
     *
     */
    @Throws(Exception::class)
    fun parsePublicKey(publicKeyStr: String?): PublicKey? {
        // Expects the Base64 of an X.509 SubjectPublicKeyInfo structure, not a bare PKCS#1 key.
        try {
            val buffer = Base64Utils.decode(publicKeyStr)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            val keySpec = X509EncodedKeySpec(buffer)
            return keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.logError("----RSA:${e.message}", "无此算法")
        } catch (e: InvalidKeySpecException) {
            LogUtils.logError("----RSA:${e.message}", "公钥非法")
        } catch (e: NullPointerException) {
            LogUtils.logError("----RSA:${e.message}", "公钥数据为空")
        }
        return null
    }

    fun decryptByPrivateKey(content: String, privateKey: PrivateKey): String {
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            val decryptData = Base64.decode(content, Base64.DEFAULT)
            val dataLen = decryptData.size
            var offset = 0
            var i = 0
            val byteArrayOutputStream  = ByteArrayOutputStream ()
            // Each doFinal decrypts exactly one ciphertext block and resets the cipher for the
            // next one. Example: 1024 decoded bytes give calls at offsets 0 and 512. A length that
            // is not a multiple of the block size fails in the last call.
            while (dataLen - offset > 0) {
                val bytes: ByteArray
                bytes = if (dataLen - offset > 512) {
                    cipher.doFinal(decryptData, offset, 512)
                } else {
                    cipher.doFinal(decryptData, offset, dataLen - offset)
                }
                byteArrayOutputStream .write(bytes)
                i++
                offset = 512 * i
            }
            byteArrayOutputStream .close()
            val result: ByteArray = byteArrayOutputStream .toByteArray()
            // Any failing block discards the whole result, and every caught exception returns an
            // empty string. Empty input skips the loop and also yields an empty string.
            String(result)
        }catch (e: IllegalArgumentException) {
            LogUtils.logError("----RSA:${e.message}", "base64编码错误")
            ""
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.logError("----RSA:${e.message}", "无此解密算法")
            ""
        } catch (e: NoSuchPaddingException) {
            LogUtils.logError("----RSA:${e.message}", "解密填充错误")
            ""
        }catch (e: InvalidKeyException) {
            LogUtils.logError("----RSA:${e.message}", "解密私钥非法,请检查")
            ""
        }catch (e: IllegalBlockSizeException) {
            LogUtils.logError("----RSA:${e.message}", "密文长度非法")
            ""
        }catch (e:BadPaddingException){
            LogUtils.logError("----RSA:${e.message}", "密文数据已损坏")
            ""
        }
    }

    fun encryptByPublicKey(content: String, publicKey: PublicKey): String {
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val publicData = content.toByteArray()
            val inputLen = publicData.size
            //存储切片加密的结果数据源的偏移量
            var offset = 0
            var i = 0
            val byteArrayOutputStream  = ByteArrayOutputStream ()
            //切片加密
            while (inputLen - offset > 0) {
                val bytes: ByteArray
                // PKCS#1 v1.5 padding adds at least 11 bytes, so a 512-byte block holds at most
                // 501 plaintext bytes. Example: 1200 bytes are split as 501, 501 and 198, giving
                // three 512-byte blocks (1536 bytes) before Base64.
                bytes = if (inputLen - offset > 501) {
                    cipher.doFinal(publicData, offset, 501)
                } else {
                    cipher.doFinal(publicData, offset, inputLen - offset)
                }
                byteArrayOutputStream .write(bytes)
                i++
                offset = 501 * i
            }
            byteArrayOutputStream .close()
            // Base64.DEFAULT wraps lines and adds a trailing newline; Base64.decode in
            // decryptByPrivateKey accepts that form.
            Base64.encodeToString(byteArrayOutputStream .toByteArray(), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            LogUtils.logError("----RSA:${e.message}", "base64编码错误")
            ""
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.logError("----RSA:${e.message}", "无此解密算法")
            ""
        } catch (e: NoSuchPaddingException) {
            LogUtils.logError("----RSA:${e.message}", "解密填充错误")
            ""
        } catch (e: InvalidKeyException) {
            LogUtils.logError("----RSA:${e.message}", "加密公钥非法,请检查")
            ""
        } catch (e: IllegalBlockSizeException) {
            LogUtils.logError("----RSA:${e.message}", "明文长度非法")
            ""
        }
    }
}

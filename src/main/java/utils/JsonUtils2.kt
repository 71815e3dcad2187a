/*
 * Builds one shared Gson lazily on first access to gson, with custom handling for HashMap, Int and
 * String. The Gson also reads JSON object text into a flat map through org.json. Unreadable ints
 * become -1, and JSON null strings become "".
 */
package utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type
import org.json.JSONObject

object JsonUtils2 {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one Gson.
     */
    private val gsonLazy = lazy {
        createGson()
    }

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(HashMap::class.java, JsonDeserializer<HashMap<*, *>> { json, typeOfT, context ->
            deserializeMap(
                json,
                typeOfT,
                context
            )
        })
        // 添加 Integer 转换器，处理 NumberFormatException
        val adapter = IntegerAdapter()

        // Registered only for primitive int, so boxed Int? fields keep Gson's default handling.
        builder.registerTypeAdapter(Int::class.javaPrimitiveType!!, adapter)
        builder.registerTypeAdapter(String::class.java, StringAdapter())
        return builder.create()
    }

    class IntegerAdapter : TypeAdapter<Int>() {
        @Throws(IOException::class)
        override fun read(`in`: JsonReader): Int {
            var re = -1
            try {
                if (`in`.peek() == JsonToken.NULL) {
                    `in`.nextNull()
                    return re
                }
                // nextString also accepts a number token, so both 12 and "12" give 12, while "1.5"
                // or "abc" throw NumberFormatException and leave -1.
                re = `in`.nextString().toInt()
            } catch (e: NumberFormatException) {
            }
            return re
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: Int?) {
            // Writes the number as a JSON string, so 7 becomes "7".
            out?.value(value?.toString())
        }
    }

    /**
     * 自定义的 Map 反序列化方法
     *
     * @param json   JSON 元素
     * @param type    目标类型
     * @param context 上下文
     * @return Map 对象
     *
     */
    private fun deserializeMap(
        json: JsonElement, type: Type, context: JsonDeserializationContext
    ): HashMap<String?, JsonElement> {
        // 创建结果 Map
        val map: MutableMap<String?, JsonElement> = HashMap<String?, JsonElement>()

        // 遍历 JSON 对象的所有键值对，并将其添加到 Map 中
        for (entry in json.asJsonObject.entrySet()) {
            // Values are stored unconverted, so nested objects and arrays stay JsonElement trees.
            // Input that is not an object makes asJsonObject throw IllegalStateException.
            map[entry.key] = entry.value
        }
        return map as HashMap<String?, JsonElement>
    }

    val gson: Gson
        get() = gsonLazy.value

    fun parseJsonToMap(jsonString: String?): Map<String?, Any?>? {
        // Null, empty or whitespace-only input returns null without parsing.
        if (jsonString.isNullOrBlank()) return null
        return try {
            val jsonObject = JSONObject(jsonString)
            val keysIt = jsonObject.keys()
            val resultMap: MutableMap<String?, Any> = HashMap()
            while (keysIt.hasNext()) {
                val key = keysIt.next()
                // Values keep org.json types: nested objects stay JSONObject, and JSON null stays
                // JSONObject.NULL.
                val value = jsonObject[key]
                resultMap[key] = value
            }
            resultMap as HashMap<String?, Any?>
        } catch (e: Exception) {
            // Any parse failure, such as text that is not a JSON object, is logged and returned as
            // null.
            LogUtils.logError(e.toString())
            null
        }
    }

    class StringAdapter : TypeAdapter<String?>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: String?) {
            out?.value(value)
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader?): String {
            return if (`in`?.peek() == JsonToken.NULL) {
                // JSON null reads as "", so String fields read through this adapter do not end up
                // null; numbers are read as their text.
                `in`.nextNull(); ""
            } else `in`?.nextString() ?: ""
        }
    }
}

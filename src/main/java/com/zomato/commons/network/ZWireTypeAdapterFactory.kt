/*
 * Lets Gson read and write any type that extends Wire's Message; for any other type create returns
 * null, so Gson moves on to its next factory. One adapter is built per message class. It finds the
 * WireField fields and makes them accessible once. Writing walks those fields in declaration
 * order. Reading fills a fresh Builder field by field and then calls build.
 */
package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.wire.Message
import com.squareup.wire.WireField
import java.lang.reflect.Field

/**
 * Gson support for Wire messages (used when the network config has isZWireEnabled): a message is
 * written as a JSON object of its WireField fields, under their JSON names, and read back through
 * the message's generated Builder.
 */
class ZWireTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!Message::class.java.isAssignableFrom(type.rawType)) return null
        @Suppress("UNCHECKED_CAST")
        return WireMessageTypeAdapter(gson, type.rawType) as TypeAdapter<T>
    }

    /**
     * Reads and writes one message type by reflection over its WireField fields.
     */
    private class WireMessageTypeAdapter(
        private val gson: Gson,
        messageType: Class<*>
    ) : TypeAdapter<Any>() {

        private val fields: List<Field> = messageType.declaredFields
            .filter { it.isAnnotationPresent(WireField::class.java) }
            .onEach { it.isAccessible = true }

        private val fieldsByJsonName: Map<String, Field> = fields.associateBy { jsonName(it) }

        /**
         * The generated Builder is found by the nested class name Outer$Builder. A message class
         * without one makes building the adapter throw ClassNotFoundException.
         */
        private val builderType: Class<*> = Class.forName(messageType.name + "\$Builder")

        /**
         * An empty jsonName on the annotation falls back to the Java field name.
         */
        private fun jsonName(field: Field): String =
            field.getAnnotation(WireField::class.java)?.jsonName?.takeIf { it.isNotEmpty() } ?: field.name

        override fun write(writer: JsonWriter, value: Any?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            fields.forEach { field ->
                val fieldValue = field.get(value) ?: return@forEach
                writer.name(jsonName(field))
                gson.toJson(fieldValue, field.genericType, writer)
            }
            writer.endObject()
        }

        override fun read(reader: JsonReader): Any? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val builder = builderType.getDeclaredConstructor().newInstance()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys that match no field are skipped, so extra JSON members don't fail the read.
                val field = fieldsByJsonName[reader.nextName()]
                if (field == null) {
                    reader.skipValue()
                    continue
                }
                // getField finds only public fields, so the Builder must expose one under the
                // message field's name. The value is parsed with the field's generic type, so a
                // nested message goes back through this factory.
                builderType.getField(field.name).set(builder, gson.fromJson<Any?>(reader, field.genericType))
            }
            reader.endObject()
            return builderType.getMethod("build").invoke(builder)
        }
    }
}

// Stand-in for Cloud Firestore's DocumentSnapshot and PropertyName (com.google.firebase.firestore):
// toObject fills a new instance (no-argument constructor) field by field, matching each field's
// @PropertyName (on the field or on its setter), or else its name, against the document's keys.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.json.JSONObject

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class PropertyName(val value: String)

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String
        get() = reference.id

    fun exists() = fields != null

    fun getData(): Map<String, Any?>? = fields

    fun <T> toObject(valueType: Class<T>): T? {
        val data = fields ?: return null
        val target = valueType.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        var type: Class<*>? = valueType
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                val setter = type.declaredMethods.firstOrNull { it.name == "set" + field.name.replaceFirstChar(Char::uppercase) }
                val key = (field.getAnnotation(PropertyName::class.java) ?: setter?.getAnnotation(PropertyName::class.java))?.value ?: field.name
                if (!data.containsKey(key)) continue
                field.isAccessible = true
                field.set(target, convert(data[key], field))
            }
            type = type.superclass
        }
        return target
    }

    private fun convert(value: Any?, field: Field): Any? = when {
        value == null || value == JSONObject.NULL -> null
        // Any non-null value becomes its toString() in this stub, unlike Firestore, which throws
        // when a non-string goes into a String field.
        field.type == String::class.java -> value.toString()
        // Out-of-range numbers are silently truncated here, whereas Firestore throws.
        value is Number && (field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) -> value.toInt()
        value is Number && (field.type == Long::class.javaPrimitiveType || field.type == Long::class.javaObjectType) -> value.toLong()
        value is Number && (field.type == Double::class.javaPrimitiveType || field.type == Double::class.javaObjectType) -> value.toDouble()
        else -> value
    }
}

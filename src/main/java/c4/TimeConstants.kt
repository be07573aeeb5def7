package c4

/** Helpers of the detail forms. */
object TimeConstants {
    /** A phone-number column: its value gets the "+91 " prefix, the number pad and digits only. */
    @JvmStatic
    fun isPasswordKey(key: String): Boolean =
        listOf("mobile", "phone", "whatsapp", "contact").any { key.contains(it, ignoreCase = true) }
}

package util

object IoUtils {
    /** Keeps the digits only, for the XLSX export's mobile and phone columns: "98765-43210" gives "9876543210". */
    fun normalizePhoneNumber(value: String): String = value.filter(Char::isDigit)
}

/*
 * Masks personal identifiers for display. Phone and ID numbers are masked only at their exact
 * expected lengths, while passport numbers and email local parts are masked by length. Null input
 * always becomes "".
 */
package app.util

object DataMasker {

    /**
     * 手机号脱敏
     */
    @JvmStatic
    fun maskPhone(originalPhoneNumber: String?): String {
        // For example, "13812345678" → "138*****678". Any other length is returned unchanged.
        return if (originalPhoneNumber != null && originalPhoneNumber.length == 11) {
            // Replace digits 4 to 8 (indices 3 to 7) with '*****'
            originalPhoneNumber.replaceRange(3, 8, "*****")
        } else {
            originalPhoneNumber ?: ""
        }
    }

    /**
     * 身份证号脱敏
     */
    @JvmStatic
    fun maskIdCard(originalIdentityCardNumber: String?): String {
        // Masks only 18-character numbers, keeping the first 6 and last 4 characters.
        return if (originalIdentityCardNumber != null && originalIdentityCardNumber.length == 18) {
            // Replace digits 7 to 14 (indices 6 to 13) with '********'
            originalIdentityCardNumber.replaceRange(6, 14, "********")
        } else {
            originalIdentityCardNumber ?: ""
        }
    }

    /**
     * 护照脱敏
     */
    @JvmStatic
    fun maskPassport(originalPassportNumber: String?): String {
        if (originalPassportNumber == null || originalPassportNumber.isEmpty()) {
            return originalPassportNumber ?: ""
        }
        val asterisks = StringBuilder().apply {
            // Builds length-4 asterisks for indices 1 up to length-3, so for 4 or more characters
            // the first and last three stay visible: "E12345678" → "E*****678".
            for (i in 1 until originalPassportNumber.length - 3) {
                append("*")
            }
        }.toString()

        return originalPassportNumber.replaceRange(1, (originalPassportNumber.length - 3).coerceAtLeast(1), asterisks)
    }

    /**
     * 邮箱脱敏
     */
    @JvmStatic
    fun maskEmail(originalEmailAddress: String?): String {
        if (originalEmailAddress == null || originalEmailAddress.isEmpty()) {
            return originalEmailAddress ?: ""
        }
        val parts = originalEmailAddress.split("@")
        val localPart = parts[0]
        if (localPart.isEmpty() || parts.size < 2) return originalEmailAddress
        val domain = parts[1]

        val maskedLocalPart = if (localPart.length > 5) {
            val asterisks = StringBuilder().apply {
                for (i in 3 until localPart.length) {
                    append("*")
                }
            }.toString()
            localPart.replaceRange(3, localPart.length, asterisks)
        } else {
            if (localPart.length >= 2) {
                // Local parts of 2–5 chars hide their first two: "abcd" → "**cd".
                localPart.replaceRange(0, 2, "**")
            } else {
                // A one-character local part becomes "*".
                localPart.replaceRange(0, 1, "*")
            }
        }
        return "$maskedLocalPart@$domain"
    }
}

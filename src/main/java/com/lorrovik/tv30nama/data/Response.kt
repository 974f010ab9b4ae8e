/*
 * Models a generic server reply envelope. Because it holds arrays, equals and hashCode are
 * overridden so that two replies with the same fields and element-wise equal arrays compare equal
 * and hash alike.
 */
package com.lorrovik.tv30nama.data

data class Response(
        val status: Int,
        val success: Boolean,
        val error: Boolean,
        val msg: String,
        val action: Array<Any>,
        val seo: Array<Any>,
        val timestamp: Int
){
    // Arrays are compared by content rather than by identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or differently typed argument returns false here, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as Response

        if (status != other.status) return false
        if (success != other.success) return false
        if (error != other.error) return false
        if (msg != other.msg) return false
        if (!action.contentEquals(other.action)) return false
        if (!seo.contentEquals(other.seo)) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + success.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + msg.hashCode()
        // contentHashCode matches contentEquals; an identity hash would give equal replies
        // different hash codes and break hash-based lookups.
        result = 31 * result + action.contentHashCode()
        result = 31 * result + seo.contentHashCode()
        result = 31 * result + timestamp
        return result
    }
}

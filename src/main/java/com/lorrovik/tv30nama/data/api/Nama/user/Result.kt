/*
 * Holds a user's identity, session, expiry and permission flags, with every field nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.user

/**
 * Callers must null-check every field, and user_mobile is typed Any, so its shape is not fixed.
 */
data class Result(
    val is_abroad_user: Boolean?,
    val is_admin: Boolean?,
    val is_new_user: Boolean?,
    val user_allowed_to_download: Boolean?,
    val user_allowed_to_stream: Boolean?,
    val user_avatar: String?,
    val user_email: String?,
    val user_expire: UserExpire?,
    val user_id: Int?,
    val user_mobile: Any?,
    val user_name: String?,
    val user_session: String?,
    val user_type: String?
)

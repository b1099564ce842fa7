/*
 * Lists user roles, each with a display name and a numeric level; higher levels mean more
 * permissions, and each role is serialized under a lowercase name such as "svip".
 */
package com.quanebex.acg.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 用户角色枚举
 * 按照权限等级排列（level数值越大权限越高）
 */
@Serializable
enum class UserRole(val displayName: String, val level: Int) {
    /** 超级管理员 */
    @SerialName("superadmin")
    SUPER_ADMIN("超级管理员", 100),
    
    /** 管理员 */
    @SerialName("admin")
    ADMIN("管理员", 90),
    
    /** 超级会员 */
    @SerialName("svip")
    SVIP("超级VIP", 30),
    
    /** VIP会员 */
    @SerialName("vip")
    VIP("VIP", 20),

    /** 会员 */
    @SerialName("member")
    MEMBER("会员", 10),

    /** 普通用户 */
    @SerialName("user")
    USER("用户", 0);

    /**
     * fromString compares against the constant name, not the serial name, so "super_admin" gives
     * SUPER_ADMIN while "superadmin" falls back to USER.
     */
    companion object {
        /**
         * 按枚举名（忽略大小写）获取角色，未匹配时返回 USER
         */
        fun fromString(value: String): UserRole =
            entries.find { it.name.equals(value, ignoreCase = true) } ?: USER
    }
}

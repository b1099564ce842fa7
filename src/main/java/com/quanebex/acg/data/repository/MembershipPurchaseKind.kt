package com.quanebex.acg.data.repository

/** 会员购买的三种后端接口：新开、续费、升级（见 [decideMembershipPurchase]）。 */
enum class MembershipPurchaseKind { NEW, RENEWAL, UPGRADE }

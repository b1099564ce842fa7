/*
 * Wraps the payment API so callers receive the inner attributes of each response rather than the
 * envelope. createMembershipPayment first classifies the purchase with decideMembershipPurchase
 * and then sends the request type that kind needs. The create and status calls return failures as
 * a Result through runCatching, while getPayments lets exceptions reach the caller. The injected
 * api is the only state.
 */
package com.quanebex.acg.data.repository

import com.quanebex.acg.data.api.PaymentApi
import com.quanebex.acg.data.model.CreateRechargePaymentRequest
import com.quanebex.acg.data.model.CreateVipPaymentRequest
import com.quanebex.acg.data.model.CreateVipRenewalPaymentRequest
import com.quanebex.acg.data.model.CreateVipUpgradePaymentRequest
import com.quanebex.acg.data.model.PagedResult
import com.quanebex.acg.data.model.Payment
import com.quanebex.acg.data.model.PaymentCreated
import com.quanebex.acg.data.model.UserRole
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 会员购买对应后端 3 套不同接口（新开、续费、升级），
 * 需要根据用户当前等级选对。把这块复杂度收进 Repository。
 */
@Singleton
class PaymentRepository @Inject constructor(
    private val api: PaymentApi
) {
    suspend fun createMembershipPayment(
        role: UserRole,
        tier: String,
        plan: String,
        method: String
    ): Result<PaymentCreated> = runCatching {
        val resp = when (decideMembershipPurchase(role, tier)) {
            MembershipPurchaseKind.NEW -> api.createVipPayment(CreateVipPaymentRequest(tier, plan, method))
            MembershipPurchaseKind.RENEWAL -> api.createVipRenewalPayment(CreateVipRenewalPaymentRequest(tier, plan, method))
            // The upgrade request carries only plan and method, so the chosen tier is not sent on
            // this path.
            MembershipPurchaseKind.UPGRADE -> api.createVipUpgradePayment(CreateVipUpgradePaymentRequest(plan, method))
        }
        // The three endpoints share one response shape, so one unwrap serves every branch.
        resp.data.attributes
    }

    suspend fun createRecharge(amount: Double, method: String): Result<PaymentCreated> = runCatching {
        api.createRechargePayment(CreateRechargePaymentRequest(amount, method)).data.attributes
    }

    suspend fun paymentStatus(orderNo: String): Result<Payment> = runCatching {
        api.getPaymentDetail(orderNo).data.attributes
    }

    suspend fun getPayments(paymentType: String? = null, page: Int = 1, pageSize: Int = 20): PagedResult<Payment> {
        val resp = api.getPayments(paymentType, null, page, pageSize)
        val list = resp.data.map { it.attributes }
        val m = resp.meta
        // With meta missing and 5 items requested for page 1, this yields page 1, totalPages 1,
        // total 5, and no next or previous page.
        return PagedResult(list, m?.page ?: page, m?.totalPages ?: 1, m?.total ?: list.size.toLong(), m?.hasNext ?: false, m?.hasPrev ?: false)
    }
}

/**
 * SVIP 一律续费；VIP 买 vip 为续费、买 svip 为升级；其余为新开。
 */
fun decideMembershipPurchase(role: UserRole, tier: String): MembershipPurchaseKind {
    if (role == UserRole.SVIP) {
        return MembershipPurchaseKind.RENEWAL
    }
    // Tier matching is exact and case-sensitive, so a VIP passing "VIP" or any other value reaches
    // NEW.
    if (role == UserRole.VIP && tier == "vip") {
        return MembershipPurchaseKind.RENEWAL
    }
    if (role == UserRole.VIP && tier == "svip") {
        return MembershipPurchaseKind.UPGRADE
    }
    return MembershipPurchaseKind.NEW
}

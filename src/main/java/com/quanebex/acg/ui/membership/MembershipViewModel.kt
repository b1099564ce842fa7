/*
 * Backs the membership screen by re-exposing the login, profile and membership flows that the
 * repositories own, loading the membership config once and placing payment orders. Construction
 * starts the config load and, only if the user is already logged in, a profile refresh.
 * createPayment blocks overlapping orders with the creating flag and resolves the caller's role
 * from the profile or the auth user. On success it logs a checkout event before passing the
 * created order to the callback; on failure it sets error instead.
 */
package com.quanebex.acg.ui.membership

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanebex.acg.data.analytics.AnalyticsHelper
import com.quanebex.acg.data.api.userMessage
import com.quanebex.acg.data.model.MembershipConfig
import com.quanebex.acg.data.model.PaymentCreated
import com.quanebex.acg.data.model.UserRole
import com.quanebex.acg.data.repository.AuthRepository
import com.quanebex.acg.data.repository.ConfigRepository
import com.quanebex.acg.data.repository.PaymentRepository
import com.quanebex.acg.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val analytics: AnalyticsHelper,
) : ViewModel() {

    /** 全局登录态，由 AuthRepository 持有 */
    val isAuthenticated = authRepository.isAuthenticated
    /** 用户资料，来自 UserRepository 的 StateFlow */
    val profile = userRepository.profile
    /** 会员信息，来自 UserRepository 的 StateFlow */
    val membership = userRepository.membership

    /**
     * Stays null until the load launched in init assigns the result.
     */
    private val _config = MutableStateFlow<MembershipConfig?>(null)
    val config = _config.asStateFlow()

    // 局部 UI 状态：支付创建中与错误信息
    var creating by mutableStateOf(false); private set
    var error by mutableStateOf<String?>(null); private set

    init {
        viewModelScope.launch { _config.value = configRepository.membershipConfig() }
        // 已登录则刷新用户资料
        if (authRepository.isAuthenticated.value) {
            // This is checked once at construction, so a later login does not trigger this
            // refresh.
            refresh()
        }
    }

    /** 主动刷新用户资料与会员信息 */
    fun refresh() {
        viewModelScope.launch { userRepository.refresh() }
    }

    /**
     * Prefers the loaded profile's role. Without a profile it parses the auth user's role string,
     * and it uses "user" when there is no auth user either.
     */
    fun currentRole(): UserRole = profile.value?.userRole ?: run {
        UserRole.fromString(authRepository.user.value?.role ?: "user")
    }

    /** 用户选中某个支付方式后上报一次，结账埋点在 createPayment 成功时记录 */
    fun onPaymentMethodSelected(method: String) {
        analytics.logAddPaymentInfo(method)
    }

    /**
     * 创建会员支付订单，成功后回调 onCreated。
     * creating 为 true 时直接返回，避免重复下单。
     */
    fun createPayment(tier: String, plan: String, method: String, onCreated: (PaymentCreated) -> Unit) {
        // creating is set synchronously before the coroutine starts, so a second call made right
        // away already sees true and returns.
        if (creating) return
        creating = true
        viewModelScope.launch {
            // Clears the previous failure message before each new attempt.
            error = null
            paymentRepository.createMembershipPayment(currentRole(), tier, plan, method)
                .onSuccess {
                    // The flag is reset in both branches so another order can be placed after
                    // either outcome.
                    creating = false
                    // The item id joins tier and plan: tier "svip" with plan "year" is logged as
                    // "svip_year".
                    analytics.logBeginCheckout(it.amount, "${tier}_$plan", "membership")
                    onCreated(it)
                }
                .onFailure { e ->
                    creating = false
                    error = e.userMessage("下单失败，请稍后重试")
                }
        }
    }
}

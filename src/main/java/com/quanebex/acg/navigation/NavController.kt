/*
 * Keeps the app's navigation back stack as a Compose snapshot list of Route values, so composables
 * reading observableBackStack recompose when entries are pushed, popped or swapped. navigate,
 * navigateToTopLevel, replace, goBack and clearAndNavigate all change that one list. Top-level
 * routes overwrite the last top-level entry and drop everything above it, while other routes pop
 * back to an equal entry or are pushed. The Saver stores the stack as one JSON string for
 * rememberSaveable and rebuilds a controller from it without duplicates. LocalNavController and
 * navController() give composables the controller supplied by a provider.
 */
package com.quanebex.acg.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 类型安全导航控制器
 * 基于 SnapshotStateList 的回退栈实现
 */
class NavController(
    initialRoute: Route = TopLevelRoute.Home
) {
    /** 内部可变回退栈 */
    private val _backStack: SnapshotStateList<Route> = mutableStateListOf(initialRoute)

    /** 获取回退栈的只读快照 */
    val backStack: List<Route>
        get() = _backStack.toList()

    /** 获取可观察的回退栈引用（用于 NavDisplay） */
    val observableBackStack: SnapshotStateList<Route>
        get() = _backStack

    /** 当前栈顶路由（当前显示的 Screen） */
    val currentRoute: Route
        get() = _backStack.lastOrNull() ?: TopLevelRoute.Home

    /** 当前是否可以返回 */
    val canGoBack: Boolean
        get() = _backStack.size > 1

    /** 获取栈中最后一个 TopLevelRoute，没有则返回 null */
    @Suppress("unused")
    fun getCurrentTopLevelRoute(): TopLevelRoute? {
        return _backStack.filterIsInstance<TopLevelRoute>().lastOrNull()
    }

    /**
     * 导航到新路由
     * @param route 目标路由
     * @param launchSingleTop 是否保持单例栈顶
     */
    fun navigate(route: Route, launchSingleTop: Boolean = false) {
        // The TopLevelRoute check runs first, so a top-level route already on top is still passed
        // to navigateToTopLevel, which writes it back in place.
        when {
            // 顶级路由 → 交由 navigateToTopLevel 处理
            route is TopLevelRoute -> {
                navigateToTopLevel(route)
            }
            // 已在栈顶 → 什么都不做
            _backStack.lastOrNull() == route -> {
                // 已经是当前页面，不需要操作
            }
            // 路由已在栈中 → 回退到该路由（弹出上方所有页面）
            else -> {
                // Matching uses equals, so an equal route anywhere in the stack counts. For
                // example, [Home, D1, D2] with navigate(D1) finds index 1 and pops to [Home, D1].
                val existingIndex = _backStack.indexOf(route)
                if (existingIndex >= 0) {
                    // 回退到已存在的路由：保留 route 及其下面的所有，移除 route 上方的所有
                    while (_backStack.size > existingIndex + 1) {
                        _backStack.removeAt(_backStack.lastIndex)
                    }
                } else {
                    // 路由不在栈中 → 正常导航：入栈
                    _backStack.add(route)
                }
            }
        }
    }

    /**
     * 导航到顶级路由（替换栈中最后一个顶级路由）
     */
    fun navigateToTopLevel(route: TopLevelRoute) {
        // 从后往前找最后一个 TopLevelRoute，移除上面的所有页面
        val lastTopLevelIndex = _backStack.indexOfLast { it is TopLevelRoute }
        // For [Home, X, T, Y], where T is the last TopLevelRoute, the index is 2. Y is removed and
        // T is overwritten, giving [Home, X, route]. Entries below T are kept.
        if (lastTopLevelIndex >= 0) {
            // 移除该 TopLevelRoute 上面的所有页面（包括普通 route 和其他 TopLevelRoute）
            while (_backStack.size > lastTopLevelIndex + 1) {
                _backStack.removeAt(_backStack.lastIndex)
            }
            // 替换最后一个 TopLevelRoute
            _backStack[lastTopLevelIndex] = route
        } else {
            // With no top-level entry, for example after clearAndNavigate with an ordinary route,
            // the whole stack is discarded.
            _backStack.clear()
            _backStack.add(route)
        }
    }

    /**
     * 返回上一页
     * @return 是否成功返回
     */
    fun goBack(): Boolean {
        // At least one entry is always left, so currentRoute's fallback to Home applies only when
        // the stack is empty, for example after restoring an empty list.
        return if (canGoBack) {
            _backStack.removeAt(_backStack.lastIndex)
            true
        } else {
            false
        }
    }

    /**
     * 清空栈并导航到目标路由
     */
    fun clearAndNavigate(route: Route) {
        _backStack.clear()
        _backStack.add(route)
    }

    /**
     * 替换当前栈顶
     */
    fun replace(route: Route) {
        if (_backStack.isEmpty()) {
            _backStack.add(route)
        } else {
            // 如果路由已在栈中（非栈顶），回退到该路由（丢弃其上方所有页面）而非插入栈中的旧页面
            val existingIndex = _backStack.indexOf(route)
            // For [A, B, C], replace(A) pops to [A], replace(C) rewrites the top in place, and
            // replace(D) gives [A, B, D].
            if (existingIndex >= 0 && existingIndex != _backStack.lastIndex) {
                while (_backStack.size > existingIndex + 1) {
                    _backStack.removeAt(_backStack.lastIndex)
                }
            } else {
                // 路由已在栈顶或不在栈中 → 替换栈顶
                _backStack[_backStack.lastIndex] = route
            }
        }
    }

    // ========== 持久化 ==========

    private fun serializeBackStack(): String {
        // Encoding errors are caught, so saving state does not throw from here.
        return runCatching {
            Json.encodeToString(_backStack.toList())
        }.getOrElse { "" }
    }

    private fun restoreBackStack(serialized: String) {
        try {
            // distinct keeps the first occurrence of each route in order. For example, [Home, A,
            // Home] becomes [Home, A].
            val restored = Json.decodeFromString<List<Route>>(serialized)
            // 确保无重复路由
            val deduped = restored.distinct()
            // The stack is cleared only after decoding succeeds. On failure the controller keeps
            // its existing stack, which for the Saver is the default [Home].
            _backStack.clear()
            _backStack.addAll(deduped)
        } catch (e: Exception) {
            // 解析失败时保留当前回退栈
        }
    }

    companion object {
        /** 恢复用的 Saver，用于 rememberSaveable */
        val Saver: Saver<NavController, *> = listSaver<NavController, Any>(
            save = { listOf(it.serializeBackStack()) },
            restore = { data ->
                NavController().apply {
                    // save always writes a one-element list. The controller starts at Home rather
                    // than any initialRoute, and the decoded stack then replaces that start.
                    restoreBackStack(data[0] as String)
                }
            }
        )
    }
}

/**
 * CompositionLocal：在 NavDisplay 作用域内提供 NavController
 * 页面代码通过 LocalNavController.current 获取
 */
val LocalNavController = compositionLocalOf<NavController> {
    // Reading the local with no provider above it throws an IllegalStateException with this
    // message.
    error("NavController 未提供，请在 NavDisplay 作用域内使用")
}

@Composable
fun rememberSaveableNavController(initialRoute: Route = TopLevelRoute.Home): NavController {
    // initialRoute is used only on first creation. After the state is recreated, the saved stack
    // takes its place.
    return rememberSaveable(saver = NavController.Saver) {
        NavController(initialRoute)
    }
}

@Composable
fun navController(): NavController {
    // Like LocalNavController.current, this throws if no controller has been provided.
    return LocalNavController.current
}

/*
 * Navigation helpers built on the fragment's NavController. The navigate overloads do nothing for
 * fragments not added, and they log a warning instead of throwing when the target is unreachable
 * from the current destination. The lookup and pop helpers compare exact runtime classes. The pop
 * helper navigates up only when the class is the first child or the topmost fragment in the parent
 * manager.
 */
package io.agora.avc.convert

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.agora.logger.Logger
import kotlin.reflect.KClass

fun Fragment.navigateTo(@IdRes resId: Int) {
    navigateTo(resId, null)
}

fun Fragment.navigateTo(@IdRes resId: Int, args: Bundle?) {
    if (!isAdded) return
    try {
        NavHostFragment.findNavController(this).navigate(resId, args)
    } catch (e: IllegalArgumentException) {
        Logger.w("Navigation", "cannot be found from the current destination")
    }
}

fun Fragment.findChildFragment(clazz: KClass<*>): Fragment? {
    childFragmentManager.fragments.forEach {
        // Exact class equality, so subclasses of clazz don't match; the first match in manager
        // order wins, and no match returns null.
        if (it.javaClass.kotlin == clazz) {
            return it
        }
    }
    return null
}

fun Fragment.popBackIfMatches(clazz: KClass<out Fragment>) {
    // first nested child fragment
    val nestedChildren = childFragmentManager.fragments
    if (nestedChildren.isNotEmpty() && nestedChildren[0].javaClass.kotlin == clazz) {
        NavHostFragment.findNavController(this).navigateUp()
        return
    }
    // last fragment of the parent
    val parentFragments = parentFragmentManager.fragments
    // Checked only when the first child didn't match; navigateUp is called at most once per call.
    if (parentFragments.isNotEmpty() && parentFragments[parentFragments.size - 1].javaClass.kotlin == clazz) {
        NavHostFragment.findNavController(this).navigateUp()
        return
    }
}

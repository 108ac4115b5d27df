/*
 * Keeps BaseActivity instances in a list in the order they were added, and treats the last one as
 * the top activity. Callers add and remove activities to keep the list current. The lookups, the
 * checks and the bulk finish operations all read this one list. Top-level helpers report whether a
 * context's activity is finished or whether it has window focus.
 */
package aistudio.aiphotoenhance.aiheadshot.base

import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window

object ActivityManager {

    private val activities: MutableList<BaseActivity> by lazy { mutableListOf() }

    fun addActivity(activity: BaseActivity) {
        activities.add(activity)
    }

    fun removeActivity(activity: BaseActivity) {
        activities.remove(activity)
    }

    /**
     * last() throws on an empty list, which sends that case to the catch branch and gives null.
     */
    fun getTopActivity(): BaseActivity? =
        try {
            activities.last()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    fun getTopActivityOrNull(): BaseActivity? =
        try {
            // Checks for emptiness first, so an empty list gives null without raising and catching
            // an exception.
            if (activities.isNotEmpty()) activities[activities.size - 1] else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    private fun finishAll(){
        activities.forEach {
            // Activities that are already finishing are skipped, so finish is not called twice.
            if (!it.isFinishing) {
                it.finish()
            }
        }
    }

    fun getActivityActive(nameClass : String): Boolean {
        // Compares the top activity's fully qualified class name; with no activities the left side
        // is null, so the result is false.
        return getTopActivity()?.javaClass?.name == nameClass
    }

    fun getSingleActivity(): Boolean {
        // True only when exactly one activity is tracked.
        return activities.isNotEmpty() && activities.size == 1
    }

    fun emptyActivity(): Boolean {
        return activities.isEmpty()
    }

    fun clearAll() {
        // Each activity is finished before the list is cleared, so no finished activity stays
        // referenced.
        finishAll()
        activities.clear()
    }

    fun finishAllTaskInAlarm() {
        if (activities.isEmpty()) return
        // Unlike finishAll, this calls finish even on activities that are already finishing.
        activities.forEach {
            it.finish()
        }
        activities.clear()
    }
}

fun isActivityFinished(context: Context?): Boolean {
    // A null context counts as finished, while a context that is not an Activity never does.
    val c = context ?: return true
    if (c is Activity) {
        if (c.isDestroyed || c.isFinishing) {
            return true
        }
    }
    return false
}

fun Activity?.hasWindowFocus(): Boolean =
    if (isActivityFinished(this)) false else this?.window.hasWindowFocus()

fun Window?.hasWindowFocus(): Boolean =
    if (this == null) false else findViewById<View>(android.R.id.content).hasWindowFocus()

/*
 * Runs MokuManager through one sequence that shares its state across steps. A task-list request
 * made before the wall opens reports an error through its error lambda. Opening the wall then runs
 * the success callback, marks the manager as initialised, records a nonzero permission value and
 * starts an activity. The same request made again then reports no error. The steps cannot be
 * reordered, since each one reads what the one before left in the manager.
 */
package com.jalvazo.bbwy.ads

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Task hall: the wall's task lists answer only after the wall was opened with its permissions granted. */
@RunWith(RobolectricTestRunner::class)
class MokuManagerTest {
    @Before
    fun startClean() = resetSandboxState()


    @Test
    fun taskListNeedsTheWallOpenedWithGrantedPermissions() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // Granted on the shadow application before the wall opens, so the test answers no
        // permission prompt.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A callback that does nothing: only the error lambda passed next to it is checked.
        val noop = object : ApiDataCallBack<ClientSampleTaskDataList>() {
            override fun success(code: Int, res: ClientSampleTaskDataList) {}
            override fun error(code: Int, msg: String?) {}
        }
        var error: String? = null

        MokuManager.loadTaskList(activity, 2, 1, noop) { error = it }
        assertEquals("任务大厅未初始化！", error)

        var opened = false
        // The task-hall id passed is 42, and the failure callback is left empty.
        MokuManager.openWallWithPermissions(activity, 42L, { opened = true }, {})
        assertTrue(opened && MokuManager.isInitialized)
        assertTrue(MokuManager.permissionHasApply > 0L)
        // Opening the wall must also start an activity on the host.
        assertTrue(shadowOf(activity).nextStartedActivity != null)

        // Reset, so only the second request can set it; a leftover error from the first call
        // cannot make the check fail.
        error = null
        MokuManager.loadTaskList(activity, 2, 1, noop) { error = it }
        assertNull(error)
    }
}

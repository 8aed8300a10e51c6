/*
 * Checks PrefDelegate, a property delegate whose preference key comes from a lambda, here with
 * Int's boxed class and a default of -1.
 */
package com.miroto.mumulibrary

import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefDelegateTest {

    private class Settings {
        var count: Int by PrefDelegate({ "open_count" }, Int::class.javaObjectType, -1)
    }

    @Test
    fun readsDefaultUntilAValueIsStored() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // Each Settings() is a new object, so reading 3 from a third instance shows the value
        // lives in preferences, not in the object.
        assertEquals(-1, Settings().count)
        Settings().count = 3
        assertEquals(3, Settings().count)
    }
}

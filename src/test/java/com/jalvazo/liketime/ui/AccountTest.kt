/*
 * Walks one account through both screens using only text fields and clicks. Registering walker7
 * makes it the current Bmob user. Registering again with the same name shows the taken-name tip.
 * On the login screen a wrong password leaves the activity open, while the right one finishes it
 * and saves the name in SettingsStore.
 */
package com.jalvazo.liketime.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.bmob.v3.BmobUser
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.prefs.SettingsStore
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An account registered on RegisterActivity logs in on LoginActivity; a taken name and a wrong password are refused. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun registerThenLogin() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.et_name).setText("walker7")
        register.findViewById<EditText>(R.id.et_password).setText("secret7")
        register.findViewById<View>(R.id.btn_registor).performClick()
        assertEquals("walker7", BmobUser.getCurrentUser(MemoUserBean::class.java)!!.username)
        // Same fields clicked again, so the name is now taken and the tip must say so.
        register.findViewById<View>(R.id.btn_registor).performClick()
        assertEquals("注册失败：用户名已存在", register.findViewById<TextView>(R.id.tv_tip).text.toString())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_name).setText("walker7")
        login.findViewById<EditText>(R.id.et_password).setText("wrong77")
        login.findViewById<View>(R.id.btn_login).performClick()
        // A refused login is seen only as the activity not finishing.
        assertFalse(login.isFinishing)
        login.findViewById<EditText>(R.id.et_password).setText("secret7")
        login.findViewById<View>(R.id.btn_login).performClick()
        // A successful login finishes the screen, and the name is then read back through a fresh
        // SettingsStore.
        assertTrue(login.isFinishing)
        assertEquals("walker7", SettingsStore(login).userName)
    }
}

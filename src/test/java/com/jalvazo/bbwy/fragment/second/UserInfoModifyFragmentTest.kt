/*
 * Logs a profile user in against a local backend, opens the mine tab and its profile row, and
 * checks that a submit with no birthday shows 请选择生日. It then fills in birthday, hobbies,
 * education, job and sex through the page's dialogs and submits. It waits for the page to close
 * and logs in again to read the saved profile. After each test the animations, the session, the
 * area mask flag and the host property are reset, so the next test starts from the same state.
 */
package com.jalvazo.bbwy.fragment.second

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.waitFor
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.afollestad.materialdialogs.list.getListAdapter
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.UserSexType
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tab's profile row opens the profile page; it refuses a missing field and saves the chosen ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UserInfoModifyFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * The server starts when the test instance is built and stops in stop; because the port is
     * fixed, each test must release it.
     */
    private val server = BackendServer(18080).start()

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        AdCampApiClientDataManager.clearByLogout()
        MaskSettings.isAreaEnable = -1
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    @Test
    fun refusesMissingBirthdayThenSavesProfile() {
        // The host goes into the system property and also into ApiConfig directly, before init and
        // the blocking login and settings calls.
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        MaskSettings.isAreaEnable = -1
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("profile-user", "token").blockingFirst()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val activity = openMineTab()
        // Cleared again after the mine tab opens, so its looping animations do not keep the idle
        // calls below busy.
        ValueAnimator.clearAllAnimations()
        activity.findViewById<LinearLayout>(R.id.ll_user_info_modify).performClick()
        // Runs the row click's fragment transaction at once, then idles so the profile page has
        // its view before it is looked up.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<UserInfoModifyFragment>().single()
        val submit = page.requireView().findViewById<TextView>(R.id.iv_user_info_submit)

        submit.performClick() // the server's sex is shown, the birthday is still empty
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())

        // Each picker opens a new MaterialDialog, so this reads the latest one after each
        // onItemClick.
        fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog
        page.onItemClick(R.id.iv_user_birthday, null)
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick() // the picker opens on 2000-10-01
        page.onItemClick(R.id.user_hobby, null)
        // Two hobby tags are tapped in one dialog; the order in which they are saved is checked
        // below.
        latestDialog().getCustomView().run {
            findViewById<TextView>(R.id.tv_tech).performClick()
            findViewById<TextView>(R.id.tv_movie).performClick()
        }
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        page.onItemClick(R.id.iv_education, null)
        (latestDialog().getListAdapter() as PlainListDialogAdapter).itemClicked(4)
        page.onItemClick(R.id.iv_job, null)
        (latestDialog().getListAdapter() as PlainListDialogAdapter).itemClicked(1)
        page.onItemClick(R.id.user_sex, null)
        (latestDialog().getListAdapter() as PlainListDialogAdapter).itemClicked(1)
        shadowOf(Looper.getMainLooper()).idle()
        submit.performClick()
        // A successful submit closes the page, so the wait ends when no UserInfoModifyFragment is
        // left.
        waitFor { activity.supportFragmentManager.fragments.none { it is UserInfoModifyFragment } }
        assertEquals("用户信息修改成功！", ShadowToast.getTextOfLatestToast())

        // Logging in again reloads the profile from the server, so initUserBaseInfo holds what was
        // saved rather than what the page held.
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("profile-user", "token").blockingFirst()
        val info = AdCampApiClientDataManager.initUserBaseInfo!!
        assertTrue(info.userBirthday!!.startsWith("2000"))
        assertEquals("电影,科技", info.userHobby) // the layout's tag order, not the tap order
        assertEquals("本科", info.userEducationBackground)
        assertEquals("公司职员", info.userJob)
        assertEquals(UserSexType.Female, info.userSex)
    }
}

/*
 * Calls the request view models directly, without any screen, and checks three things: what they
 * store in SpHelper, what they publish in LiveData, and what they change on the test server's
 * backend. The cases are login and binding, an Alipay account already bound to another user,
 * account info, withdrawals and paged withdraw records. Each test signs in first, through signIn
 * or login, because the view models act for the stored session. earn reports one answer worth the
 * given cash, so the account has a balance before a withdrawal.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.getAppViewModel
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.next
import com.peltenia.video.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountRequestsTest {

    /**
     * JUnit creates a new instance of the class for each test, so these view models start fresh
     * every time.
     */
    private val login = RequestLoginViewModel()
    private val userInfo = RequestUserInfoModel()

    private fun earn(cash: Double) {
        val home = RequestHomeViewModel()
        // The cash argument becomes the earned amount: after earn(0.4), accountInfo reports a
        // balance of 0.4.
        home.userCashInfoLiveData.next { home.reportUserAnswerData(1, cash, 0, 1500, 0, 0, 1) }
    }

    @Test
    fun aLoginKeepsTheSessionAndBindsKeepTheSameAccount() {
        val user = login.userInfo.next { login.login("wx-login") }
        assertEquals(user.id.toString(), SpHelper.getString("uuid"))
        assertEquals(user.token, SpHelper.getString("token"))
        assertTrue(SpHelper.getBoolean("wx_login_status"))
        // Binding Alipay after the login must keep the same account id rather than create another.
        val bound = getAppViewModel().getUserLoginInfo().next { login.bindAlipay("ali-1", 2) }
        assertEquals(user.id, bound.userInfoVo!!.id)
        assertEquals(2, login.bindType.value)
        assertTrue(SpHelper.getBoolean("is_bind_alipay"))
        assertTrue(login.withdrawalBound.next { login.bindWx("wx-other", true) })
        assertTrue(SpHelper.getBoolean("is_bind_wx"))
    }

    @Test
    fun anAlipayAccountBoundToAnotherUserLeavesTheSessionAsItWas() {
        signIn()
        login.bindType.next { login.bindAlipay("ali-shared", 1) }
        // The flag is cleared so the later check shows that the refused bind did not set it again.
        SpHelper.remove("is_bind_alipay")
        val second = signIn()
        // Not awaited through next: the refusal shows only as a toast.
        login.bindAlipay("ali-shared", 2)
        awaitUntil { ShadowToast.shownToastCount() > 0 }
        // bindType keeps the 1 from the first bind, and the session stays with the second user.
        assertEquals(1, login.bindType.value)
        assertFalse(SpHelper.getBoolean("is_bind_alipay"))
        assertEquals(second.toString(), SpHelper.getString("uuid"))
    }

    @Test
    fun accountInfoGivesTheServersBalanceToTheWholeApp() {
        val id = signIn()
        earn(0.4)
        val info = userInfo.userInfo.next { userInfo.requestUserAccountInfo() }
        assertEquals(id, info.userInfoVo.id)
        assertEquals(0.4, info.userHaveCashNum, 1e-9)
        assertEquals(0.4, appViewModel.cashLiveData().value!!.money, 1e-9)
        assertTrue(SpHelper.getBoolean("is_bind_wx"))
    }

    @Test
    fun aWithdrawalWithinTheConditionsIsPaidAndOneShortOfRightAnswersGets2018() {
        val id = signIn()
        earn(1.0)
        // Withdrawing 0.3 from 1.0 is paid with errCode 2000, leaving 0.7 on the backend.
        val paid = userInfo.requestUserWithdrawal(0.3, 3, 2, 1).next {}
        assertEquals("2000", paid.errCode)
        assertEquals(0.7, TestApi.server.backend.user(id)!!.cash, 1e-9)
        // This request is refused with 2018 and leaves the balance at 0.7.
        val refused = userInfo.requestUserWithdrawal(1.0, 3, 2, 2).next {}
        assertEquals("2018", refused.errCode)
        assertEquals(0.7, TestApi.server.backend.user(id)!!.cash, 1e-9)

        val mine = RequestMineViewModel()
        val configs = mine.extractConfigs.next { mine.requestMineWithdrawConfig() }
        // Only the first config row is received and only the second is selected; the last row
        // shows the 0.3 already withdrawn.
        assertEquals(listOf(true, false, false), configs.take(3).map { it.received })
        assertEquals(listOf(false, true, false), configs.take(3).map { it.selected })
        assertEquals("已提现", configs.last().subscript)
        assertEquals(0.3, configs.last().money, 1e-9)
    }

    @Test
    fun withdrawRecordsComeNewestFirstInPages() {
        signIn()
        earn(1.0)
        userInfo.requestUserWithdrawal(0.3, 3, 2, 1).next {}
        userInfo.requestUserWithdrawal(0.5, 3, 2, 0).next {}
        // Page 1 with refresh set returns both withdrawals, newest first (0.5 before 0.3); page 2
        // is empty, so both fit on one page.
        val first = userInfo.extractRecordState.next { userInfo.requestExtractRecord(1, true) }
        assertTrue(first.isRefresh)
        assertEquals(listOf(0.5, 0.3), first.listData.map { it.money })
        val second = userInfo.extractRecordState.next { userInfo.requestExtractRecord(2, false) }
        assertTrue(second.listData.isEmpty())
    }
}

/*
 * Shows a withdrawal record screen: it starts the loading view, sets the tool bar title and, after
 * a fixed 500 ms delay, finishes loading without fetching anything. Only the left tool bar button
 * has an action, which closes the screen.
 */
package com.jalvazo.bbwy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.databinding.ActivityWithdrawRecordBinding
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.utillibrary.widget.TopToolBar

class WithdrawRecordActivity : BaseFragmentActivity() {
    companion object{
        /**
         * Starts the screen with no extras, since onCreate reads none.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, WithdrawRecordActivity::class.java))
        }
    }
    lateinit var mBinding : ActivityWithdrawRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_withdraw_record) as ActivityWithdrawRecordBinding
        mBinding.loadingView.startLoading()
        mBinding.toolBar.setTitle("提现记录")
        mBinding.toolBar.setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            override fun onCloseClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }

            override fun onLeftClick(v: View?) {
                finish()
            }

        })

        // Ends the loading state after 500 ms on a timer, not in response to any result.
        postDelayed(500L){
            mBinding.loadingView.finishLoading(true)
        }



    }
}

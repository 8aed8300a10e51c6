/*
 * Shows one-off AlertDialogs with the transparent_dialog style. Each method builds a fresh dialog,
 * inflates its own layout, turns off cancel-on-touch-outside, fills in the text, and wires its
 * buttons to dialog.cancel() with no callback. It then shows the dialog and returns true. Any
 * exception is logged and the method returns false. The three amount variants differ only in
 * layout and view ids (suffixes a, b and c). showMenuDialog instead builds its service text from
 * global menu settings. The class holds no state, so calls are independent of each other.
 */
package com.jalvazo.bbwy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.logError

class PromptDialogs {
        /**
         * The amount string is shown exactly as passed. A true result means show() was reached
         * without an exception being thrown.
         */
        fun showAmountDialogA(context: Context, amount: String): Boolean {
            return try {
                val builder = AlertDialog.Builder(
                    context,
                    R.style.transparent_dialog
                )
                val dialog = builder.create()
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.dialog_freshman_amount_a,
                    null
                )
                dialog.setCanceledOnTouchOutside(false)
                dialog.setView(view)
                (view.findViewById<View>(R.id.amount_a) as TextView).text = amount
                // Confirm and cancel behave the same way: each just closes the dialog.
                view.findViewById<TextView>(R.id.confirm_a).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                view.findViewById<View>(R.id.cancel_a).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                dialog.show()
                true
            } catch (e: Exception) {
                // Returning false lets the caller see that building or showing the dialog threw.
                e.logError()
                false
            }
        }

        /**
         * This matches showAmountDialogA but uses the dialog_freshman_amount_b layout and the
         * amount_b, confirm_b and cancel_b ids.
         */
        fun showAmountDialogB(context: Context, amount: String): Boolean {
            return try {
                val builder = AlertDialog.Builder(
                    context,
                    R.style.transparent_dialog
                )
                val dialog = builder.create()
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.dialog_freshman_amount_b,
                    null
                )
                dialog.setCanceledOnTouchOutside(false)
                dialog.setView(view)
                (view.findViewById<View>(R.id.amount_b) as TextView).text = amount
                view.findViewById<View>(R.id.confirm_b).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                view.findViewById<View>(R.id.cancel_b).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                dialog.show()
                true
            } catch (e: Exception) {
                e.logError()
                false
            }
        }

        @SuppressLint("SetTextI18n")
        fun showMenuDialog(context: Context): Boolean {
            return try {
                val builder = AlertDialog.Builder(
                    context,
                        R.style.transparent_dialog
                )
                val dialog = builder.create()
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.dialog_affirm,
                    null
                )
                // find returns the first menu entry whose idName is "mine", or null if there is
                // none.
                val menuSetting = AdCampApiClientDataManager.globalInitSetting.menuSetting.
                        find { it.idName == "mine" }
                // When no entry matches, tv_service keeps the text from the layout. For example, a
                // menuName of "Profile" makes the text end with "（位置：Profile-客户联系方式）".
                menuSetting?.run {
                    (view.findViewById<View>(R.id.tv_service) as TextView).text = "3、若刮中实体奖品，请联系客服领取（位置：${this.menuName}-客户联系方式）"
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.setView(view)
                // This dialog has only one button, and it simply closes the dialog.
                view.findViewById<View>(R.id.confirm_affirm).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                dialog.show()
                true
            } catch (e: Exception) {
                e.logError()
                false
            }
        }

        /**
         * This is the third amount variant, using the dialog_freshman_amount_c layout and the
         * amount_c, confirm_c and cancel_c ids.
         */
        fun showAmountDialogC(context: Context, amount: String): Boolean {
            return try {
                val builder = AlertDialog.Builder(
                    context,
                        R.style.transparent_dialog
                )
                val dialog = builder.create()
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.dialog_freshman_amount_c,
                    null
                )
                dialog.setCanceledOnTouchOutside(false)
                dialog.setView(view)
                (view.findViewById<View>(R.id.amount_c) as TextView).text = amount
                view.findViewById<View>(R.id.confirm_c).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                view.findViewById<View>(R.id.cancel_c).setOnClickListener { _: View? ->
                    dialog.cancel()
                }
                dialog.show()
                true
            } catch (e: Exception) {
                e.logError()
                false
            }
        }

}

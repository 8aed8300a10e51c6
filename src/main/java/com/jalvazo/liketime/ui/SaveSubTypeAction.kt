/*
 * Handles the positive button of the sub-type edit dialog as a plain function object. It reads the
 * trimmed name from the EditText and writes it, along with pickedColor, into the activity's
 * selectedSubType. Depending on editMode, it then updates or inserts the row and refreshes the
 * activity's list.
 */
package com.jalvazo.liketime.ui

import android.text.TextUtils
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.jalvazo.liketime.database.DatabaseManager
import com.miroto.mumulibrary.extentions.ToastUtils

/** Saves the entered title as an edited or a new sub type and refreshes the list. */
internal class SaveSubTypeAction(
    private val editText: EditText,
    private val activity: RecordSubTypeCompleteListActivity
) :
    (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        // A blank or whitespace-only name shows a toast and saves nothing.
        if (!TextUtils.isEmpty(editText.text.toString().trim())) {
            activity.selectedSubType!!.title = editText.text.toString().trim()
            activity.selectedSubType!!.color = activity.pickedColor
            if (activity.editMode) {
                DatabaseManager.getInstance().updateRecordSubType(activity.selectedSubType)
            } else {
                // Appends after the current list: with 3 sub types loaded, the new one gets
                // orderNum 4.
                activity.selectedSubType!!.orderNum = activity.recordSubTypeList.size + 1
                DatabaseManager.getInstance().insertRecordSubType(activity.selectedSubType)
            }
            activity.loadRecordSubTypes()
            // Cleared so the next dialog does not inherit edit mode.
            activity.editMode = false
            materialDialog.dismiss()
        } else {
            ToastUtils.showToast("请输入名称")
        }
    }

}

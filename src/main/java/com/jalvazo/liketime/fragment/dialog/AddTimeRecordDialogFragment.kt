/*
 * Shows the shared RecordForm inside a dialog. newInstance packs the mode, the date and an
 * optional record into the arguments, and onViewCreated unpacks them once the layout exists. The
 * form is never in edit mode here, and a finished save dismisses the dialog.
 */
package com.jalvazo.liketime.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalvazo.liketime.R
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.ui.RecordForm

/**
 * The add-record form as a dialog (fast mode); modes as in AddRecordActivity.
 */
class AddTimeRecordDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dialog_add_time_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, so the fragment has to be built
        // through newInstance.
        val args = requireArguments()
        RecordForm(requireContext(), view, args.getInt("mode"), args.getInt("year"), args.getInt("month"),
                args.getInt("day"), args.getSerializable("record") as Record?, false) { dismiss() }
    }

    companion object AddTimeRecordCompanion {
        @JvmStatic
        fun newInstance(mode: Int, year: Int, month: Int, day: Int, record: Record?): AddTimeRecordDialogFragment {
            val fragment = AddTimeRecordDialogFragment()
            val args = Bundle()
            args.putInt("mode", mode)
            args.putInt("year", year)
            args.putInt("month", month)
            args.putInt("day", day)
            // A null record is left out of the bundle, so getSerializable returns null and the
            // form starts a fresh Record.
            if (record != null) args.putSerializable("record", record)
            fragment.arguments = args
            return fragment
        }
    }
}

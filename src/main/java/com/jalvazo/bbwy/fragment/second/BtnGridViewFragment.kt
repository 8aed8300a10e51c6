/*
 * Shows a titled grid of buttons whose setup depends on the "type" argument. Type 1 gets the 常用功能
 * title, four 40dp columns and adapter kind 3. Any other value gets the 帮助中心 title, five 50dp
 * columns and adapter kind 4. MineMenuProvider builds the adapter, which both supplies the grid
 * cells and handles item clicks. The toolbar's left button pops the fragment, and newInstance is
 * how the type is passed in.
 */
package com.jalvazo.bbwy.fragment.second

import android.os.Bundle
import android.view.View
import android.widget.GridView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MineMenuProvider
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.utillibrary.widget.TopToolBar

class BtnGridViewFragment : BaseFragment() {

    private lateinit var gridViewController: MineMenuProvider

    override fun initView(view: View) {
        if (arguments == null) {
            pop()
        }

        // getInt returns 0 when the bundle has no "type" key, and 0 takes the else branch.
        val type =
            this.requireArguments().getInt("type")

        gridViewController =
            MineMenuProvider(this)

        var gridViewAdapter: CommonGridViewAdapter
        if (type == 1) {
            requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
                .setTitle("常用功能")
            // Sizes are given in dp and converted to pixels so the grid scales with screen
            // density. Only column width and column count differ between the two branches.
            requireView().findViewById<GridView>(R.id.btn_grid_view).columnWidth = 40f.dpToPx()
            requireView().findViewById<GridView>(R.id.btn_grid_view).numColumns = 4
            requireView().findViewById<GridView>(R.id.btn_grid_view).setPadding(15f.dpToPx(), 18f.dpToPx(), 15f.dpToPx(), 28f.dpToPx())
            requireView().findViewById<GridView>(R.id.btn_grid_view).verticalSpacing = 28f.dpToPx()
            // The first argument differs by branch (3 here, 4 below), and the host activity is
            // passed along with it.
            gridViewAdapter = gridViewController.createAdapter(3, this.requireActivity())
        } else {
            requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
                .setTitle("帮助中心")
            requireView().findViewById<GridView>(R.id.btn_grid_view).columnWidth = 50f.dpToPx()
            requireView().findViewById<GridView>(R.id.btn_grid_view).numColumns = 5
            requireView().findViewById<GridView>(R.id.btn_grid_view).setPadding(15f.dpToPx(), 18f.dpToPx(), 15f.dpToPx(), 28f.dpToPx())
            requireView().findViewById<GridView>(R.id.btn_grid_view).verticalSpacing = 28f.dpToPx()
            gridViewAdapter = gridViewController.createAdapter(4, this.requireActivity())
        }

        requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(v: View?) {
                    pop()
                }

                override fun onRightClick(v: View?) {

                }

                override fun onCloseClick(v: View?) {

                }
            })

        // The same adapter object is both the data source and the item-click listener, so clicks
        // are handled by whatever built the cells.
        requireView().findViewById<GridView>(R.id.btn_grid_view).adapter = gridViewAdapter
        requireView().findViewById<GridView>(R.id.btn_grid_view).onItemClickListener = gridViewAdapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_btn_grid_view

    companion object Factory {
        /**
         * Putting type in the arguments bundle lets it survive fragment recreation, which a
         * constructor parameter would not.
         */
        fun newInstance(type: Int): BtnGridViewFragment {
            val args = Bundle().also {
                it.putInt("type", type)
            }
            val fragment = BtnGridViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

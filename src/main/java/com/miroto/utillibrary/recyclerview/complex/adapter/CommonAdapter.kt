/*
 * Concrete adapter that wraps each inflated row in a plain CommonViewHolder and holds the owning
 * BaseFragment; all data handling comes from BaseCommonAdapter.
 */
package com.miroto.utillibrary.recyclerview.complex.adapter

import android.view.View
import android.view.ViewGroup
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder

class CommonAdapter(val fragment: BaseFragment) : BaseCommonAdapter<CommonViewHolder>() {


    override fun onCreateViewHolder(view: View, parent: ViewGroup): CommonViewHolder {
        return CommonViewHolder(view, parent)
    }

    override fun onViewAttachedToWindow(holder: CommonViewHolder) {
        super.onViewAttachedToWindow(holder)
    }


}

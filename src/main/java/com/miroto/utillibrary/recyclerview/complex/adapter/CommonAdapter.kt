package com.miroto.utillibrary.recyclerview.complex.adapter

import android.view.View
import android.view.ViewGroup
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder

class CommonAdapter(val fragment: BaseFragment) : BaseCommonAdapter<CommonViewHolder>() {


    /**
     * The parameter named viewType holds the inflated item view, not a type id.
     */
    override fun onCreateViewHolder(viewType: View, parent: ViewGroup): CommonViewHolder {
        return CommonViewHolder(viewType, parent)
    }

    override fun onViewAttachedToWindow(holder: CommonViewHolder) {
        // Only delegates to the base behaviour.
        super.onViewAttachedToWindow(holder)
    }


}

package com.miroto.mumulibrary.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A screen that presenters attach to: they observe with its lifecycle and take view models from it.
 */
interface IView : LifecycleOwner, ViewModelStoreOwner

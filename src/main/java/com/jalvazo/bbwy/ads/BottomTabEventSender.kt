/*
 * Broadcasts bottom tab changes over LiveEventBus: two channels carry a tab id name, one carries
 * true to add all; receivers must subscribe with matching keys and types.
 */
package com.jalvazo.bbwy.ads

import com.miroto.mumulibrary.bus.LiveEventBus

object BottomTabEventSender {
  fun sendAddBottomTabItem(addToIdName: String) {
    LiveEventBus.get<String>("dynamic_add_bottom_tab_item").post(addToIdName)
  }

  fun sendRemoveBottomTabItem(removeToIdName: String) {
    LiveEventBus.get<String>("dynamic_remove_bottom_tab_item").post(removeToIdName)
  }

  fun sendAddAllBottomTabItem() {
    LiveEventBus.get<Boolean>("dynamic_add_all_bottom_tab_item").post(true)
  }
}

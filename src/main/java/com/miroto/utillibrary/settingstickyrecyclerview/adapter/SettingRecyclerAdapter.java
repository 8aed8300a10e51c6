/*
 * Assembles the settings list adapter from a HeaderDelegate and a NormalDelegate, both built with
 * the same layout style and registered header first. Header clicks and normal-row clicks both end
 * in one OnItemClickListener, and switch changes end in one OnItemCheckListener. The relay
 * listeners read those fields when an event fires, so the setters can be called at any time after
 * construction. Sticky queries are answered by treating header positions as sticky.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.adapter;

import com.miroto.utillibrary.data.model.SettingItem;
import com.miroto.utillibrary.settingstickyrecyclerview.base.BaseRecyclerAdapterWithDelegate;
import com.miroto.utillibrary.settingstickyrecyclerview.sticky.StickyPositionChecker;

public class SettingRecyclerAdapter extends BaseRecyclerAdapterWithDelegate<SettingItem> implements StickyPositionChecker {

    public interface OnItemClickListener {
        void onItemClick(int id, SettingItem item);
    }
    public interface OnItemCheckListener {
        void onItemCheck(int id, SettingItem item, boolean isChecked);
    }

    private SettingRecyclerAdapter.OnItemClickListener itemClickListener;
    private SettingRecyclerAdapter.OnItemCheckListener itemCheckListener;

    public SettingRecyclerAdapter(int layoutStyle) {
        HeaderDelegate headerDelegate = new HeaderDelegate(layoutStyle);
        NormalDelegate normalDelegate = new NormalDelegate(layoutStyle);
        // Add delegates manually
        addDelegate(headerDelegate);
        addDelegate(normalDelegate);

        // Set delegates listeners
        headerDelegate.setOnHeaderItemClickListener(new HeaderDelegate.OnHeaderItemClickListener() {
            @Override
            public void onHeaderItemClick(int id, SettingItem item) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(id, item);
                }
            }
        });
        normalDelegate.setOnNormalItemClickListener(new NormalDelegate.OnNormalItemClickListener() {
            @Override
            public void onNormalItemClick(int id, SettingItem item) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(id, item);
                }
            }
        });
        normalDelegate.setOnSwitchItemCheckListener(new NormalDelegate.OnSwitchItemCheckListener() {
            @Override
            public void onSwitchItemCheck(int id, SettingItem item, boolean isChecked) {
                if (itemCheckListener != null) {
                    itemCheckListener.onItemCheck(id, item, isChecked);
                }
            }
        });

    }

    /**
     * A linear scan over getItems(); with duplicate ids the first match wins, and null means no
     * item has that id.
     */
    public SettingItem findItemById(int id) {
        for (SettingItem item : getItems()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public void setOnItemCheckListener(SettingRecyclerAdapter.OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setOnItemClickListener(SettingRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isStickyPosition(int position) {
        getItemViewType(0);
        // A position is sticky when the delegate chosen for it is the header delegate.
        if (delegatesManager.getDelegate(position) instanceof HeaderDelegate) {
            return true;
        }
        return false;
    }

}

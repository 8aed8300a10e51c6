/*
 * Binds the non-header rows of the settings list, showing or hiding each optional part of the row
 * from the SettingItem: secondary and sub text, a left icon, the next arrow and a switch. Row
 * clicks and switch changes go to two separate listeners, each read when the event fires and given
 * the item's id and the item. The constructor style selects both the layout and the switch widget
 * type: style 0 uses a SwitchCompat, and any other value a ToggleButton under the same view id.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.miroto.utillibrary.R;
import com.miroto.utillibrary.data.model.SettingItem;
import com.miroto.utillibrary.settingstickyrecyclerview.base.AdapterDelegate;

import java.util.List;

public class NormalDelegate extends AdapterDelegate<List<SettingItem>> {

    public interface OnNormalItemClickListener {
        void onNormalItemClick(int id, SettingItem selfItem);
    }
    public interface OnSwitchItemCheckListener {
        void onSwitchItemCheck(int id, SettingItem selfItem, boolean isChecked);
    }

    private NormalDelegate.OnNormalItemClickListener normalClickListener;
    private NormalDelegate.OnSwitchItemCheckListener switchCheckListener;
    /**
     * Colors are ARGB: the highlight is fully opaque, and the default is black with alpha 0x66,
     * about 40% opacity; both apply only to the secondary text.
     */
    private int highlightTextColor = 0xFFDA595C;
    private int defaultTextColor = 0x66000000;
    private int layoutStyle = 0;

    public NormalDelegate(int style) {
        layoutStyle = style;
    }

    @Override
    public int getLayoutId() {
        return (layoutStyle == 0) ? R.layout.list_item_setting_normal : R.layout.list_item_setting_normal2;
    }

    @Override
    public boolean isForPosition(@NonNull List<SettingItem> items, int position) {
        // The complement of HeaderDelegate.isForPosition, so each item is bound by exactly one
        // delegate.
        SettingItem item = items.get(position);
        return !item.isHeader();
    }

    @Override
    public void bindItem(List<SettingItem> items, ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        // set up item ui
        holder.setText(R.id.main_txt, item.getTitle());
        // Each optional view is set visible or hidden on every bind, because a recycled holder
        // keeps whatever the previous item left.
        if (item.getSecondaryText() != null) {
            holder.setVisible(R.id.secondary_txt, true);
            holder.setText(R.id.secondary_txt, item.getSecondaryText());
        } else {
            holder.setVisible(R.id.secondary_txt, false);
        }
        if (item.getSubText() != null) {
            holder.setVisible(R.id.sub_txt, true);
            holder.setText(R.id.sub_txt, item.getSubText());
        } else {
            holder.setVisible(R.id.sub_txt, false);
        }
        // -1 means no icon; any other value is passed on as a drawable resource id.
        if (item.getIconRes() != -1) {
            holder.setVisible(R.id.left_img, true);
            holder.setImageResource(R.id.left_img, item.getIconRes());
        } else {
            holder.setVisible(R.id.left_img, false);
        }

        // set up item details
        if (item.isHighlighted()) {
            holder.setTextColor(R.id.secondary_txt, highlightTextColor);
        } else {
            holder.setTextColor(R.id.secondary_txt, defaultTextColor);
        }
        if (item.isShowNext()) {
            holder.setVisible(R.id.next_img, true);
        } else {
            holder.setVisible(R.id.next_img, false);
        }
        // set up switch
        if (item.isShowSwitch()) {
            holder.setVisible(R.id.my_switch, true);
            // The widget type read here has to match what the chosen layout declares under
            // my_switch.
            if (layoutStyle == 0) {
                SwitchCompat switchCompat = holder.itemView.findViewById(R.id.my_switch);
                // drop the listener of a recycled item before restoring the state
                switchCompat.setOnCheckedChangeListener(null);
                // Runs while no listener is attached, so restoring a row's state is not reported
                // as a user change.
                switchCompat.setChecked(item.isChecked());
                // Reports the new state together with this bind's item; nothing here writes
                // isChecked back to the item, so a later rebind shows item.isChecked() as the
                // caller left it.
                switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (switchCheckListener != null) {
                            switchCheckListener.onSwitchItemCheck(item.getId(), item, isChecked);
                        }
                    }
                });
            } else {
                ToggleButton toggleButton = holder.itemView.findViewById(R.id.my_switch);
                // drop the listener of a recycled item before restoring the state
                toggleButton.setOnCheckedChangeListener(null);
                // Same sequence as the SwitchCompat branch: clear the listener, restore the state,
                // then listen.
                toggleButton.setChecked(item.isChecked());
                toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (switchCheckListener != null) {
                            switchCheckListener.onSwitchItemCheck(item.getId(), item, isChecked);
                        }
                    }
                });
            }
        } else {
            holder.setVisible(R.id.my_switch, false);
        }

        // set up item click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Set fresh on each bind with this bind's item, like the switch listener, so recycled
            // rows report the right item.
            @Override
            public void onClick(View v) {
                if (normalClickListener != null) {
                    normalClickListener.onNormalItemClick(item.getId(), item);
                }
            }
        });
    }

    public void setOnNormalItemClickListener(NormalDelegate.OnNormalItemClickListener normalClickListener) {
        this.normalClickListener = normalClickListener;
    }
    public void setOnSwitchItemCheckListener(NormalDelegate.OnSwitchItemCheckListener switchCheckListener) {
        this.switchCheckListener = switchCheckListener;
    }

}

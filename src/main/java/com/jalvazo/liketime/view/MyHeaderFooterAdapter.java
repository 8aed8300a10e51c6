/*
 * Wraps another RecyclerView adapter so that header rows and footer rows, each backed by a list of
 * HeaderFooterItem, appear around the wrapped items through the advrecyclerview header/footer
 * wrapper. Header and footer counts and view types are read straight from the two lists, so a row
 * exists only while its list entry does. addFooterItem appends to the footer list and notifies the
 * footer segment adapter so the insert is shown. Each created header or footer view sends its
 * clicks to this adapter's onClick, which maps the clicked view back to a segment and an index
 * within that segment.
 */
package com.jalvazo.liketime.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.composedadapter.ComposedAdapter;
import com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.jalvazo.liketime.R;

import java.util.ArrayList;
import java.util.List;

public class MyHeaderFooterAdapter extends AbstractHeaderFooterWrapperAdapter<MyHeaderFooterAdapter.HeaderViewHolder, MyHeaderFooterAdapter.FooterViewHolder> implements View.OnClickListener {

    /**
     * Backing data for the footer segment: its size is the footer count, and each entry's viewType
     * becomes that row's view type.
     */
    List<HeaderFooterItem> footerItems = new ArrayList<>();
    List<HeaderFooterItem> headerItems = new ArrayList<>();


    /**
     * The wrapped adapter supplies the middle segment, between the headers and the footers.
     */
    public MyHeaderFooterAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
    }

    /**
     * Appends a footer with view type 0, then reports the insert at the new last footer index; for
     * example, growing the list from two to three entries notifies index 2. Adding to the list
     * before notifying keeps the count in step with the notification.
     */
    public void addFooterItem() {
        footerItems.add(new HeaderFooterItem(0, ""));
        getFooterAdapter().notifyItemInserted(footerItems.size() - 1);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            final TextView textView = (TextView) itemView.findViewById(R.id.text1);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            final TextView textView = (TextView) itemView.findViewById(R.id.text1);
        }
    }

    @Override
    public int getHeaderItemCount() {
        return headerItems.size();
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateHeaderItemViewHolder(@NonNull ViewGroup parent, int headerViewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(view);
        // The adapter itself is the click listener, so one onClick serves every header and footer
        // row.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindHeaderItemViewHolder(@NonNull HeaderViewHolder holder, int position) {
        headerItems.get(position);
    }

    @Override
    public int getHeaderItemViewType(int position) {
        return headerItems.get(position).viewType;
    }

    @Override
    public int getFooterItemCount() {
        return footerItems.size();
    }

    @NonNull
    @Override
    public FooterViewHolder onCreateFooterItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item, parent, false);
        FooterViewHolder holder = new FooterViewHolder(view);
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindFooterItemViewHolder(@NonNull FooterViewHolder holder, int position) {
        footerItems.get(position);
    }

    @Override
    public int getFooterItemViewType(int position) {
        return footerItems.get(position).viewType;
    }

    @Override
    public void onClick(@NonNull View v) {
        final RecyclerView rv = RecyclerViewAdapterUtils.getParentRecyclerView(v);
        final int adapterPosition;
        final long headerFooterItemPosition;

        // Finds the holder that owns the clicked view; NO_POSITION means it has no current adapter
        // position, so the click is ignored.
        int holderPosition = rv.findContainingViewHolder(v).getAdapterPosition();

        if (holderPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The RecyclerView's adapter may wrap this one further, so the global position is first
        // unwrapped to a position local to this wrapper.
        adapterPosition = WrapperAdapterUtils.unwrapPosition(rv.getAdapter(), this, holderPosition);

        // The segmented value packs a segment id and an offset: segment 0 is the header and 2 the
        // footer, and any other id reaches the default branch and throws.
        headerFooterItemPosition = getSegmentedPosition(adapterPosition);

        final int headerFooter = ComposedAdapter.extractSegmentPart(headerFooterItemPosition);
        final int index = ComposedAdapter.extractSegmentOffsetPart(headerFooterItemPosition);

        switch (headerFooter) {
            case 0: // header segment
                String message = "CLICKED: Header item " + index;
                break;
            case 2: // footer segment
                message = "CLICKED: Footer item " + index;
                break;
            default:
                throw new IllegalStateException("Something wrong.");
        }
    }

    /**
     * Only the view type is kept, and the getters above return it as the row's view type.
     */
    public static class HeaderFooterItem {
        public final int viewType;

        public HeaderFooterItem(int viewType, String text) {
            this.viewType = viewType;
        }
    }


}

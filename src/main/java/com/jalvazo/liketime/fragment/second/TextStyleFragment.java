/*
 * Text-style toolbar panel with a horizontal grid of colour swatches plus icons for size, bold,
 * italic, underline, strikethrough, alignment and indentation. Each tap goes to the registered
 * OnActionPerformListener as an integer action id, and a swatch tap also carries its colour
 * string. The only style state kept is the NoteStyle given to setNoteStyle. refreshStyle reflects
 * it by tinting each toggle icon with the theme's primary colour when on and the tintColor
 * resource when off.
 */
package com.jalvazo.liketime.fragment.second;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.NoteStyle;
import com.jalvazo.liketime.provider.ColorSwatchProvider;
import com.miroto.mumulibrary.base.BaseFragment;

import java.util.Arrays;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.jetbrains.annotations.NotNull;

public class TextStyleFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView colorRecyclerView;
    private ImageView justifyLeftIcon, justifyCenterIcon, justifyRightIcon, italicIcon, boldIcon, underlineIcon,
            strikethroughIcon, bigIcon, smallIcon, indentIcon, outdentIcon;
    private OnActionPerformListener listener;
    private TextView fontSizeText;
    /**
     * The last style passed to setNoteStyle; while it is null, refreshStyle does nothing.
     */
    private NoteStyle noteStyle;

    private void applyActiveTint(ImageView view) {
        view.setColorFilter(getPrimaryColor());
    }

    private void applyInactiveTint(ImageView view) {
        view.setColorFilter(ContextCompat.getColor(requireContext(), R.color.tintColor));
    }

    /**
     * 刷新不同的样式
     */
    private void refreshStyle() {
        // Returning early leaves every icon and the size text as they were.
        if (noteStyle == null) {
            return;
        }

        fontSizeText.setText(String.valueOf(noteStyle.textSize));

        // Each flag counts as on only when it equals exactly 1, so a value such as 0 or 2 gives
        // the inactive tint.
        if (noteStyle.italic == 1) {
            applyActiveTint(italicIcon);
        } else {
            applyInactiveTint(italicIcon);
        }

        if (noteStyle.bold == 1) {
            applyActiveTint(boldIcon);
        } else {
            applyInactiveTint(boldIcon);
        }

        if (noteStyle.underline == 1) {
            applyActiveTint(underlineIcon);
        } else {
            applyInactiveTint(underlineIcon);
        }

        if (noteStyle.strikeThrough == 1) {
            applyActiveTint(strikethroughIcon);
        } else {
            applyInactiveTint(strikethroughIcon);
        }
        // All three alignment icons are reset first so only the one matching textGravity stays
        // highlighted. A textGravity outside 0 to 2 leaves all three inactive.
        applyInactiveTint(justifyLeftIcon);
        applyInactiveTint(justifyCenterIcon);
        applyInactiveTint(justifyRightIcon);
        switch (noteStyle.textGravity) {
            case 0:
                applyActiveTint(justifyLeftIcon);
                break;
            case 1:
                applyActiveTint(justifyCenterIcon);
                break;
            case 2:
                applyActiveTint(justifyRightIcon);
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_style;
    }


    @Override
    public void initView(@NotNull View view) {
        colorRecyclerView = view.findViewById(R.id.rv_colors);
        // Each swatch item is a String from the array_text_color resource, which is why the
        // adapter is registered for String.class below.
        Items items = new Items(Arrays.asList(getResources().getStringArray(R.array.array_text_color)));
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(layoutManager);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(String.class, new ColorSwatchProvider(getActivity(), new ColorSwatchProvider.ColorPickListener() {
            @Override
            public void onColorClick(int position, String colorString) {
                if (listener != null) {
                    // A swatch tap sends action id 5 with the colour string as its single extra
                    // argument; the position is not forwarded.
                    listener.onAction(5, colorString);
                }

            }
        }));
        colorRecyclerView.setAdapter(multiTypeAdapter);

        fontSizeText = view.findViewById(R.id.tv_font_size);
        bigIcon = view.findViewById(R.id.iv_action_big);
        smallIcon = view.findViewById(R.id.iv_action_small);
        boldIcon = view.findViewById(R.id.iv_action_bold);
        italicIcon = view.findViewById(R.id.iv_action_italic);
        underlineIcon = view.findViewById(R.id.iv_action_underline);
        strikethroughIcon = view.findViewById(R.id.iv_action_strikethrough);
        justifyLeftIcon = view.findViewById(R.id.iv_action_justify_left);
        justifyRightIcon = view.findViewById(R.id.iv_action_justify_right);
        justifyCenterIcon = view.findViewById(R.id.iv_action_justify_center);
        indentIcon = view.findViewById(R.id.iv_action_indent);
        outdentIcon = view.findViewById(R.id.iv_action_outdent);

        // The fragment itself handles all eleven icon clicks in onClick, which tells them apart by
        // view id.
        bigIcon.setOnClickListener(this);
        smallIcon.setOnClickListener(this);
        boldIcon.setOnClickListener(this);
        italicIcon.setOnClickListener(this);
        underlineIcon.setOnClickListener(this);
        strikethroughIcon.setOnClickListener(this);
        justifyLeftIcon.setOnClickListener(this);
        justifyRightIcon.setOnClickListener(this);
        justifyCenterIcon.setOnClickListener(this);
        indentIcon.setOnClickListener(this);
        outdentIcon.setOnClickListener(this);

    }

    /**
     * Resolves colorPrimary from the current theme, following references, and returns the raw data
     * field, which is used as the colour for active icons.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        requireContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public void setNoteStyle(NoteStyle noteStyle) {
        this.noteStyle = noteStyle;
        // Refreshes at once, so it needs initView to have assigned the views first.
        refreshStyle();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is set. Ids sent are big 0, small 1, justify right 2,
        // justify left 3, justify center 4, bold 6, italic 7, underline 8, strikethrough 9, indent
        // 10 and outdent 11, none with extra arguments.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.iv_action_big) {
                listener.onAction(0);
            } else if (id == R.id.iv_action_bold) {
                listener.onAction(6);
            } else if (id == R.id.iv_action_indent) {
                listener.onAction(10);
            } else if (id == R.id.iv_action_italic) {
                listener.onAction(7);
            } else if (id == R.id.iv_action_justify_center) {
                listener.onAction(4);
            } else if (id == R.id.iv_action_justify_left) {
                listener.onAction(3);
            } else if (id == R.id.iv_action_justify_right) {
                listener.onAction(2);
            } else if (id == R.id.iv_action_outdent) {
                listener.onAction(11);
            } else if (id == R.id.iv_action_small) {
                listener.onAction(1);
            } else if (id == R.id.iv_action_strikethrough) {
                listener.onAction(9);
            } else if (id == R.id.iv_action_underline) {
                listener.onAction(8);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null silences both icon and swatch callbacks, since
     * both check listener when tapped.
     */
    public void setOnActionPerformListener(OnActionPerformListener listener) {
        this.listener = listener;
    }
}

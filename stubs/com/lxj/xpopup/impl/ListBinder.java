/*
 * Stand-in for XPopup (not served here): the list of the center and bottom list popups. It fills
 * the bound layout's RecyclerView (or one built in code) with the items, marks the checked one, and
 * on a tap calls the select listener, then closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListBinder {
    CharSequence title;
    String[] data = new String[0];
    int[] iconIds;
    int checkedPosition = -1;
    OnSelectListener selectListener;
    final int bindLayoutId;
    final int bindItemLayoutId;

    ListBinder(int bindLayoutId, int bindItemLayoutId) {
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    void bind(BasePopupView popup, boolean bottomSheet) {
        Context context = popup.getContext();
        RecyclerView list;
        TextView tvTitle;
        if (bindLayoutId == 0) {
            LinearLayout card = Views.card(context, bottomSheet);
            tvTitle = Views.text(context, 17, 0xFF222222);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            list = new RecyclerView(context);
            card.addView(tvTitle);
            card.addView(list);
            popup.addView(card);
        } else {
            tvTitle = Views.byName(popup, "tv_title");
            list = Views.byName(popup, "recyclerView");
            if (list == null) {
                list = findList(popup);
            }
        }
        Views.setText(tvTitle, title);
        if (list == null) {
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = bindItemLayoutId != 0
                        ? LayoutInflater.from(context).inflate(bindItemLayoutId, parent, false)
                        : Views.text(context, 16, 0xFF333333);
                if (bindItemLayoutId == 0) {
                    item.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                }
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View item = holder.itemView;
                TextView text = item instanceof TextView ? (TextView) item : Views.byName(item, "tv_text");
                if (text != null) {
                    text.setText(data[position]);
                    if (position == checkedPosition) {
                        text.setTextColor(XPopup.getPrimaryColor());
                    }
                }
                ImageView icon = Views.byName(item, "iv_image");
                if (icon != null) {
                    boolean hasIcon = iconIds != null && position < iconIds.length;
                    icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
                    if (hasIcon) {
                        icon.setImageResource(iconIds[position]);
                    }
                } else if (text != null && iconIds != null && position < iconIds.length) {
                    text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                }
                item.setSelected(position == checkedPosition);
                item.setOnClickListener(v -> {
                    int at = holder.getBindingAdapterPosition();
                    if (at == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (selectListener != null) {
                        selectListener.onSelect(at, data[at]);
                    }
                    // Closes the popup after every tap. XPopup's list popups close only while
                    // auto-dismiss is on, and when a checked position was set they first move the
                    // mark to the tapped item. Here checkedPosition keeps the value it was given.
                    popup.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

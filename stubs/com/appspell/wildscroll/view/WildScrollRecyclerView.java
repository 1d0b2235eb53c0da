/*
 * Stand-in for the fast-scrolling RecyclerView of com.appspell.wildscroll, which no registry here
 * serves: a plain RecyclerView that layouts can inflate.
 */
package com.appspell.wildscroll.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class WildScrollRecyclerView extends RecyclerView {

    public WildScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

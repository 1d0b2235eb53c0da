/*
 * Stand-in for com.appspell.wildscroll's adapter interface (see WildScrollRecyclerView): the
 * section name shown beside the fast-scroll handle for a row.
 */
package com.appspell.wildscroll.adapter;

public interface SectionFastScroll {
    String getSectionName(int position);
}

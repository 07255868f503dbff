/*
 * Backs an expandable list with two fixed arrays. groups[g] is the text of group g and children[g]
 * holds that group's child texts, so children needs at least as many rows as groups has entries.
 * Every row is a new TextView built in code with the same gravity, colour and left padding. Group
 * rows get more vertical padding than child rows. Group ids and child ids are plain positions.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

public final class OptionsExpandableAdapter extends BaseExpandableListAdapter
{
    private String[][] children;
    private Context    context;
    private String[]   groups;

    /**
     * The arrays are stored by reference, so later changes to them show up in the list.
     */
    public OptionsExpandableAdapter(Context context, String[] groups, String[][] children)
    {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        // Throws ArrayIndexOutOfBoundsException if children has fewer rows than groups, or if a
        // row is shorter than childPosition.
        return this.children[groupPosition][childPosition];
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        // The same child id repeats in every group. The expandable list base class combines it
        // with the group id when it needs a unique id.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
 boolean isLastChild, View convertView, ViewGroup parent)
    {
        // convertView is never reused, so every call creates a new TextView and sets its layout
        // params.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, -2);
        TextView tv = new TextView(this.context);
        tv.setLayoutParams(lp);
        tv.setGravity(19);
        tv.setPadding(36, 5, 0, 5);
        tv.setTextColor(-16777216);

        tv.setText(this.children[groupPosition][childPosition]);
 
        return tv;
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        // The child count of a group is the length of its row, so an empty row gives a group with
        // no children.
        return this.children[groupPosition].length;
    }

    @Override
    public final Object getGroup(int groupPosition)
    {
        return this.groups[groupPosition];
    }

    @Override
    public final int getGroupCount()
    {
        return this.groups.length;
    }

    @Override
    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
 View convertView, ViewGroup parent)
    {
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, -2);
        TextView tv = new TextView(this.context);
        tv.setLayoutParams(lp);
        tv.setGravity(19);
        // 10 pixels above and below, against 5 for child rows, makes group rows taller.
        tv.setPadding(36, 10, 0, 10);
        tv.setTextColor(-16777216);

        tv.setText(this.groups[groupPosition]);
 
        return tv;
    }

 
    @Override
    public final boolean hasStableIds()
    {
        // Reported as stable because ids are derived only from positions in the arrays.
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition,
 int childPosition)
    {
        return true;
    }
}

package com.calnevel.james.exambank.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnevel.james.exambank.model.Detail;

final class MessageListAdapter extends BaseAdapter
{
    final MyMessageActivity activity;

    MessageListAdapter(MyMessageActivity paramMyMessageActivity)
    {
	this.activity = paramMyMessageActivity;
    }

    /**
     * Expects messages to be non-null. MessageHandler attaches this adapter only after checking
     * the list has items.
     */
    public final int getCount()
    {
	return this.activity.messages.size();
    }

    public final Object getItem(int paramInt)
    {
	return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt)
    {
	return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
	// Recycled rows are reused and only new ones are inflated. Both text fields are reset on every
	// bind, so old text never shows.
	Detail message = (Detail) this.activity.messages.get(paramInt);
	if (paramView == null) {
	    int theme = App.themeMode;
	    LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
	    paramView = inflater.inflate(2130903093, null);
	}
	((TextView) paramView.findViewById(2131361921)).setText(message.title);
	((TextView) paramView.findViewById(2131361922)).setText(message.createTime);
	return paramView;
    }
}

/*
 * Holds Base64 helpers for Java object serialization, and a drawable callback that puts a loaded
 * bitmap into a notification's custom view.
 */
package com.fw.ads;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public final class NotifyImageCallback implements DrawableCallback
{
	private ImageView imageView;
	private NotificationHelper notifier;

	public static Object deserialize(String text)
	{
		Object object = null;
		// Flag 0 is Base64.DEFAULT, matching serialize. Malformed Base64 throws
		// IllegalArgumentException here, outside the try, while stream or class errors only leave
		// the result null.
		byte[] bytes = Base64.decode(text.getBytes(), 0);
		ByteArrayInputStream byteStream = null;
		ObjectInputStream objectStream = null;
		try
		{
			byteStream = new ByteArrayInputStream(bytes);
			objectStream = new ObjectInputStream(byteStream);
			object = objectStream.readObject();
		}
		// on any read failure the result stays null
		catch (StreamCorruptedException e)
		{
		}
		catch (IOException e)
		{
		}
		catch (ClassNotFoundException e)
		{
		}
		finally
		{
			try
			{
				if (objectStream != null)
					objectStream.close();
				if (byteStream != null)
					byteStream.close();
			}
			catch (IOException e)
			{
			}
		}
		return object;
	}

	public static String serialize(Object object)
	{
		ObjectOutputStream objectStream = null;
		ByteArrayOutputStream byteStream = null;
		String text;
		try
		{
			byteStream = new ByteArrayOutputStream();
			objectStream = new ObjectOutputStream(byteStream);
			objectStream.writeObject(object);
			// Base64.DEFAULT output can contain line breaks, which the DEFAULT decode in
			// deserialize accepts.
			text = new String(Base64.encodeToString(byteStream.toByteArray(), 0));
		}
		catch (IOException e)
		{
			// Any IOException, including one for an object that is not Serializable, yields an
			// empty string instead of an exception.
			text = "";
		}
		finally
		{
			try
			{
				if (objectStream != null)
					objectStream.close();
				if (byteStream != null)
					byteStream.close();
			}
			catch (IOException e)
			{
			}
		}
		return text;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable)
	{
		if (drawable != null)
		{
			// Only a BitmapDrawable can be handled. The bitmap is kept on the notifier and set
			// into the content view slot whose id matches imageView, and a null drawable changes
			// nothing.
			this.notifier.bitmap = ((BitmapDrawable)drawable).getBitmap();
			this.notifier.notification.contentView.setImageViewBitmap(this.imageView.getId(), this.notifier.bitmap);
		}
	}
}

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

/**
 * Receives a loaded drawable and puts its bitmap into the notifier's notification, in the
 * content-view slot whose id matches imageView.
 */
public final class NotifyImageCallback implements DrawableCallback
{
	private ImageView imageView;
	private NotificationHelper notifier;

	/**
	 * Reverses serialize(): Base64 text (DEFAULT flags) to bytes, then one Java object is read
	 * back. Malformed Base64 throws from decode, which sits outside the try.
	 */
	public static Object deserialize(String paramString)
	{
		Object localObject = null;
		byte[] arrayOfByte = Base64.decode(paramString.getBytes(), 0);
		ByteArrayInputStream localByteArrayInputStream = null;
		ObjectInputStream localObjectInputStream = null;
		try
		{
			localByteArrayInputStream = new ByteArrayInputStream(arrayOfByte);
			localObjectInputStream = new ObjectInputStream(localByteArrayInputStream);
			localObject = localObjectInputStream.readObject();
		}
		// on any read failure the result stays null
		catch (StreamCorruptedException localStreamCorruptedException)
		{
		}
		catch (IOException localIOException)
		{
		}
		catch (ClassNotFoundException localClassNotFoundException)
		{
		}
		finally
		{
			// The object stream is closed before the byte stream it wraps. Close failures are
			// ignored and do not change the result.
			try
			{
				if (localObjectInputStream != null)
					localObjectInputStream.close();
				if (localByteArrayInputStream != null)
					localByteArrayInputStream.close();
			}
			catch (IOException localIOException)
			{
			}
		}
		return localObject;
	}

	/**
	 * Java-serializes the object and returns it as Base64 text. A non-Serializable object raises
	 * an IOException, so it yields "" rather than throwing.
	 */
	public static String serialize(Object paramObject)
	{
		ObjectOutputStream localObjectOutputStream = null;
		ByteArrayOutputStream localByteArrayOutputStream = null;
		String str;
		try
		{
			localByteArrayOutputStream = new ByteArrayOutputStream();
			localObjectOutputStream = new ObjectOutputStream(localByteArrayOutputStream);
			localObjectOutputStream.writeObject(paramObject);
			// DEFAULT encoding inserts line breaks in long output. deserialize() accepts them
			// because it decodes with the same flags.
			str = new String(Base64.encodeToString(localByteArrayOutputStream.toByteArray(), 0));
		}
		catch (IOException localIOException)
		{
			str = "";
		}
		finally
		{
			try
			{
				if (localObjectOutputStream != null)
					localObjectOutputStream.close();
				if (localByteArrayOutputStream != null)
					localByteArrayOutputStream.close();
			}
			catch (IOException localIOException)
			{
			}
		}
		return str;
	}

	@Override
	public final void onDrawableLoaded(Drawable paramDrawable)
	{
		// A null drawable is ignored. A non-null one must be a BitmapDrawable, or the cast throws.
		if (paramDrawable != null)
		{
			this.notifier.bitmap = ((BitmapDrawable)paramDrawable).getBitmap();
			// The bitmap is kept on the notifier as well as set into the content view.
			this.notifier.notification.contentView.setImageViewBitmap(this.imageView.getId(), this.notifier.bitmap);
		}
	}
}

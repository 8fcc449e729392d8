/*
 * Callback that, on receiving a new value, clears loadingState and hands FileStateCache an updater
 * for targetFile: mode 0 puts an Integer into a ViewerStatePrefs, and any other mode puts a String
 * into a StringUpdater.
 */
package unnamed;

import java.io.File;
import java.lang.invoke.VarHandle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveFileAction implements Function1<Object, Object>
{
	public final byte mode;
	public File targetFile;
	public MutableState loadingState;

	public SaveFileAction(byte b)
	{
		this.mode = b;
	}

	@Override
	public final Object invoke(Object obj)
	{
		byte b = this.mode;
		Unit unit = Unit.INSTANCE;
		switch (b)
		{
			case 0:
			{
				File file = this.targetFile;
				MutableState holder = this.loadingState;
				int value = (Integer) obj;
				holder.setValue(Boolean.FALSE);
				ViewerStatePrefs intUpdater = new ViewerStatePrefs((byte) 3);
				intUpdater.value = value;
				// The fence orders the updater's field write before the updater is handed to the
				// cache, so the stored value is visible to whoever runs it.
				VarHandle.storeStoreFence();
				FileStateCache.INSTANCE.updateValue(file, intUpdater);
				return unit;
			}
			default:
			{
				File file2 = this.targetFile;
				MutableState holder2 = this.loadingState;
				String str = (String) obj;
				str.getClass();
				holder2.setValue(Boolean.FALSE);
				StringUpdater stringUpdater = new StringUpdater((byte) 11);
				stringUpdater.title = str;
				VarHandle.storeStoreFence();
				FileStateCache.INSTANCE.updateValue(file2, stringUpdater);
				return unit;
			}
		}
	}
}

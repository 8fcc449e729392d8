/*
 * Builds one shared local value when the class loads, from a Dispatcher that captures the default
 * source.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ThemeHolder {
   public static final LocalValue theme;

   static {
      ValueSource source = ComponentsBuilder.defaultSource;
      Dispatcher dispatcher = new Dispatcher((byte)17);
      dispatcher.captured = source;
      VarHandle.storeStoreFence();
      theme = CheckEffect.localOf(dispatcher);
   }
}

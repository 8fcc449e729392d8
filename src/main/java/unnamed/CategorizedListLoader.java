/*
 * Fills a lazy list with rows built from an item index: an optional default row, a row given the
 * tags, and then, for each category, a category row followed by one row per item in that category.
 * The fields are read into locals at the start and handed to separate content objects. Each object
 * is wrapped in a composable lambda before it is added to the scope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class CategorizedListLoader implements Function1 {
   public String defaultKey;
   public ItemIndex index;
   public File cacheFile;
   public List items;
   public boolean enabled;
   public List tags;
   public String filterName;
   public boolean forceRefresh;
   public Function1 next;
   public SymbolRenderer sink;

   @Override
   public final Object invoke(Object scope) {
      String defaultKey2 = this.defaultKey;
      ItemIndex index2 = this.index;
      File cacheFile2 = this.cacheFile;
      List items2 = this.items;
      boolean enabled2 = this.enabled;
      List tags2 = this.tags;
      String filterName2 = this.filterName;
      boolean forceRefresh2 = this.forceRefresh;
      Function1 next2 = this.next;
      SymbolRenderer sink2 = this.sink;
      LazyListScope listScope = (LazyListScope)scope;
      listScope.getClass();
      // The default row is added only when defaultKey is non-null. It then uses the fixed key
      // "use-default", not the value of defaultKey.
      if (defaultKey2 != null) {
         DefaultOptions defaultOptions = new DefaultOptions();
         defaultOptions.cacheFile = cacheFile2;
         defaultOptions.index = index2;
         defaultOptions.items = items2;
         defaultOptions.enabled = enabled2;
         // The fence keeps the field writes above from being reordered after the object is
         // published to the lambda.
         VarHandle.storeStoreFence();
         listScope.item("use-default", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-927020083, true, defaultOptions));
      }

      OverlayPickListener pickListener = new OverlayPickListener((byte)12);
      pickListener.tags = tags2;
      VarHandle.storeStoreFence();
      // This row has a null key, so the list keys it by its position.
      listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-186841400, true, pickListener));

      // Categories are visited in index order. The index must be non-null here even when no
      // default row is added.
      ArrayList categories = index2.items;
      int size = categories.size();
      int position = 0;
      while (position < size) {
         Object element = categories.get(position);
         position++;
         SymbolCategory category = (SymbolCategory)element;
         // The key comes from the category id. For example, a category with id "parks" gives
         // "category-parks".
         String key = "category-".concat(category.id);
         CategoryRow categoryRow = new CategoryRow((byte)11);
         categoryRow.category = category;
         categoryRow.filterName = filterName2;
         VarHandle.storeStoreFence();
         listScope.item(key, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1728715371, true, categoryRow));
         // Each category is looked up again in the index for its items. An empty result still adds
         // the category row but no item rows.
         ArrayList itemsInCategory = index2.findByCategory(category);
         PlaceholderItem placeholder = new PlaceholderItem((byte)14);
         int count = itemsInCategory.size();
         ItemBody itemBody = new ItemBody((byte)11);
         itemBody.placeholder = placeholder;
         itemBody.items = itemsInCategory;
         VarHandle.storeStoreFence();
         ItemHeader itemHeader = new ItemHeader((byte)2);
         itemHeader.items = itemsInCategory;
         VarHandle.storeStoreFence();
         ItemOptions itemOptions = new ItemOptions();
         itemOptions.items = itemsInCategory;
         itemOptions.tags = tags2;
         itemOptions.enabled = enabled2;
         itemOptions.forceRefresh = forceRefresh2;
         itemOptions.next = next2;
         itemOptions.sink = sink2;
         itemOptions.filterName = filterName2;
         VarHandle.storeStoreFence();
         Object itemContent = ComposableLambdaKt.composableLambdaInstance(802480018, true, itemOptions);
         // Following LazyListScope.items, itemBody supplies each row's key and itemHeader its
         // content type, for count rows.
         listScope.items(count, itemBody, itemHeader, (kotlin.jvm.functions.Function4) itemContent);
      }

      return Unit.INSTANCE;
   }
}

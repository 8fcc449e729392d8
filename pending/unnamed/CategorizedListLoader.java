package unnamed;

import kotlin.Unit;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the list in this order: an optional "use-default" header, a picker header with no key,
 * then for each category a keyed header followed by a block of its items.
 */
public final class CategorizedListLoader implements Placer {
   public String defaultKey;
   public ItemIndex index;
   public File cacheFile;
   public List items;
   public boolean enabled;
   public List tags;
   public String filterName;
   public boolean forceRefresh;
   public Placer next;
   public SymbolRenderer sink;

   @Override
   public final Object place(Object scope) {
      String defaultKey2 = this.defaultKey;
      ItemIndex index2 = this.index;
      File cacheFile2 = this.cacheFile;
      List items2 = this.items;
      boolean enabled2 = this.enabled;
      List tags2 = this.tags;
      String filterName2 = this.filterName;
      boolean forceRefresh2 = this.forceRefresh;
      Placer next2 = this.next;
      SymbolRenderer sink2 = this.sink;
      ListScope listScope = (ListScope)scope;
      listScope.getClass();
      // The "use-default" row appears only when defaultKey is non-null.
      if (defaultKey2 != null) {
         DefaultOptions defaultOptions = new DefaultOptions();
         defaultOptions.cacheFile = cacheFile2;
         defaultOptions.index = index2;
         defaultOptions.items = items2;
         defaultOptions.enabled = enabled2;
         // The fence orders the field stores before the options object is passed to the content
         // lambda.
         VarHandle.storeStoreFence();
         ListScope.header(listScope, "use-default", new ColorScheme2(-927020083, true, defaultOptions), 2);
      }

      OverlayPickListener pickListener = new OverlayPickListener((byte)12);
      pickListener.tags = tags2;
      VarHandle.storeStoreFence();
      // This picker header has a null key, unlike the category headers.
      ListScope.header(listScope, null, new ColorScheme2(-186841400, true, pickListener), 3);

      ArrayList categories = index2.items;
      int size = categories.size();
      int position = 0;
      while (position < size) {
         Object element = categories.get(position);
         position++;
         Category category = (Category)element;
         // The key comes from the category name. For example, a category named "Parks" gives
         // "category-Parks".
         String key = "category-".concat(category.name);
         CategoryRow categoryRow = new CategoryRow((byte)11);
         categoryRow.category = category;
         categoryRow.filterName = filterName2;
         VarHandle.storeStoreFence();
         ListScope.header(listScope, key, new ColorScheme2(-1728715371, true, categoryRow), 2);
         // Looked up once per category. The same list is shared by the body, the header and the
         // options.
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
         ColorScheme2 itemContent = new ColorScheme2(802480018, true, itemOptions);
         // The block is added with its item count, so an empty category still gets a block, with
         // count 0.
         listScope.content.add(count, new ItemBlock(itemBody, itemHeader, itemContent));
      }

      return Unit.INSTANCE;
   }
}

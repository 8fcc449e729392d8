/*
 * Mirrors semantic changes of a node into the Android autofill framework. newSession wraps
 * snapshot and the root field into a fresh SemanticsNodeRef. syncNodes compares an old
 * SemanticsInfo with the root's current one for every AutofillHost in nodes. It reports visibility
 * changes and new values through the host's manager, then keeps the host's focusedIds in step with
 * the focused key. Every host receives the same virtual id, root.semanticsId.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillUpdater {
   public NodeOwner snapshot;
   public AutofillSessionState sessionState;
   /**
    * Holds hosts in items[0..size); syncNodes casts each one, so an item of any other type throws
    * ClassCastException.
    */
   public InvalidateList nodes;
   public ComposerEffects root;

   /**
    * Each call builds a separate new SemanticsInfo instance, so two sessions never hold the same
    * semantics object.
    */
   public final SemanticsNodeRef newSession() {
      NodeOwner snap = this.snapshot;
      ComposerEffects node = this.root;
      SemanticsInfo state = new SemanticsInfo();
      return new SemanticsNodeRef(snap, false, node, state);
   }

   /**
    * The root parameter hides the root field, which only newSession reads. A null oldSemantics
    * makes every old key read as absent.
    */
   public final void syncNodes(ComposerEffects root, SemanticsInfo oldSemantics) {
      InvalidateList nodes = this.nodes;
      Object[] items = nodes.items;
      int size = nodes.size;

      for(int i = 0; i < size; ++i) {
         AutofillHost child = (AutofillHost)items[i];
         // getClass serves as a null check: a null slot in nodes throws NullPointerException here.
         child.getClass();

         SemanticsInfo newSemantics = root.getSemantics();
         int virtualId = root.semanticsId;
         PdfTiler manager =  child.autofillManager;
         TileView view = child.hostView;

         AutofillDataType oldMode = null;
         AutofillDataType newMode = null;

         if(oldSemantics != null) {
            AccessibilityKey oldModeKey = SemanticsKeys.contentDataType;
            Object oldModeValue =  oldSemantics.entries.get(oldModeKey);

            if(oldModeValue == null) {
               oldModeValue = null;
            }

            oldMode = (AutofillDataType)oldModeValue;
         }

         if(newSemantics != null) {
            AccessibilityKey newModeKey = SemanticsKeys.contentDataType;
            Object newModeValue =  newSemantics.entries.get(newModeKey);

            if(newModeValue == null) {
               newModeValue = null;
            }

            newMode = (AutofillDataType)newModeValue;
         }

         // The new data type alone decides the mode; the old one only drives the visibility
         // transition.
         AutofillDataType mode = newMode;
         AutofillDataType.Companion.getClass();
         DataTypeValue none = AutofillDataTypes.NONE;

         // Autofill mode
         if(UiHelpers.objectsEqual(mode, none)) {
            if(!UiHelpers.objectsEqual(oldMode, none)) {
               manager.notifyVisibility(view, virtualId, false);
            }
         } else {
            // A node coming from NONE to a real type is reported visible before any value is sent.
            if(UiHelpers.objectsEqual(oldMode, none) && !UiHelpers.objectsEqual(mode, none)) {
               manager.notifyVisibility(view, virtualId, true);
            }

            String oldText;
            oldTextLookup: {
               if(oldSemantics != null) {
                  AccessibilityKey oldLabelKey = SemanticsKeys.editableText;
                  Object oldLabelValue =  oldSemantics.entries.get(oldLabelKey);

                  if(oldLabelValue == null) {
                     oldLabelValue = null;
                  }

                  TextValue oldLabel = (TextValue)oldLabelValue;
                  if(oldLabel != null) {
                     oldText = oldLabel.text;
                     break oldTextLookup;
                  }
               }

               oldText = null;
            }

            String newText;
            newTextLookup: {
               if(newSemantics != null) {
                  AccessibilityKey newLabelKey = SemanticsKeys.editableText;
                  Object newLabelValue =  newSemantics.entries.get(newLabelKey);

                  if(newLabelValue == null) {
                     newLabelValue = null;
                  }

                  TextValue newLabel = (TextValue)newLabelValue;
                  if(newLabel != null) {
                     newText = newLabel.text;
                     break newTextLookup;
                  }
               }

               newText = null;
            }

            // Text that appears reports visible, and text that disappears reports invisible. Only
            // when both texts exist and the mode is TEXT does the new text go out as an
            // AutofillValue. The test compares references, so the same String instance sends
            // nothing.
            if(oldText != newText) {
               if(oldText == null) {
                  manager.notifyVisibility(view, virtualId, true);
               } else if(newText == null) {
                  manager.notifyVisibility(view, virtualId, false);
               } else if(UiHelpers.objectsEqual(mode, AutofillDataTypes.TEXT)) {
                  AutofillValue value = AutofillValue.forText(ej.p0(newText));

                  manager.getAutofillManager().notifyValueChanged(view, virtualId, value);
               }
            }

            ToggleValue oldIcon = null;
            ToggleValue newIcon = null;

            if(oldSemantics != null) {
               AccessibilityKey oldIconKey = SemanticsKeys.toggleState;
               Object oldIconValue =  oldSemantics.entries.get(oldIconKey);

               if(oldIconValue == null) {
                  oldIconValue = null;
               }

               oldIcon = (ToggleValue)oldIconValue;
            }

            if(newSemantics != null) {
               AccessibilityKey newIconKey = SemanticsKeys.toggleState;
               Object newIconValue =  newSemantics.entries.get(newIconKey);

               if(newIconValue == null) {
                  newIconValue = null;
               }

               newIcon = (ToggleValue)newIconValue;
            }

            // Toggle state follows the same pattern. In TOGGLE mode, ordinal 0 sends true, ordinal
            // 1 sends false, and any other ordinal sends nothing.
            if(oldIcon != newIcon) {
               if(oldIcon == null) {
                  manager.notifyVisibility(view, virtualId, true);
               } else if(newIcon == null) {
                  manager.notifyVisibility(view, virtualId, false);
               } else if(UiHelpers.objectsEqual(mode, AutofillDataTypes.TOGGLE)) {
                  Boolean newToggleValue = null;
                  switch (newIcon.ordinal()) {
                     case 0:
                        newToggleValue = Boolean.TRUE;
                        break;
                     case 1:
                        newToggleValue = Boolean.FALSE;
                  }

                  if(newToggleValue != null) {
                     AutofillValue value = AutofillValue.forToggle((boolean)newToggleValue);
                     manager.getAutofillManager().notifyValueChanged(view, virtualId, value);
                  }
               }
            }

            AutofillValueHolder oldWrapper = null;
            AutofillValueHolder newWrapper = null;

            if(oldSemantics != null) {
               AccessibilityKey oldWrapperKey = SemanticsKeys.contentValue;
               Object oldWrapperValue =  oldSemantics.entries.get(oldWrapperKey);

               if(oldWrapperValue == null) {
                  oldWrapperValue = null;
               }

               oldWrapper = (AutofillValueHolder)oldWrapperValue;
            }

            if(newSemantics != null) {
               AccessibilityKey newWrapperKey = SemanticsKeys.contentValue;
               Object newWrapperValue =  newSemantics.entries.get(newWrapperKey);

               if(newWrapperValue == null) {
                  newWrapperValue = null;
               }

               newWrapper = (AutofillValueHolder)newWrapperValue;
            }

            // Content values are compared through objectsEqual rather than by reference. The
            // stored AutofillValue is passed on unchanged, without any mode check.
            if(!UiHelpers.objectsEqual(oldWrapper, newWrapper)) {
               if(oldWrapper == null) {
                  manager.notifyVisibility(view, virtualId, true);
               } else if(newWrapper == null) {
                  manager.notifyVisibility(view, virtualId, false);
               } else {
                  AutofillValue newValue = newWrapper.value;

                  manager.getAutofillManager().notifyValueChanged(view, virtualId, newValue);
               }
            }
         }

         // Focus depends only on whether the focused key is present, not on its value. focusedIds
         // changes only when that presence flips: virtualId is added on gain and removed on loss.
         boolean focusedBefore = oldSemantics != null && oldSemantics.entries.contains(SemanticsKeys.focused);
         boolean focusedNow = newSemantics != null && newSemantics.entries.contains(SemanticsKeys.focused);

         if(focusedBefore != focusedNow) {
            IdSet session = child.focusedIds;

            if(focusedNow) {
               session.add(virtualId);
            } else {
               session.remove(virtualId);
            }
         }
      }
   }
}

/*
 * Each invoke takes a Composer and the caller's changed flags, skips its group when the flags
 * report no change and the composer allows it, and otherwise emits text from string or plural
 * resources. The resource arguments come from this.state: the map title, annotation counts, the
 * reason a file could not be read, or the import mode. Every kind returns Unit, whether it emitted
 * text or skipped.
 */
package unnamed;

import fr.drarotor.offlinemaptiles.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The annotations import dialog's texts (ImportDialogs.annotationsImport). kind decides which state
 * subtype this.state must hold: 0, 1 and 3 ImportReady (title, counts, overwrite or merge), 2
 * ImportError. A mismatch fails on the cast.
 */
public final class ComposeContentRenderer implements Function2 {
    /**
     * Each kind reads this field afresh on every invoke, so it must be set before the first call,
     * and a reassigned state shows on the next composition.
     */
    public ImportState state;
    public final byte kind;

    public ComposeContentRenderer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Low two bits equal to 2 mean the caller saw no change; any other value makes
                // shouldExecute run the body, and bit 0 goes along as its second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextOps.text(ComposeUtils3.stringResource(2131361833, new Object[]{((ImportReady) this.state).getMap().title}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ImportReady loaded = (ImportReady) this.state;
                    ItemGroups groups = loaded.getGroup();
                    // Overwriting counts the whole file, merging what is new and what is updated.
                    List list = loaded.getOverwrite() ? loaded.getSettings().annotations : groups.primary;
                    // Emits a column-style layout node by hand. The measure policy spaces children
                    // 4 apart with TextKeys.START alignment, and the compound key hash, current
                    // locals and materialized modifier are all gathered before the node starts.
                    MeasurePolicy padding = ColumnLayouts.columnMeasurePolicy(LayoutDefaults.spacedBy(4.0F), TextKeys.START, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap insets = composer.getCurrentCompositionLocalMap();
                    Modifier modifierFor = NodeHelpers.materializeModifier(composer, Modifier.Companion);
                    // A fresh node is created only while inserting; on recomposition the existing
                    // node is reused, and the setters below update it with the values gathered
                    // above.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(UiNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(TextKeys.SET_MEASURE_POLICY, composer, padding);
                    ComposeSetter.set(TextKeys.SET_LOCAL_MAP, composer, insets);
                    Integer hash = hashCode;
                    ComposeSetter.set(TextKeys.SET_KEY_HASH, composer, hash);
                    ComposeSetter.validateNode(composer);
                    ComposeSetter.set(TextKeys.SET_MODIFIER, composer, modifierFor);
                    // Overwrite shows one plural line over the whole settings list, e.g. 12
                    // annotations give that plural text with 12; merge shows up to two lines.
                    if (loaded.getOverwrite()) {
                        // A distinct replaceable-group key for each branch lets the composer tell
                        // the overwrite and merge layouts apart when the flag flips between
                        // compositions.
                        composer.startReplaceableGroup(-753914041);
                        TextOps.text(ComposeUtils3.pluralStringResource(2131296259, list.size(), new Object[]{list.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-753744502);
                        List secondList = groups.secondary;
                        // An empty list still opens and closes its own group, so the group
                        // structure keeps its shape whether or not the line appears; e.g. 3 new
                        // and 0 updated emit only the first line.
                        if (!list.isEmpty()) {
                            composer.startReplaceableGroup(-1271238857);
                            TextOps.text(ComposeUtils3.pluralStringResource(2131296258, list.size(), new Object[]{list.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-753495169);
                            composer.endReplaceableGroup();
                        }
                        if (!secondList.isEmpty()) {
                            composer.startReplaceableGroup(-1271230275);
                            TextOps.text(ComposeUtils3.pluralStringResource(2131296260, secondList.size(), new Object[]{secondList.size()}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-753223361);
                            composer.endReplaceableGroup();
                        }
                        composer.endReplaceableGroup();
                    }
                    // Closes the node opened by startReusableNode, on both the overwrite and merge
                    // paths.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The inner lookup picks the newer-format or the unreadable message and passes
                    // it as the outer resource's only format argument.
                    TextOps.text(ComposeUtils3.stringResource(2131361834, new Object[]{ComposeUtils3.stringResource(((ImportError) this.state).getNewerFormat() ? R.string.annotations_import_newer : R.string.annotations_import_unreadable, composer)}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Chooses between two fixed resources by the overwrite flag, with no format
                    // arguments.
                    TextOps.text(ComposeUtils3.stringResource(((ImportReady) this.state).getOverwrite() ? 2131361842 : 2131361841, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

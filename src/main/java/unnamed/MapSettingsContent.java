/*
 * Composable column body that draws map settings: three toggle cards, a section title, then more
 * toggle cards with a grid cell selector among them. Each row reads its current value from a State
 * field and builds or reuses a setter that writes back to mapState. It hands both, with its text
 * resources, to ComposeUtils2. Setters live in the composer's remembered slots, which are matched
 * by position, so rows must keep their order and each must call changed and rememberedValue
 * unconditionally once per composition.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MapSettingsContent implements Function3 {
    /**
     * Target of every setter; when changed reports it different from the previous composition, all
     * ten setters are rebuilt against the new object.
     */
    public ViewerPreferences mapState;
    /**
     * Read once per composition to supply a row's current value; every State here holds a Boolean
     * except gridCellsState.
     */
    public State keepScreenOnState;
    public State volumeZoomState;
    public State stylusModeState;
    public State manualRotationState;
    public State compassState;
    public State northUpState;
    public State gridState;
    public State gridCellsState;
    public State darkMapState;
    public State zoomButtonsState;

    // Each setter reference is remembered and only recreated when the preferences object changes.
    @Override
    public final Object invoke(Object column, Object composer, Object changed) {
        ColumnScope column2 = (ColumnScope) column;
        Composer comp = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        // Throws NullPointerException when column is null, before anything is drawn.
        column2.getClass();
        // Runs unless bit 16 is set and bit 1 is clear; for example flags 16 skips to the group
        // end, while flags 0 or 17 draw the settings.
        if(comp.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Each toggle row loads its three strings in the order settingsCard takes them, then
            // reads its boolean, then obtains its setter.
            String s = ComposeUtils3.getStringRes(2131362128, comp);
            String s1 = ComposeUtils3.getStringRes(2131362130, comp);
            String s2 = ComposeUtils3.getStringRes(2131362129, comp);
            boolean keepScreenOn = ((Boolean)this.keepScreenOnState.getValue()).booleanValue();
            // Each row makes its own changed call, so each row compares mapState against a
            // separately stored previous value.
            boolean keepScreenOnChanged = comp.changed(this.mapState);
            Object keepScreenOnSetter = comp.rememberedValue();
            // Sentinel that rememberedValue returns for a slot never written, which is the case on
            // first composition.
            Object empty = Composer.Companion.getEmpty();
            // Rebuilds the setter on first composition or when mapState changed; otherwise the
            // same instance is passed down again, so settingsCard sees an identical lambda across
            // recompositions.
            if(keepScreenOnChanged || keepScreenOnSetter == empty) {
                // Bound reference to setKeepScreenOn on mapState taking one Boolean; the trailing
                // byte is different for each of the ten setters, covering 13 through 22.
                keepScreenOnSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setKeepScreenOn", "setKeepScreenOn(Z)V", 0, ((byte)13));
                comp.updateRememberedValue(keepScreenOnSetter);
            }
            // The remembered object is cast to Function1, so whatever is stored in this slot
            // must implement it.
            ComposeUtils2.settingsCard(2130968624, s, s1, s2, keepScreenOn, ((Function1) keepScreenOnSetter), comp, 0);
            String s3 = ComposeUtils3.getStringRes(2131362167, comp);
            String s4 = ComposeUtils3.getStringRes(2131362169, comp);
            String s5 = ComposeUtils3.getStringRes(2131362168, comp);
            boolean volumeZoom = ((Boolean)this.volumeZoomState.getValue()).booleanValue();
            boolean volumeZoomChanged = comp.changed(this.mapState);
            Object volumeZoomSetter = comp.rememberedValue();
            if(volumeZoomChanged || volumeZoomSetter == empty) {
                volumeZoomSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setVolumeZoom", "setVolumeZoom(Z)V", 0, ((byte)15));
                comp.updateRememberedValue(volumeZoomSetter);
            }
            ComposeUtils2.settingsCard(2130968634, s3, s4, s5, volumeZoom, ((Function1) volumeZoomSetter), comp, 0);
            String s6 = ComposeUtils3.getStringRes(2131362151, comp);
            String s7 = ComposeUtils3.getStringRes(2131362153, comp);
            String s8 = ComposeUtils3.getStringRes(2131362152, comp);
            boolean stylusMode = ((Boolean)this.stylusModeState.getValue()).booleanValue();
            boolean stylusModeChanged = comp.changed(this.mapState);
            Object stylusModeSetter = comp.rememberedValue();
            if(stylusModeChanged || stylusModeSetter == empty) {
                stylusModeSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setStylusMode", "setStylusMode(Z)V", 0, ((byte)16));
                comp.updateRememberedValue(stylusModeSetter);
            }
            ComposeUtils2.settingsCard(2130968594, s6, s7, s8, stylusMode, ((Function1) stylusModeSetter), comp, 0);
            // Section title drawn between the stylus card and the remaining cards; it reads no
            // State and creates no setter.
            ComposeUtils2.showTitle(ComposeUtils3.getStringRes(2131362136, comp), comp, 0);
            // From this row on, every toggle card uses resource 2131362135 as its second string,
            // while the first and third strings differ per row.
            String s9 = ComposeUtils3.getStringRes(2131362114, comp);
            String s10 = ComposeUtils3.getStringRes(2131362135, comp);
            String s11 = ComposeUtils3.getStringRes(2131362115, comp);
            boolean manualRotation = ((Boolean)this.manualRotationState.getValue()).booleanValue();
            boolean manualRotationChanged = comp.changed(this.mapState);
            Object manualRotationSetter = comp.rememberedValue();
            if(manualRotationChanged || manualRotationSetter == empty) {
                manualRotationSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setDefaultManualRotation", "setDefaultManualRotation(Z)V", 0, ((byte)17));
                comp.updateRememberedValue(manualRotationSetter);
            }
            ComposeUtils2.settingsCard(2130968617, s9, s10, s11, manualRotation, ((Function1) manualRotationSetter), comp, 0);
            String s12 = ComposeUtils3.getStringRes(2131362112, comp);
            String s13 = ComposeUtils3.getStringRes(2131362135, comp);
            String s14 = ComposeUtils3.getStringRes(2131362113, comp);
            boolean compass = ((Boolean)this.compassState.getValue()).booleanValue();
            boolean compassChanged = comp.changed(this.mapState);
            Object compassSetter = comp.rememberedValue();
            if(compassChanged || compassSetter == empty) {
                compassSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setDefaultCompass", "setDefaultCompass(Z)V", 0, ((byte)18));
                comp.updateRememberedValue(compassSetter);
            }
            ComposeUtils2.settingsCard(2130968588, s12, s13, s14, compass, ((Function1) compassSetter), comp, 0);
            String s15 = ComposeUtils3.getStringRes(2131362116, comp);
            String s16 = ComposeUtils3.getStringRes(2131362135, comp);
            String s17 = ComposeUtils3.getStringRes(2131362117, comp);
            boolean northUp = ((Boolean)this.northUpState.getValue()).booleanValue();
            boolean northUpChanged = comp.changed(this.mapState);
            Object northUpSetter = comp.rememberedValue();
            if(northUpChanged || northUpSetter == empty) {
                northUpSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setDefaultNorthUp", "setDefaultNorthUp(Z)V", 0, ((byte)19));
                comp.updateRememberedValue(northUpSetter);
            }
            ComposeUtils2.settingsCard(2130968612, s15, s16, s17, northUp, ((Function1) northUpSetter), comp, 0);
            String s18 = ComposeUtils3.getStringRes(2131362087, comp);
            String s19 = ComposeUtils3.getStringRes(2131362135, comp);
            String s20 = ComposeUtils3.getStringRes(2131362085, comp);
            boolean grid = ((Boolean)this.gridState.getValue()).booleanValue();
            boolean gridChanged = comp.changed(this.mapState);
            Object gridSetter = comp.rememberedValue();
            if(gridChanged || gridSetter == empty) {
                gridSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setDefaultGrid", "setDefaultGrid(Z)V", 0, ((byte)20));
                comp.updateRememberedValue(gridSetter);
            }
            ComposeUtils2.settingsCard(2130968599, s18, s19, s20, grid, ((Function1) gridSetter), comp, 0);
            // Grid cells is the only non-Boolean row: the State is read as Number, so a Double 3.7
            // would become 3. Its setter targets setGridCells(I)V, and the row is drawn by
            // zoomLabel instead of settingsCard.
            int gridCells = ((Number)this.gridCellsState.getValue()).intValue();
            boolean gridCellsChanged = comp.changed(this.mapState);
            Object gridCellsSetter = comp.rememberedValue();
            if(gridCellsChanged || gridCellsSetter == empty) {
                gridCellsSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setGridCells", "setGridCells(I)V", 0, ((byte)21));
                comp.updateRememberedValue(gridCellsSetter);
            }
            ComposeUtils2.zoomLabel(gridCells, ((Function1) gridCellsSetter), comp, 0);
            String s21 = ComposeUtils3.getStringRes(2131362081, comp);
            String s22 = ComposeUtils3.getStringRes(2131362135, comp);
            String s23 = ComposeUtils3.getStringRes(2131362080, comp);
            boolean darkMap = ((Boolean)this.darkMapState.getValue()).booleanValue();
            boolean darkMapChanged = comp.changed(this.mapState);
            Object darkMapSetter = comp.rememberedValue();
            if(darkMapChanged || darkMapSetter == empty) {
                darkMapSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setDefaultDarkMap", "setDefaultDarkMap(Z)V", 0, ((byte)22));
                comp.updateRememberedValue(darkMapSetter);
            }
            ComposeUtils2.settingsCard(2130968591, s21, s22, s23, darkMap, ((Function1) darkMapSetter), comp, 0);
            String s24 = ComposeUtils3.getStringRes(2131362089, comp);
            String s25 = ComposeUtils3.getStringRes(2131362135, comp);
            String s26 = ComposeUtils3.getStringRes(2131362088, comp);
            boolean zoomButtons = ((Boolean)this.zoomButtonsState.getValue()).booleanValue();
            boolean zoomButtonsChanged = comp.changed(this.mapState);
            Object zoomButtonsSetter = comp.rememberedValue();
            if(zoomButtonsChanged || zoomButtonsSetter == empty) {
                zoomButtonsSetter = new ActionDispatcher3(1, this.mapState, ViewerPreferences.class, "setDefaultZoomButtons", "setDefaultZoomButtons(Z)V", 0, ((byte)14));
                comp.updateRememberedValue(zoomButtonsSetter);
            }
            ComposeUtils2.settingsCard(2130968585, s24, s25, s26, zoomButtons, ((Function1) zoomButtonsSetter), comp, 0);
        }
        else {
            // Skipping leaves the setters remembered in earlier compositions in their slots for
            // the next run.
            comp.skipToGroupEnd();
        }

        // Returns Unit whether the settings were drawn or skipped, since Function3 must yield a
        // result.
        return Unit.INSTANCE;
    }
}

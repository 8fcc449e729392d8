/*
 * Compose UI for a map viewer written as direct composer calls, plus a few pure helpers that
 * build, merge and round draw annotations. The composables share one protocol: each opens a
 * restart group and combines the caller's changed bits, usually with its own comparisons, into a
 * dirty word. It then either runs its body or skips to the group end through shouldExecute, and on
 * exit hands any returned scope a lambda that re-invokes it with the same arguments. Inside a
 * body, state lives in the composer's slot table: each rememberedValue read is followed by
 * updateRememberedValue when the slot is empty or a captured input changed, so these reads must
 * happen in the same order on every pass. MapSettingsScreen resolves a colour scheme and wires
 * document launchers around a settings body, and MapContent ties a view model's flows to a map
 * view and its controls. FileExportDialog, VersionText and the smaller composables each render one
 * self-contained piece of UI.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import kotlin.Result;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds only static members. Each composable here opens a restart group, decides through
 * shouldExecute whether to run its body or skip to the group end, and on leaving gives any
 * non-null scope a lambda that calls it again with the captured arguments.
 */
public abstract class MapScreenKt {    /**
     * Four ARGB colours. DrawCommandItem clamps its index to 0-3 for this array.
     */
    public static final int[] ARGB_PALETTE = {-1754827, -14776091, -13722050, -7461718};
    /**
     * Built once when the class loads, so ButtonRow hands alertDialog the same composable lambda
     * object on every pass; false is passed as its tracked flag.
     */
    public static final ComposableLambdaImpl DELETE_ANNOTATIONS_TEXT = new ComposableLambdaImpl(1736877293, false, new LabelContent((byte) 21));

    /**
     * Builds a "draw" Annotation from stroke segments. The bounds and the result come from
     * segments, the list that ListSorter.takeLast derives from points with a limit of 30, not from
     * points directly. The annotation is placed at the centre of the bounding box of every
     * coordinate in those segments. The first segment supplies the primary points, colour index
     * and closed and filled flags, and the rest (drop(1)) go to the constructor. Example: one
     * segment with coordinates [2, 5, 8, 1] has x range 2..8 and y range 1..5, so the centre is
     * (5, 3).
     */
    public static Annotation createDrawCommand(String id, List points, String color, long strokeWidth, float zoomLevel) {
        // getClass() dereferences each argument, so a null id or color fails here before any work
        // is done.
        id.getClass();
        color.getClass();
        List segments = ListSorter.takeLast(points, 30);
        // The bounds start at the extreme float values so the first coordinate replaces them. If
        // no segment has coordinates they stay there, and each centre works out to (MAX + -MAX) /
        // 2 = 0.
        float minX = Float.MAX_VALUE;
        float maxX = -3.4028235E38F;
        float maxY = -3.4028235E38F;
        float minY = Float.MAX_VALUE;
        for (StrokeSegment segment : (List<StrokeSegment>) segments) {
            List coords = segment.points;
            int lastIndex = coords.size() - 1;
            int index = 0;
            // coordinates are stored as x, y pairs
            int lastPair = TileFactory.progressionLastElement(0, lastIndex, 2);
            // lastPair is the last even index not past lastIndex. For example, six coordinates
            // give lastIndex 5 and lastPair 4, so the loop reads pairs starting at 0, 2 and 4.
            // Whenever lastPair is negative the guard skips the loop.
            if (lastPair >= 0) {
                while (true) {
                    minX = Math.min(minX, ((Number) coords.get(index)).floatValue());
                    maxX = Math.max(maxX, ((Number) coords.get(index)).floatValue());
                    int yIndex = index + 1;
                    minY = Math.min(minY, ((Number) coords.get(yIndex)).floatValue());
                    maxY = Math.max(maxY, ((Number) coords.get(yIndex)).floatValue());
                    // The exit test comes before the step, so the final pair is still read and the
                    // index never moves past lastPair.
                    if (index == lastPair) {
                        break;
                    }
                    index += 2;
                }
            }
        }
        // Only the first kept segment contributes points, colour index and flags directly; the
        // other kept segments count only toward the bounds and are passed along separately.
        StrokeSegment seg0 = (StrokeSegment) ListSorter.first(segments);
        // The centre is the midpoint of each axis range, not the mean of the points. For example,
        // points (0,0), (0,0) and (10,0) give an x centre of 5, not 3.33.
        return new Annotation(id, "draw", (minX + maxX) / 2.0F, (minY + maxY) / 2.0F, color, strokeWidth, zoomLevel, seg0.points, seg0.colorIndex, false, null,
                ListSorter.drop(1, segments), seg0.closed, seg0.filled, 28160);
    }

    /**
     * Guards Math.round, which returns 0 for NaN, by sending NaN to Errors.illegalArgument
     * instead. Other values round half up, so 2.5f gives 3 and -2.5f gives -2. Values beyond the
     * int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int roundToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        Errors.illegalArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Same contract as roundToInt, but for doubles: NaN goes to Errors.illegalArgument, and any
     * other value rounds half up to a long, so 7.5 gives 8 and -7.5 gives -7.
     */
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        Errors.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Reconciles a new list of draw commands against the existing one by id. The result has the
     * order and length of newCommands, and commands found only in existingCommands do not appear.
     * A new command with an unknown id, or one equal to the existing command with its id, is kept
     * unchanged. One whose id exists with a different value is replaced by a copy from
     * Annotation.copy$default, which gets strokeWidth among its arguments. Example: existing [a],
     * new [a2, b], where a2 shares a's id but differs, gives [copy of a2, b].
     */
    public static ArrayList mergeDrawCommands(List existingCommands, List newCommands, long strokeWidth) {
        newCommands.getClass();
        // The lookup map is sized from existingCommands through MapBuilders.mapCapacity, with a
        // floor of 16, so a short list still gets a table of the usual default size.
        int capacity = MapBuilders.mapCapacity(Lists.collectionSizeOrDefault(existingCommands, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap existingMap = new LinkedHashMap(capacity);
        Iterator it = existingCommands.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // If existingCommands repeats an id, the later command overwrites the earlier one, so
            // the lookups below see the last occurrence.
            existingMap.put(((Annotation) item).id, item);
        }

        // The result list is presized from newCommands because it gets exactly one entry per new
        // command.
        ArrayList merged = new ArrayList(Lists.collectionSizeOrDefault(newCommands, 10));
        Iterator it2 = newCommands.iterator();
        while (it2.hasNext()) {
            Annotation newCmd = (Annotation) it2.next();
            Annotation existingCmd = (Annotation) existingMap.get(newCmd.id);
            if (existingCmd != null) {
                // An equal existing command is treated like a missing one: clearing existingCmd
                // skips the copy, so the new command is added as it is.
                if (existingCmd.equals(newCmd)) {
                    existingCmd = null;
                }
                if (existingCmd != null) {
                    newCmd = Annotation.copy$default(newCmd, 0.0f, 0.0f, null, 0.0f, null, 0, false, strokeWidth, null, null, 0L, false, 130047);
                }
            }
            merged.add(newCmd);
        }
        return merged;
    }

    /**
     * Shows the app's version on a scaffold whose top bar follows nested scrolling. The version
     * string is worked out once and kept in this composable's slot: versionName followed by the
     * long version code in parentheses, e.g. "2.1 (57)", or "?" when the package lookup fails. It
     * becomes the single format argument of a string resource. The body lambda captures context,
     * the raw version and the formatted text, and the top bar captures the scroll behaviour and
     * onBack.
     */
    public static final void VersionText(Function0 onBack, Composer composer, int changed) {
        onBack.getClass();
        composer.startRestartGroup(-1995694878);
        // dirty's 0xe field records onBack as changed (4) or same (2). The body runs unless (dirty
        // & 3) equals 2, which means onBack is unchanged and the forcing bit 0 is clear.
        int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            // rememberedValue returns what this slot held on the previous pass, or
            // ComposerSentinels.EMPTY on the first pass. Filling it only in that case means the
            // package lookup runs once per composition of this group.
            Object versionName = composer.rememberedValue();
            if (versionName == ComposerSentinels.EMPTY) {
                Object pkgInfoResult;
                // Any Throwable from the package lookup becomes a Result.Failure instead of
                // leaving composition, and a failure is then treated as a null pkgInfo.
                try {
                    pkgInfoResult = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable t) {
                    pkgInfoResult = ResultUtil.createFailure(t);
                }
                PackageInfo pkgInfo = (PackageInfo) (pkgInfoResult instanceof Result.Failure ? null : pkgInfoResult);
                // A null pkgInfo, from a failed lookup, stores "?" so the slot is never left EMPTY
                // and the lookup is not retried on the next pass.
                if (pkgInfo != null) {
                    versionName = pkgInfo.versionName + " (" + pkgInfo.getLongVersionCode() + ")";
                } else {
                    versionName = "?";
                }
                composer.updateRememberedValue(versionName);
            }
            Object[] formatArgs = new Object[1];
            // The array element and version hold the same string: the array feeds the string
            // resource and version goes into the body lambda.
            String version = (String) (formatArgs[0] = (String) versionName);
            String versionText = ComposeUtils3.stringResource(2131361798, formatArgs, composer);
            TopAppBarScrollBehavior scrollBehavior = TopBarDefaults.scrollBehavior(composer);
            // The scaffold's modifier carries the scroll behaviour's nested scroll connection, so
            // scrolling inside the body reaches the top bar's behaviour.
            Modifier scrollModifier = NestedScrollModifierKt.nestedScroll(Modifier.Companion, scrollBehavior.getNestedScrollConnection(), null);
            TopBarLambdas topBar = new TopBarLambdas((byte) 0);
            topBar.first = scrollBehavior;
            topBar.second = onBack;
            // storeStoreFence keeps the stores to the lambda's captured fields from being
            // reordered after the stores that hand the object on, so code that gets the object
            // sees those fields set.
            VarHandle.storeStoreFence();
            ComposableLambdaImpl topBarContent = CoroutineUtil.composableLambda(589810846, topBar, composer);
            ComposeLambda2 body = new ComposeLambda2((byte) 0);
            body.capturedFirst = context;
            body.capturedSecond = version;
            body.capturedThird = versionText;
            VarHandle.storeStoreFence();
            ScaffoldComponents.scaffold(scrollModifier, topBarContent, null, null, null, 0, 0L, 0L, null, CoroutineUtil.composableLambda(-1947287501, body, composer), composer, 805306416, 508);
        } else {
            // When the body is skipped, the composer keeps this group's previous output as it is.
            composer.skipToGroupEnd();
        }
        // A null scope leaves nothing to re-invoke. Otherwise the stored lambda calls VersionText
        // again with the captured onBack.
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            ClickLambdas restart = new ClickLambdas((byte) 0);
            restart.first = onBack;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Resolves a colour scheme from the nightMode setting and the system configuration. It also
     * wires two activity-result launchers and a shared-URI effect around one document handler,
     * then renders the settings body inside ThemeWrapper.theme with that scheme. dirty keeps three
     * bits per parameter in argument order: document 0xe (4/2), settings 0x70 (32/16), sharedUri
     * 0x380 (256/128), onUriHandled 0x1c00 (2048/1024) and onThemeChanged 0xe000 (16384/8192). In
     * each field the higher value means changed and the lower means same.
     */
    public static final void MapSettingsScreen(LibraryTreeViewModel document, ViewerPreferences settings, Uri sharedUri, Function0 onUriHandled, Function1 onThemeChanged, Composer composer,
            int changed) {
        onUriHandled.getClass();
        onThemeChanged.getClass();
        composer.startRestartGroup(-259882974);
        int dirty = changed | (composer.changedInstance(document) ? 4 : 2) | (composer.changedInstance(settings) ? 32 : 16) | (composer.changedInstance(sharedUri) ? 256 : 128)
                | (composer.changedInstance(onUriHandled) ? 2048 : 1024) | (composer.changedInstance(onThemeChanged) ? 16384 : 8192);
        // 0x2493 picks each parameter's "same" bit plus bit 0. The result equals 9362 (0x2492)
        // only when all five read same and nothing forces a rerun, which is the one case that
        // skips the body.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The saveable inputs form an empty array, so the saved navigator is never reset by a
            // key. The saver pairs a SaveLambdas with a RestoreLambdas that captures context.
            Navigator[] saverEntries = new Navigator[0];
            ProvidableCompositionLocal contextKey = AndroidLocals.context;
            Context context = (Context) composer.consume(contextKey);
            Object[] inputs = Arrays.copyOf(saverEntries, 0);
            SaveLambdas save = new SaveLambdas((byte) 12);
            RestoreLambdas restore = new RestoreLambdas((byte) 14);
            restore.first = context;
            VarHandle.storeStoreFence();
            Saver saver = SaverKt.Saver(save, restore);
            boolean contextChanged = composer.changedInstance(context);
            Object navigatorFactory = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // The navigator factory closes over context, so it is rebuilt when the context
            // instance changes. rememberSaveableWithSaver receives it together with the saver and
            // the empty inputs.
            if (contextChanged || navigatorFactory == empty) {
                ActionHandler factory = new ActionHandler((byte) 6);
                navigatorFactory = factory;
                factory.context = context;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(navigatorFactory);
            }
            NavHostController navigator = (NavHostController) ComposeKeyFactory.rememberSaveableWithSaver(inputs, saver, (Function0) navigatorFactory, composer, 0);
            Context localContext = (Context) composer.consume(contextKey);
            // Reading a State's value during composition subscribes this group to it, so reading
            // themeState below ties this screen to nightMode changes. savedMaps is only captured
            // for the settings body.
            State themeState = StateFlows.collect(settings.nightMode, composer);
            State savedMaps = StateFlows.collect(settings.mapSortOrder, composer);
            Object themeCompanion = ChannelHolder.class;
            NightMode themeSetting = (NightMode) themeState.getValue();
            // nightMode is 1 when the configuration's uiMode bits under mask 0x30 equal 32, and 0
            // otherwise. It is consulted only when the setting's ordinal is 0.
            int nightMode = (((Configuration) composer.consume(AndroidLocals.configuration)).uiMode & 0x30) == 32 ? 1 : 0;
            themeCompanion.getClass();
            themeSetting.getClass();
            // Ordinal 0 follows the configuration (DARK when nightMode is 1, otherwise LIGHT), 1
            // gives LIGHT, 2 gives DARK and 3 gives RED. Any other ordinal goes to
            // Errors.noWhenBranchMatched and returns. Example: ordinal 0 with uiMode bits equal to
            // 32 resolves to DARK.
            int ordinal = themeSetting.ordinal();
            ChannelHolder colorScheme;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Errors.noWhenBranchMatched();
                            return;
                        }
                        colorScheme = ChannelHolder.RED;
                    } else {
                        colorScheme = ChannelHolder.DARK;
                    }
                } else {
                    colorScheme = ChannelHolder.LIGHT;
                }
            } else if (nightMode != 0) {
                colorScheme = ChannelHolder.DARK;
            } else {
                colorScheme = ChannelHolder.LIGHT;
            }
            // dirtySettings keeps only settings' field of dirty; 32 there means the caller marked
            // settings changed.
            int dirtySettings = dirty & 0x70;
            // The toggle is rebuilt for new settings or a different resolved scheme. settings was
            // compared above (dirty bits 16/32); comparing it again only on some passes would read
            // one slot more than the first pass wrote and shift every later slot.
            boolean themeChanged = dirtySettings == 32 | composer.changed(colorScheme.ordinal());
            // The toggle captures settings and the resolved scheme and is handed to the settings
            // body as its theme toggle.
            Object toggleValue = composer.rememberedValue();
            if (themeChanged || toggleValue == empty) {
                TaskDispatcher toggle = new TaskDispatcher((byte) 8);
                toggleValue = toggle;
                toggle.primary = settings;
                toggle.secondary = colorScheme;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(toggleValue);
            }
            Function0 themeToggle = (Function0) toggleValue;
            // The theme effect captures onThemeChanged and colorScheme. It is rebuilt when
            // onThemeChanged's field reads 16384 (changed) or the scheme's ordinal differs from
            // the last pass.
            boolean effectChanged = (0xe000 & dirty) == 16384 | composer.changed(colorScheme.ordinal());
            Object themeEffect = composer.rememberedValue();
            if (effectChanged || themeEffect == empty) {
                themeEffect = new MapCoroutine(onThemeChanged, colorScheme, null, (byte) 1);
                composer.updateRememberedValue(themeEffect);
            }
            // colorScheme is the key handed to Effects.launchedEffect along with the block, so a
            // new resolved scheme comes with a rebuilt block that captures it.
            Effects.launchedEffect((Function2) themeEffect, composer, colorScheme);
            // launcherDirty reassembles the fields for document, settings, sharedUri and
            // onUriHandled from dirty and ORs in the fixed 0x48. The change tests below read their
            // fields from this word rather than from dirty.
            int launcherDirty = dirty & 0xe | 0x48 | dirtySettings | dirty & 0x380 | dirty & 0x1c00;
            Context launcherContext = (Context) composer.consume(contextKey);
            ActivityResultContracts.RequestPermission openContract = new ActivityResultContracts.RequestPermission();
            int settingsBits = launcherDirty & 0x70 ^ 0x30;
            // settingsChanged calls changedInstance(settings) only when the XORed settings field
            // exceeds 32. Otherwise it relies on the field reading exactly 32 after masking with
            // 0x30.
            int settingsChanged = settingsBits > 32 && composer.changedInstance(settings) || (launcherDirty & 0x30) == 32 ? 1 : 0;
            Object importValue = composer.rememberedValue();
            if (settingsChanged != 0 || importValue == empty) {
                ImportLambdas importResult = new ImportLambdas((byte) 0);
                importValue = importResult;
                importResult.first = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(importValue);
            }
            // The RequestPermission launcher delivers its result to the remembered ImportLambdas,
            // which captures settings. This launcher is in turn captured by the open handler
            // below.
            ManagedActivityResultLauncher openLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(openContract, (Function1) importValue, composer, 0);
            int documentBits = launcherDirty & 0xe ^ 6;
            boolean documentChanged;
            // documentChanged holds when document's field, masked with 6, reads 4, or when the XOR
            // test calls for changedInstance(document) and that reports a new instance.
            if ((documentBits <= 4 || !composer.changedInstance(document)) && (launcherDirty & 6) != 4) {
                documentChanged = false;
            } else {
                documentChanged = true;
            }
            // The open handler captures document, settings, launcherContext and the
            // RequestPermission launcher, and it is rebuilt when any of the four changes.
            boolean openChanged = documentChanged | (settingsBits > 32 && composer.changedInstance(settings) || (launcherDirty & 0x30) == 32) | composer.changedInstance(launcherContext)
                    | composer.changedInstance(openLauncher);
            Object openValue = composer.rememberedValue();
            if (openChanged || openValue == empty) {
                ListLambdas open = new ListLambdas((byte) 4);
                openValue = open;
                open.captured1 = document;
                open.captured2 = settings;
                open.captured0 = launcherContext;
                open.captured3 = openLauncher;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(openValue);
            }
            Function1 openHandler = (Function1) openValue;
            // The OpenDocument launcher sends its result to a LaunchLambdas wrapping openHandler.
            // Because openHandler is compared with changed(), rebuilding the handler also rebuilds
            // this callback.
            ActivityResultContracts.OpenDocument permissionContract = new ActivityResultContracts.OpenDocument();
            boolean handlerChanged = composer.changed(openHandler);
            Object permissionValue = composer.rememberedValue();
            if (handlerChanged || permissionValue == empty) {
                LaunchLambdas permissionResult = new LaunchLambdas((byte) 2);
                permissionValue = permissionResult;
                permissionResult.first = openHandler;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(permissionValue);
            }
            ManagedActivityResultLauncher permissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permissionContract, (Function1) permissionValue, composer, 0);
            // The shared-URI effect captures sharedUri, document, openHandler and onUriHandled and
            // is rebuilt when any of them changes. Its key is sharedUri.
            boolean uriChanged = composer.changedInstance(sharedUri) | (documentBits > 4 && composer.changedInstance(document) || (launcherDirty & 6) == 4) | composer.changed(openHandler)
                    | ((launcherDirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(onUriHandled) || (launcherDirty & 0xc00) == 2048);
            Object uriEffectValue = composer.rememberedValue();
            if (uriChanged || uriEffectValue == empty) {
                ViewerHelpCoroutine uriEffect = new ViewerHelpCoroutine(sharedUri, document, openHandler, onUriHandled, null, (byte) 1);
                composer.updateRememberedValue(uriEffect);
                uriEffectValue = uriEffect;
            }
            Effects.launchedEffect((Function2) uriEffectValue, composer, sharedUri);
            boolean launcherChanged = composer.changedInstance(permissionLauncher);
            Object requestValue = composer.rememberedValue();
            // requestPermission is the click action given to the settings body. It captures the
            // OpenDocument launcher, not the RequestPermission one, and is rebuilt only when that
            // launcher instance changes.
            if (launcherChanged || requestValue == empty) {
                LaunchClickLambdas request = new LaunchClickLambdas((byte) 1);
                requestValue = request;
                request.first = permissionLauncher;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(requestValue);
            }
            Function0 requestPermission = (Function0) requestValue;
            // The body lambda captures everything the settings content needs: the permission
            // click, scheme, document, navigator, context, the collected mapSortOrder state,
            // settings and the theme toggle.
            SettingsContentLambdas content = new SettingsContentLambdas((byte) 1);
            content.third = document;
            content.fourth = navigator;
            content.fifth = localContext;
            content.sixth = savedMaps;
            content.seventh = settings;
            content.first = requestPermission;
            content.second = colorScheme;
            content.eighth = themeToggle;
            VarHandle.storeStoreFence();
            // ThemeWrapper.theme receives the scheme resolved above, so the whole settings body
            // renders under it.
            ThemeWrapper.theme(colorScheme, CoroutineUtil.composableLambda(-915291796, content, composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart lambda captures all five arguments so the scope can run the screen again
            // with the same inputs.
            SwitchLambda restart = new SwitchLambda((byte) 1);
            restart.capturedSecond = document;
            restart.capturedThird = settings;
            restart.capturedFourth = sharedUri;
            restart.capturedFirst = onUriHandled;
            restart.capturedFifth = onThemeChanged;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Shows export controls in a column: a heading row, a description, an item count loaded in the
     * background, a button that opens a CreateDocument picker, a hint and, while an export result
     * is held, a result dialog. Four slots hold state across passes: a coroutine scope, the
     * nullable ExportResult and the exported and skipped counters. The export callback captures
     * all of these together with messages, and the dialog's buttons capture the two counters.
     */
    public static final void FileExportDialog(SnackbarHostState messages, Composer composer, int changed) {
        messages.getClass();
        composer.startRestartGroup(1622826018);
        // messages is the only parameter and is not compared here, so the body skips only when the
        // caller reports it as same (changed & 3 equals 2) and bit 0 is clear.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The application context, not the local context itself, is what the count loader and
            // the export callback capture.
            Context applicationContext = ((Context) composer.consume(AndroidLocals.context)).getApplicationContext();
            Object scopeValue = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // Slots without keys are filled on the first pass and reused afterwards. This holds
            // for the scope, the result state and both counters.
            if (scopeValue == empty) {
                scopeValue = Effects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            Object resultValue = composer.rememberedValue();
            if (resultValue == empty) {
                // exportResult starts null. A non-null value turns isWriting false and shows the
                // result dialog below.
                resultValue = LayoutUtils.mutableStateOf(null);
                composer.updateRememberedValue(resultValue);
            }
            State exportResult = (MutableState) resultValue;
            Object exportedValue = composer.rememberedValue();
            if (exportedValue == empty) {
                exportedValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(exportedValue);
            }
            MutableIntState exportedCount = (MutableIntState) exportedValue;
            Object skippedValue = composer.rememberedValue();
            if (skippedValue == empty) {
                skippedValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(skippedValue);
            }
            MutableIntState skippedCount = (MutableIntState) skippedValue;
            boolean contextChanged = composer.changedInstance(applicationContext);
            Object countLoader = composer.rememberedValue();
            if (contextChanged || countLoader == empty) {
                countLoader = new LoadLambdas(applicationContext, null, (byte) 6);
                composer.updateRememberedValue(countLoader);
            }
            // itemCount starts as the null initial value passed here. The loader captures
            // applicationContext and is rebuilt when that instance changes.
            State itemCount = ComposeKeyFactory.produceState((SuspendBlock) countLoader, composer, null);
            // The picker asks the user for a new document with MIME type application/octet-stream,
            // and the chosen location goes to the export callback.
            ActivityResultContracts.CreateDocument exporter = new ActivityResultContracts.CreateDocument("application/octet-stream");
            VarHandle.storeStoreFence();
            // Only scope and applicationContext are compared before rebuilding the callback. The
            // counters and result state are remembered objects that keep their identity, so they
            // do not need to be compared.
            boolean depHash = composer.changedInstance(scope) | composer.changedInstance(applicationContext);
            Object callbackInstance = composer.rememberedValue();
            if (depHash || callbackInstance == empty) {
                ExportLambdas export = new ExportLambdas((byte) 0);
                callbackInstance = export;
                export.first = scope;
                export.second = exportedCount;
                export.third = skippedCount;
                export.fourth = applicationContext;
                export.fifth = exportResult;
                export.sixth = messages;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(callbackInstance);
            }
            ManagedActivityResultLauncher exportLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(exporter, (Function1) callbackInstance, composer, 0);
            Modifier fillWidth = ModifierUtil.FILL_WIDTH;
            Modifier columnModifier = BoxComponents.padding(fillWidth, 0.0F, 8.0F);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(LayoutDefaults.spacedBy(12.0F), TextKeys.START, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeHelpers.materializeModifier(composer, columnModifier);
            // Emits a layout node by hand. On the first pass createNode builds it and later passes
            // reuse it through useNode. The setters then push measure policy, composition locals,
            // key hash and modifier. Each startReusableNode here is closed by a matching endNode
            // further down.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = UiNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = TextKeys.SET_MEASURE_POLICY;
            ComposeSetter.set(setPolicy, composer, columnPolicy);
            Function2 setLocalMap = TextKeys.SET_LOCAL_MAP;
            ComposeSetter.set(setLocalMap, composer, localMap);
            Integer hash = keyHash;
            Function2 setKeyHash = TextKeys.SET_KEY_HASH;
            ComposeSetter.set(setKeyHash, composer, hash);
            ComposeSetter.validateNode(composer);
            Function2 setModifier = TextKeys.SET_MODIFIER;
            ComposeSetter.set(setModifier, composer, materialized);
            Alignment.Vertical centerVertically = TextKeys.CENTER_VERTICALLY;
            // The row centres its icon and heading vertically with 12 dp between them, inside the
            // column's 12 dp spacing.
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(LayoutDefaults.spacedBy(12.0F), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = NodeHelpers.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setPolicy, composer, rowPolicy);
            ComposeSetter.set(setLocalMap, composer, rowLocalMap);
            // The row updates its key hash through StringUtil.updateKeyHash instead of the direct
            // set and validateNode used for the column.
            StringUtil.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, rowMaterialized);
            androidx.compose.ui.graphics.painter.Painter exportIcon = ResultUtil.painterResource(2130968578, 0, composer);
            IconComponents.icon(exportIcon, null, null, ViewerControlsUi.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 56, 4);
            String heading = ComposeUtils3.stringResource(2131361854, composer);
            TextOps.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CoroutineUtil.typography(composer).getTitleMedium(), composer, 0, 0, 131070);
            // This endNode closes the row, so the description, count, button and hint that follow
            // are children of the column.
            composer.endNode();
            String description = ComposeUtils3.stringResource(2131361853, composer);
            androidx.compose.ui.text.TextStyle descriptionStyle = CoroutineUtil.typography(composer).getBodySmall();
            TextOps.text(description, null, ViewerControlsUi.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
            Integer totalCount = (Integer) itemCount.getValue();
            if (totalCount != null) {
                composer.startReplaceGroup(972601812);
                String formattedText;
                // A null count shows nothing. A count of 0 uses a fixed string, and any other
                // count uses a plural resource with the count as both quantity and format
                // argument, so 5 picks the plural form for 5 and formats "5" into it. Each branch
                // opens its own replace group key so the slots of one branch are never read as the
                // other's.
                if (totalCount.intValue() == 0) {
                    composer.startReplaceGroup(-2046834384);
                    formattedText = ComposeUtils3.stringResource(2131361849, composer);
                } else {
                    composer.startReplaceGroup(-2046833026);
                    formattedText = ComposeUtils3.pluralStringResource(2131296268, totalCount, new Object[]{totalCount}, composer);
                }
                composer.endReplaceGroup();
                TextOps.text(formattedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CoroutineUtil.typography(composer).getBodyMedium(), composer, 0, 0, 131070);
                composer.endReplaceGroup();
            } else {
                // The empty group with its own key keeps the slot layout consistent while the
                // count is still null.
                composer.startReplaceGroup(972818998);
                composer.endReplaceGroup();
            }
            // isWriting is true only when at least one item was counted and no ExportResult is
            // held; a null count is read as 0. Example: count 3 with no result gives true, and
            // count 3 with a result gives false. It goes to the button as its third argument.
            boolean isWriting = (totalCount != null ? totalCount.intValue() : 0) > 0 && (ExportResult) exportResult.getValue() == null;
            boolean launcherChanged = composer.changedInstance(exportLauncher);
            Object launchValue = composer.rememberedValue();
            // The launch click captures exportLauncher and is rebuilt only when that launcher
            // instance changes.
            if (launcherChanged || launchValue == empty) {
                LaunchClickLambdas launch = new LaunchClickLambdas((byte) 0);
                launchValue = launch;
                launch.first = exportLauncher;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(launchValue);
            }
            MaterialComponents.button((Function0) launchValue, fillWidth, isWriting, null, null, null, null, Effects.EXPORT_BUTTON_CONTENT, composer, 805306416, 504);
            ComposeUtils2.hint(ComposeUtils3.stringResource(2131361851, composer), composer, 0);
            // This endNode closes the column; the result dialog is composed outside it.
            composer.endNode();
            // The dialog appears while exportResult holds a value. Its text content captures that
            // result, and its button content captures the skipped and exported counters.
            ExportResult activeResult = (ExportResult) exportResult.getValue();
            if (activeResult == null) {
                composer.startReplaceGroup(1460641714);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1460641715);
                Object dismissValue = composer.rememberedValue();
                // onDismiss is created once and captures nothing from this scope.
                if (dismissValue == empty) {
                    dismissValue = new SimpleLambdas((byte) 22);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                DialogTextLambdas text = new DialogTextLambdas((byte) 6);
                text.first = activeResult;
                VarHandle.storeStoreFence();
                ComposableLambdaImpl textContent = CoroutineUtil.composableLambda(-1533966894, text, composer);
                Object dialogIcon = Effects.RESULT_DIALOG_ICON;
                DialogButtonLambdas buttons = new DialogButtonLambdas((byte) 0);
                buttons.first = skippedCount;
                buttons.second = exportedCount;
                VarHandle.storeStoreFence();
                AlertDialogs.alertDialog(onDismiss, textContent, null, null, dialogIcon, CoroutineUtil.composableLambda(-2059968617, buttons, composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526,
                        16284);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart lambda captures messages so the scope can re-run this dialog with it.
            ContentLambda2 restart = new ContentLambda2((byte) 0);
            restart.content = messages;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Places an icon action button at the top-end corner of the enclosing box. The button is
     * padded by systemBarsPadding plus paddingEach values 60 and 16, and calls onClick when
     * pressed. dirty's fields are boxScope 0xe and onClick 0x70.
     */
    public static final void GridToggleRow(BoxScope boxScope, Function0 onClick, Composer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(1283850940);
        int dirty;
        // A caller that already knows a parameter's state sets its bits in changed. Only when
        // those bits are zero does this function compare the parameter itself, e.g. changed & 6
        // equal to 0 triggers composer.changed(boxScope).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 0x13 selects boxScope's same bit (2), onClick's same bit (16) and bit 0. The result 18
        // means both are unchanged with nothing forcing a rerun, and the body is skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            String text = ComposeUtils3.stringResource(2131361868, composer);
            // The alignment is applied through boxScope, so the button is positioned relative to
            // the box that supplied that scope.
            Modifier layerMod = boxScope.align(Modifier.Companion, TextKeys.TOP_END);
            ActionButtons.iconAction(2130968601, text, BoxComponents.paddingEach(WindowInsetsPadding_androidKt.systemBarsPadding(layerMod), 0.0F, 60.0F, 16.0F, 0.0F, 9),
                    false, false, onClick, composer, dirty << 12 & 0x70000, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart stores the raw changed value along with both arguments for the next
            // call.
            ToggleRestart restart = new ToggleRestart((byte) 5);
            restart.second = boxScope;
            restart.third = onClick;
            restart.first = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Loads the view model for mapId, waits for it to report loaded, and leaves through onBack
     * when there is no document. Otherwise it lays out, in one full-size box, the map view, a menu
     * scrim, a controls box, the layer panel, a pending-action dialog and a snackbar host. Small
     * state holders are remembered here and shared by reference between the map view's factory and
     * update blocks and the controls: view handle, zoom, rotation, zoom limits, page, pending
     * action, message, panel, lock and controls visibility. dirty's fields are mapId 0xe, settings
     * 0x70, onBack 0x380, theme 0x1c00 (compared by ordinal) and onMenu 0xe000.
     */
    public static final void MapContent(String mapId, ViewerPreferences settings, Function0 onBack, ChannelHolder theme, Function0 onMenu, Composer composer, int changed) {
        mapId.getClass();
        onBack.getClass();
        onMenu.getClass();
        composer.startRestartGroup(-500756387);
        int dirty = changed | (composer.changed(mapId) ? 4 : 2) | (composer.changedInstance(settings) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128)
                | (composer.changed(theme.ordinal()) ? 2048 : 1024) | (composer.changedInstance(onMenu) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            ProvidableCompositionLocal contextKey = AndroidLocals.context;
            Context applicationContext = ((Context) composer.consume(contextKey)).getApplicationContext();
            applicationContext.getClass();
            // The cast requires the application context to be an Application instance, which the
            // view model initializer captures.
            Application application = (Application) applicationContext;
            // The initializer captures application and mapId. It is rebuilt when the application
            // instance changes or mapId's field reads 4 (changed), so a new mapId yields a new
            // initializer.
            boolean factoryChanged = composer.changedInstance(application) | (dirty & 0xe) == 4;
            Object factoryValue = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (factoryChanged || factoryValue == empty) {
                TaskRunner factory = new TaskRunner((byte) 0);
                factoryValue = factory;
                factory.captured1 = application;
                factory.captured2 = mapId;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(factoryValue);
            }
            Function1 initializer = (Function1) factoryValue;
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // Without a ViewModelStoreOwner in the composition, the screen calls
            // Errors.illegalState and renders nothing.
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The factory registers the initializer for AnnotationStateHolder. viewModel receives
            // that class, the owner, the built factory and the owner's default extras.
            KClass modelClass = Reflection.getOrCreateKotlinClass(AnnotationStateHolder.class);
            InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
            builder.addInitializer(Reflection.getOrCreateKotlinClass(AnnotationStateHolder.class), initializer);
            AnnotationStateHolder viewModel = (AnnotationStateHolder) ComposeKeyFactory.viewModel(modelClass, owner, builder.build(), ResultUtil.defaultExtras(owner), composer);
            // Both flows are collected into State, so later reads of documentState and uiState
            // subscribe this group to each flow.
            State documentState = StateFlows.collect(viewModel.pageFlow, composer);
            State uiState = StateFlows.collect(viewModel.stateFlow, composer);
            // Until the UI state reports loaded, the group ends early, the scope gets a restart
            // carrying all five arguments, and the function returns, so nothing else is composed
            // on this pass.
            if (!((AnnotationState) uiState.getValue()).loaded) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    MapContentRestart restart = new MapContentRestart((byte) 0);
                    restart.first = mapId;
                    restart.second = settings;
                    restart.third = onBack;
                    restart.fourth = theme;
                    restart.fifth = onMenu;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            TileManifest document = (TileManifest) documentState.getValue();
            Unit unit = Unit.INSTANCE;
            // A loaded state without a document starts ExitEffect, which captures onBack and is
            // keyed on Unit. The block is rebuilt only when onBack's field reads 256 (changed).
            // The group then ends early just as in the not-loaded case.
            if (document == null) {
                composer.startReplaceGroup(-1611433500);
                int backChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object exitValue = composer.rememberedValue();
                if (backChanged != 0 || exitValue == empty) {
                    exitValue = new ExitEffect(onBack, null, (byte) 0);
                    composer.updateRememberedValue(exitValue);
                }
                Effects.launchedEffect((SuspendBlock) exitValue, composer, unit);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    MapContentRestart restart = new MapContentRestart((byte) 1);
                    restart.first = mapId;
                    restart.second = settings;
                    restart.third = onBack;
                    restart.fourth = theme;
                    restart.fifth = onMenu;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // northDegrees and northDeclared drive orientation, target rotation and heading below.
            // bounds feeds the update block, and selection, the next-page value, feeds the
            // settings panel and the first back handler.
            int documentRotation = document.northDegrees;
            boolean georeferenced = document.northDeclared;
            composer.startReplaceGroup(-1611371035);
            composer.endReplaceGroup();
            MapMetadata bounds = document.page;
            SettingsItem selection = ((AnnotationState) uiState.getValue()).nextPage;
            Object handleValue = composer.rememberedValue();
            if (handleValue == empty) {
                handleValue = LayoutUtils.mutableStateOf(null);
                composer.updateRememberedValue(handleValue);
            }
            MutableState viewHandle = (MutableState) handleValue;
            // Zoom, rotation and the zoom limits are float states handed to the map view factory
            // and read by the controls. Their starting values are zoom 0, minimum 0 and maximum
            // Float.MAX_VALUE.
            Object zoomValue = composer.rememberedValue();
            if (zoomValue == empty) {
                zoomValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(zoomValue);
            }
            MutableFloatState zoom = (MutableFloatState) zoomValue;
            Object rotationValue = composer.rememberedValue();
            if (rotationValue == empty) {
                rotationValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rotationValue);
            }
            MutableFloatState rotation = (MutableFloatState) rotationValue;
            Object minZoomValue = composer.rememberedValue();
            if (minZoomValue == empty) {
                minZoomValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(minZoomValue);
            }
            MutableFloatState minZoom = (MutableFloatState) minZoomValue;
            Object maxZoomValue = composer.rememberedValue();
            if (maxZoomValue == empty) {
                maxZoomValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(Float.MAX_VALUE);
                composer.updateRememberedValue(maxZoomValue);
            }
            MutableFloatState maxZoom = (MutableFloatState) maxZoomValue;
            Object pageValue = composer.rememberedValue();
            if (pageValue == empty) {
                pageValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(pageValue);
            }
            MutableIntState currentPage = (MutableIntState) pageValue;
            MapView handle = (MapView) viewHandle.getValue();
            int pageIndex = currentPage.getIntValue();
            float zoomLevel = zoom.getFloatValue();
            // syncViewport receives the current handle, page index and zoom. Reading currentPage
            // and zoom here ties this group to their changes.
            ComposeKeyFactory.syncViewport(handle, viewModel, pageIndex, zoomLevel, composer, 72);
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = LayoutUtils.mutableStateOf(null);
                composer.updateRememberedValue(pendingValue);
            }
            MutableState pendingAction = (MutableState) pendingValue;
            boolean uiStateChanged = composer.changed(uiState);
            int dirtyBack = dirty & 0x380;
            // The back callback captures onBack, uiState and pendingAction, and it is rebuilt when
            // uiState changes or onBack's field reads 256. It is enabled only while a selection
            // exists, and the same object is also passed to the toolbar.
            boolean backHandlerChanged = uiStateChanged | dirtyBack == 256;
            Object backValue = composer.rememberedValue();
            if (backHandlerChanged || backValue == empty) {
                ContinuationTask back = new ContinuationTask((byte) 16);
                backValue = back;
                back.owner = onBack;
                back.input = uiState;
                back.continuation = pendingAction;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(backValue);
            }
            Function0 handleBack = (Function0) backValue;
            BackHandlerKt.BackHandler(selection != null, handleBack, composer, 0, 0);
            Object messagesValue = composer.rememberedValue();
            if (messagesValue == empty) {
                messagesValue = new SnackbarHostState();
                composer.updateRememberedValue(messagesValue);
            }
            // One SnackbarHostState lives in this slot for the screen. showMessages connects the
            // view model to it, and the SnackbarHost at the end of the box displays it.
            SnackbarHostState messages = (SnackbarHostState) messagesValue;
            ComposeKeyFactory.showMessages(viewModel, messages, composer, 56);
            Object messageValue = composer.rememberedValue();
            if (messageValue == empty) {
                messageValue = LayoutUtils.mutableStateOf(null);
                composer.updateRememberedValue(messageValue);
            }
            MutableState message = (MutableState) messageValue;
            // message holds transient text. The effect block captures message and is keyed on its
            // current text, and the setter onMessage created later is handed to the layer panel.
            String messageText = (String) message.getValue();
            Object clearValue = composer.rememberedValue();
            if (clearValue == empty) {
                clearValue = new ClearMessageEffect(message, null);
                composer.updateRememberedValue(clearValue);
            }
            Effects.launchedEffect((SuspendBlock) clearValue, composer, messageText);
            Object[] panelInputs = new Object[0];
            PanelState.COMPANION.getClass();
            Saver panelSaver = PanelSavers.SAVER;
            Object panelFactory = composer.rememberedValue();
            if (panelFactory == empty) {
                panelFactory = new NodeLambdas((byte) 20);
                composer.updateRememberedValue(panelFactory);
            }
            // The panel state is saveable through PanelSavers.SAVER, and with empty inputs no key
            // ever resets it.
            MutableState panel = ComposeKeyFactory.rememberSaveableState(panelInputs, panelSaver, (Function0) panelFactory, composer, 384);
            PanelState panelValue = (PanelState) panel.getValue();
            // This handler is enabled while the panel is open or expanded. It is registered after
            // the selection handler, so when both are enabled the back dispatcher gives this one
            // priority.
            boolean panelBackEnabled = panelValue.isOpen() || panelValue instanceof ExpandedPanel;
            boolean panelChanged = composer.changed(panel);
            Object closePanelValue = composer.rememberedValue();
            if (panelChanged || closePanelValue == empty) {
                StateLambdas closePanel = new StateLambdas((byte) 18);
                closePanelValue = closePanel;
                closePanel.first = panel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closePanelValue);
            }
            BackHandlerKt.BackHandler(panelBackEnabled, (Function0) closePanelValue, composer, 0, 0);
            Context context = (Context) composer.consume(contextKey);
            // The language code of the configuration's first locale is passed to the layer panel.
            String language = ((Configuration) composer.consume(AndroidLocals.configuration)).getLocales().get(0).getLanguage();
            Object registryValue = composer.rememberedValue();
            if (registryValue == empty) {
                // The symbol registry is loaded once from context and kept in its slot for later
                // passes.
                registryValue = ItemIndex.defaultKind.loadSymbols(context);
                composer.updateRememberedValue(registryValue);
            }
            ItemIndex layerRegistry = (ItemIndex) registryValue;
            SymbolCatalog registryCompanion = ItemIndex.defaultKind;
            layerRegistry.getClass();
            Context settingsContext = (Context) composer.consume(contextKey);
            Object settingsValue = composer.rememberedValue();
            // mapSettings is a snapshot built only on the first pass from the settings values and
            // per-map preferences at that moment. Its slot has no keys, so later changes to those
            // values are not reflected while the slot lives. Example: textScale indexes
            // BoxComponents.TEXT_SCALES with annotationTextSize, so size setting 2 selects the
            // third entry.
            if (settingsValue == empty) {
                List documentLayers = document.menuSymbols;
                // Layer tags come from the document when it declares menuSymbols, and otherwise
                // from the settings-wide list.
                List layers = ItemIndex.filterByTags(layerRegistry, documentLayers == null ? (List) settings.menuSymbols.getValue() : documentLayers);
                boolean stylusMode = (Boolean) settings.stylusMode.getValue();
                boolean volumeZoom = (Boolean) settings.volumeZoom.getValue();
                boolean symbolNotes = (Boolean) settings.symbolNotes.getValue();
                boolean keepScreenOn = (Boolean) settings.keepScreenOn.getValue();
                long longPressMs = ((Number) settings.longPressMs.getValue()).longValue();
                float textScale = BoxComponents.TEXT_SCALES[((Number) settings.annotationTextSize.getValue()).intValue()];
                settingsContext.getClass();
                boolean gridEnabled = BoxComponents.readBoolean(settingsContext, "grid", mapId, "grid_enabled", false);
                boolean zoomButtons = BoxComponents.readBoolean(settingsContext, "zoom_buttons", mapId, "default_zoom_buttons", true);
                boolean manualRotation = BoxComponents.readBoolean(settingsContext, "manual_rotation", mapId, "rotation_enabled", false);
                boolean compassSupported;
                // compassSupported needs both the per-map keep-north preference and a default
                // sensor of the same type the compass tracker requests below. A missing
                // SensorManager also yields false.
                if (BoxComponents.readBoolean(settingsContext, "compass", mapId, "keep_north", false)) {
                    SensorManager systemService = settingsContext.getSystemService(SensorManager.class);
                    if ((systemService != null ? systemService.getDefaultSensor(11) : null) != null) {
                        compassSupported = true;
                    } else {
                        compassSupported = false;
                    }
                } else {
                    compassSupported = false;
                }
                boolean northUp = BoxComponents.readBoolean(settingsContext, "north_up", mapId, "default_north_up", false);
                boolean darkMap = BoxComponents.readBoolean(settingsContext, "dark_map", mapId, "dark_map_default", false);
                int gridCells = BoxComponents.readSetting(settingsContext, mapId);
                ViewerMapSettings newSettings = new ViewerMapSettings();
                settingsValue = newSettings;
                newSettings.menuSymbols = layers;
                newSettings.stylusMode = stylusMode;
                newSettings.volumeZoom = volumeZoom;
                newSettings.symbolNotes = symbolNotes;
                newSettings.keepScreenOn = keepScreenOn;
                newSettings.longPressMs = longPressMs;
                newSettings.textScale = textScale;
                newSettings.gridEnabled = gridEnabled;
                newSettings.zoomButtons = zoomButtons;
                newSettings.manualRotation = manualRotation;
                newSettings.compassSupported = compassSupported;
                newSettings.northUp = northUp;
                newSettings.darkMap = darkMap;
                newSettings.gridCells = gridCells;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(settingsValue);
            }
            ViewerMapSettings mapSettings = (ViewerMapSettings) settingsValue;
            boolean georeferencedChanged = composer.changed(georeferenced);
            Object modesValue = composer.rememberedValue();
            // modes is rebuilt when georeferenced changes. PAGE always comes first, followed by
            // NORTH_UP and COMPASS, each only for a georeferenced document whose snapshot enables
            // it. Example: georeferenced with northUp true and compassSupported false gives [PAGE,
            // NORTH_UP].
            if (georeferencedChanged || modesValue == empty) {
                List modeBuilder = CollectionsKt.createListBuilder();
                modeBuilder.add(OrientationMode.PAGE);
                if (georeferenced && mapSettings.northUp) {
                    modeBuilder.add(OrientationMode.NORTH_UP);
                }
                if (georeferenced && mapSettings.compassSupported) {
                    modeBuilder.add(OrientationMode.COMPASS);
                }
                modesValue = CollectionsKt.build(modeBuilder);
                composer.updateRememberedValue(modesValue);
            }
            List modes = (List) modesValue;
            OrientationMode requestedMode = ((AnnotationState) uiState.getValue()).orientation;
            // An orientation stored in the UI state that the current modes do not offer falls back
            // to PAGE, e.g. COMPASS for a document that is not georeferenced.
            if (!modes.contains(requestedMode)) {
                requestedMode = null;
            }
            OrientationMode orientation = requestedMode == null ? OrientationMode.PAGE : requestedMode;
            OrientationMode compass = OrientationMode.COMPASS;
            boolean compassMode;
            if (orientation == compass) {
                compassMode = true;
            } else {
                compassMode = false;
            }
            // All three labels are built on every pass, whichever modes are offered, and the
            // orientation cycle action captures the resulting map.
            Pair[] modeLabels = new Pair[3];
            OrientationMode page = OrientationMode.PAGE;
            String pageLabel = ComposeUtils3.stringResource(2131362111, composer);
            modeLabels[0] = new Pair(page, pageLabel);
            OrientationMode northUpMode = OrientationMode.NORTH_UP;
            String northUpLabel = ComposeUtils3.stringResource(2131362110, composer);
            modeLabels[1] = new Pair(northUpMode, northUpLabel);
            String compassLabel = ComposeUtils3.stringResource(2131362107, composer);
            modeLabels[2] = new Pair(compass, compassLabel);
            Map modeLabelMap = MapBuilders.mapOf(modeLabels);
            boolean rotationEnabled;
            // rotationEnabled is true only with the manual-rotation option on and compass mode
            // off.
            if (mapSettings.manualRotation && !compassMode) {
                rotationEnabled = true;
            } else {
                rotationEnabled = false;
            }
            float targetRotation;
            // North-up targets the negative of the document's north angle in radians, so
            // northDegrees 90 gives about -1.5708. Every other mode targets 0.
            if (orientation == northUpMode) {
                targetRotation = -(float) Math.toRadians(documentRotation);
            } else {
                targetRotation = 0.0F;
            }
            double angleDelta;
            boolean rotated;
            // atan2(sin d, cos d) wraps the difference between the current and target rotation
            // into -π..π, so angles a full turn apart compare as equal. The view counts as rotated
            // only when rotation is enabled and the wrapped difference exceeds 0.01 radians.
            // Example: rotation 0.02 with target 0 gives true, while 6.2832 with target 0 wraps to
            // about 0.00001 and gives false.
            if (rotationEnabled && Math.abs((float) Math.atan2((float) Math.sin(angleDelta = rotation.getFloatValue() - targetRotation), (float) Math.cos(angleDelta))) > 0.01F) {
                rotated = true;
            } else {
                rotated = false;
            }
            ProvidableCompositionLocal viewKey = AndroidLocals.view;
            View view = (View) composer.consume(viewKey);
            Object availableValue = composer.rememberedValue();
            if (availableValue == empty) {
                availableValue = LayoutUtils.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(availableValue);
            }
            // compassAvailable starts true. The tracker's availability callback captures it, and a
            // false value in compass mode makes compassUnavailable true for the settings panel.
            MutableState compassAvailable = (MutableState) availableValue;
            Object trackerValue = composer.rememberedValue();
            if (trackerValue == empty) {
                ViewLambdas onViewUpdate = new ViewLambdas((byte) 28);
                onViewUpdate.first = view;
                VarHandle.storeStoreFence();
                SensorLambdas onAvailability = new SensorLambdas((byte) 0);
                onAvailability.first = compassAvailable;
                VarHandle.storeStoreFence();
                SensorLambdas onHeading = new SensorLambdas((byte) 1);
                onHeading.first = viewHandle;
                VarHandle.storeStoreFence();
                context.getClass();
                // The tracker is built once per slot. It captures the view, the availability state
                // and the view handle through three callbacks, and it takes SensorManager and its
                // default sensor of the type used above, either of which may be null. Both
                // nine-float arrays are allocated here once.
                CompassSensorListener newTracker = new CompassSensorListener();
                trackerValue = newTracker;
                newTracker.displayRotation = onViewUpdate;
                newTracker.onAvailability = onAvailability;
                newTracker.headingSink = onHeading;
                SensorManager systemService = context.getSystemService(SensorManager.class);
                newTracker.sensorManager = systemService;
                newTracker.rotationSensor = systemService != null ? systemService.getDefaultSensor(11) : null;
                newTracker.rotationMatrix = new float[9];
                newTracker.remappedMatrix = new float[9];
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(trackerValue);
            }
            CompassSensorListener tracker = (CompassSensorListener) trackerValue;
            Boolean compassKey = compassMode;
            // The disposable effect's block captures compassMode and the tracker and is rebuilt
            // when either changes. compassMode is also the key handed to disposableEffect.
            boolean trackerChanged = composer.changed(compassMode) | composer.changedInstance(tracker);
            Object trackerEffect = composer.rememberedValue();
            State compassState;
            if (!trackerChanged && trackerEffect != empty) {
                compassState = compassAvailable;
            } else {
                compassState = compassAvailable;
                ActionRouter effect = new ActionRouter((byte) 1);
                trackerEffect = effect;
                effect.flag = compassMode;
                effect.target = tracker;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(trackerEffect);
            }
            ButtonHelpers.disposableEffect(compassKey, null, (Function1) trackerEffect, composer, 0);
            Object[] controlsInputs = new Object[0];
            Object controlsFactory = composer.rememberedValue();
            if (controlsFactory == empty) {
                controlsFactory = new NodeLambdas((byte) 18);
                composer.updateRememberedValue(controlsFactory);
            }
            MutableState controlsVisible = (MutableState) ComposeKeyFactory.rememberSaveable(controlsInputs, (Function0) controlsFactory, composer, 48);
            Object[] lockInputs = new Object[0];
            Object lockFactory = composer.rememberedValue();
            if (lockFactory == empty) {
                lockFactory = new NodeLambdas((byte) 19);
                composer.updateRememberedValue(lockFactory);
            }
            MutableState locked = (MutableState) ComposeKeyFactory.rememberSaveable(lockInputs, (Function0) lockFactory, composer, 48);
            View immersiveView = (View) composer.consume(viewKey);
            boolean immersive;
            // immersive is false only while the controls are visible and the screen is unlocked.
            // Hidden controls or a lock each make it true.
            if ((Boolean) controlsVisible.getValue() && !(Boolean) locked.getValue()) {
                immersive = false;
            } else {
                immersive = true;
            }
            Boolean immersiveKey = immersive;
            // The immersive effect captures the view and the flag, is rebuilt when either changes,
            // and is keyed on the flag.
            boolean immersiveChanged = composer.changedInstance(immersiveView) | composer.changed(immersive);
            Object immersiveEffect = composer.rememberedValue();
            if (immersiveChanged || immersiveEffect == empty) {
                ActionRouter effect = new ActionRouter((byte) 2);
                immersiveEffect = effect;
                effect.target = immersiveView;
                effect.flag = immersive;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(immersiveEffect);
            }
            Effects.keyedEffect(immersiveKey, (Function1) immersiveEffect, composer);
            Object[] menuInputs = new Object[0];
            boolean menuContextChanged = composer.changedInstance(context);
            Object menuFactory = composer.rememberedValue();
            if (menuContextChanged || menuFactory == empty) {
                ActionHandler factory = new ActionHandler((byte) 5);
                menuFactory = factory;
                factory.context = context;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(menuFactory);
            }
            // The menu flag is saveable, created by a factory that captures context. The
            // LoadStateEffect captures both the flag and context and is keyed on Unit.
            MutableState menuVisible = (MutableState) ComposeKeyFactory.rememberSaveable(menuInputs, (Function0) menuFactory, composer, 0);
            boolean menuEffectChanged = composer.changed(menuVisible) | composer.changedInstance(context);
            Object menuEffect = composer.rememberedValue();
            if (menuEffectChanged || menuEffect == empty) {
                menuEffect = new LoadStateEffect(menuVisible, context, null, (byte) 19);
                composer.updateRememberedValue(menuEffect);
            }
            Effects.launchedEffect((SuspendBlock) menuEffect, composer, unit);
            // onLongPress captures viewModel, mapSettings, panel and settings. The same object
            // goes to the map view factory and the layer panel.
            boolean longPressChanged = composer.changed(panel) | composer.changedInstance(viewModel) | composer.changedInstance(mapSettings);
            Object longPressValue = composer.rememberedValue();
            if (longPressChanged || longPressValue == empty) {
                ComposeLambda2 longPress = new ComposeLambda2((byte) 5);
                longPressValue = longPress;
                longPress.capturedFirst = viewModel;
                longPress.capturedSecond = mapSettings;
                longPress.capturedThird = panel;
                longPress.settings = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(longPressValue);
            }
            Function3 onLongPress = (Function3) longPressValue;
            MapView currentHandle = (MapView) viewHandle.getValue();
            boolean keepScreenOn = mapSettings.keepScreenOn;
            boolean viewportChanged = composer.changed(locked) | composer.changed(panel);
            Object viewportValue = composer.rememberedValue();
            if (viewportChanged || viewportValue == empty) {
                ContinuationTask viewportCallback = new ContinuationTask((byte) 17);
                viewportValue = viewportCallback;
                viewportCallback.owner = locked;
                viewportCallback.input = panel;
                viewportCallback.continuation = pendingAction;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(viewportValue);
            }
            // observeViewport gets keepScreenOn from the snapshot and a callback that captures
            // locked, panel and pendingAction.
            ComposeKeyFactory.observeViewport(currentHandle, keepScreenOn, (Function0) viewportValue, composer, 8);
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Alignment topStart = TextKeys.TOP_START;
            // The outer full-size box holds, in order, the map view, the optional scrim, the
            // controls box, the layer panel, the optional pending dialog and the snackbar host;
            // later children draw over earlier ones.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeHelpers.materializeModifier(composer, fillSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = UiNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = TextKeys.SET_MEASURE_POLICY;
            ComposeSetter.set(setPolicy, composer, boxPolicy);
            Function2 setLocalMap = TextKeys.SET_LOCAL_MAP;
            ComposeSetter.set(setLocalMap, composer, localMap);
            Integer hash = keyHash;
            Function2 setKeyHash = TextKeys.SET_KEY_HASH;
            ComposeSetter.set(setKeyHash, composer, hash);
            ComposeSetter.validateNode(composer);
            Function2 setModifier = TextKeys.SET_MODIFIER;
            ComposeSetter.set(setModifier, composer, materialized);
            boolean settingsChanged = composer.changedInstance(mapSettings);
            int dirtyTheme = dirty & 0x1c00;
            // The factory block is rebuilt when mapSettings, theme (field reading 2048), uiState,
            // viewModel, panel, controlsVisible or onLongPress changes. Its other captures are
            // remembered state objects whose identity never changes.
            boolean factoryDepsChanged = settingsChanged | dirtyTheme == 2048 | composer.changed(uiState) | composer.changedInstance(viewModel) | composer.changed(panel)
                    | composer.changed(controlsVisible) | composer.changed(onLongPress);
            Object mapFactoryValue = composer.rememberedValue();
            if (factoryDepsChanged || mapFactoryValue == empty) {
                MapViewFactory mapFactory = new MapViewFactory();
                mapFactoryValue = mapFactory;
                mapFactory.settings = mapSettings;
                mapFactory.theme = theme;
                mapFactory.viewModel = viewModel;
                mapFactory.viewHandle = viewHandle;
                mapFactory.uiState = uiState;
                mapFactory.rotation = rotation;
                mapFactory.zoom = zoom;
                mapFactory.minZoom = minZoom;
                mapFactory.maxZoom = maxZoom;
                mapFactory.currentPage = currentPage;
                mapFactory.panel = panel;
                mapFactory.controlsVisible = controlsVisible;
                mapFactory.onLongPress = onLongPress;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(mapFactoryValue);
            }
            Function1 mapFactoryBlock = (Function1) mapFactoryValue;
            boolean updateDepsChanged = composer.changedInstance(document) | composer.changedInstance(bounds) | composer.changedInstance(viewModel) | composer.changed(rotationEnabled);
            State controlsState = controlsVisible;
            // The update block also captures plain values, targetRotation, rotationEnabled and
            // compassMode, so switching orientation or compass mode rebuilds it with the new
            // values.
            boolean updateChanged = updateDepsChanged | composer.changed(targetRotation) | composer.changed(panel) | dirtyTheme == 2048 | composer.changedInstance(mapSettings)
                    | composer.changed(uiState) | composer.changed(compassMode) | composer.changed(locked);
            Object mapUpdateValue = composer.rememberedValue();
            if (updateChanged || mapUpdateValue == empty) {
                MapViewUpdate mapUpdate = new MapViewUpdate();
                mapUpdateValue = mapUpdate;
                mapUpdate.document = document;
                mapUpdate.bounds = bounds;
                mapUpdate.viewModel = viewModel;
                mapUpdate.theme = theme;
                mapUpdate.settings = mapSettings;
                mapUpdate.targetRotation = targetRotation;
                mapUpdate.rotationEnabled = rotationEnabled;
                mapUpdate.compassMode = compassMode;
                mapUpdate.panel = panel;
                mapUpdate.uiState = uiState;
                mapUpdate.locked = locked;
                mapUpdate.message = message;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(mapUpdateValue);
            }
            BoxComponents.mapView(mapFactoryBlock, fillSize, (Function1) mapUpdateValue, composer, 48, 0);
            // The scrim covers the map while the overlay menu is visible. Each branch opens its
            // own replace group key, and a single endReplaceGroup closes whichever was opened.
            if ((Boolean) menuVisible.getValue()) {
                composer.startReplaceGroup(-565872696);
                BoxKt.Box(ViewerControlsUi.scrim(fillSize), composer, 0);
            } else {
                composer.startReplaceGroup(-362137301);
            }
            composer.endReplaceGroup();
            // The controls box is inset by safeDrawingPadding and padded by 16 and 8 inside the
            // outer box.
            Modifier controlsModifier = BoxComponents.padding(WindowInsetsPadding_androidKt.safeDrawingPadding(fillSize),
                    16.0F, 8.0F);
            MeasurePolicy controlsPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int controlsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap controlsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier controlsMaterialized = NodeHelpers.materializeModifier(composer, controlsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setPolicy, composer, controlsPolicy);
            ComposeSetter.set(setLocalMap, composer, controlsLocalMap);
            StringUtil.updateKeyHash(controlsKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, controlsMaterialized);
            // The toolbar is visible only while the controls are shown and the panel is not open.
            boolean toolbarVisible = (Boolean) controlsState.getValue() && !((PanelState) panel.getValue()).isOpen();
            AnnotationDisplay tool = currentUiState(uiState).annotationDisplay;
            boolean gridEnabled = mapSettings.gridEnabled;
            boolean gridShown = currentUiState(uiState).gridVisible;
            boolean darkMapEnabled = mapSettings.darkMap;
            boolean darkMapShown = currentUiState(uiState).invertMap;
            // The orientation button has choices only when more than PAGE is offered, i.e. when
            // modes holds at least two entries.
            boolean hasOrientationChoices = modes.size() > 1;
            // The heading adds the document's north angle to the view rotation and wraps the sum
            // to -π..π. Example: rotation 0 with northDegrees 270 gives 4.712, which wraps to
            // about -1.5708.
            double headingRadians = rotation.getFloatValue() + (float) Math.toRadians(documentRotation);
            float heading = (float) Math.atan2((float) Math.sin(headingRadians), (float) Math.cos(headingRadians));
            boolean zoomButtons = mapSettings.zoomButtons;
            boolean canZoomIn;
            // With the starting limits 0 and Float.MAX_VALUE, zoom 0 gives canZoomIn true and
            // canZoomOut false until the limits are updated.
            if (zoom.getFloatValue() < maxZoom.getFloatValue()) {
                canZoomIn = true;
            } else {
                canZoomIn = false;
            }
            boolean canZoomOut = zoom.getFloatValue() > minZoom.getFloatValue();
            boolean lockedValue = (Boolean) locked.getValue();
            boolean lockToggleChanged = composer.changed(locked) | composer.changedInstance(context);
            Object lockToggleValue = composer.rememberedValue();
            if (lockToggleChanged || lockToggleValue == empty) {
                // The lock toggle captures context and locked, and unlock captures locked; each is
                // rebuilt when its captures change.
                lockToggleValue = new ActionDispatcher2(context, locked);
                composer.updateRememberedValue(lockToggleValue);
            }
            Function0 onToggleLock = (Function0) lockToggleValue;
            boolean unlockChanged = composer.changed(locked);
            Object unlockValue = composer.rememberedValue();
            if (unlockChanged || unlockValue == empty) {
                unlockValue = new StateLambdas(locked, (byte) 7);
                composer.updateRememberedValue(unlockValue);
            }
            Function0 onUnlock = (Function0) unlockValue;
            boolean shareContextChanged = composer.changedInstance(context);
            Object shareValue = composer.rememberedValue();
            if (shareContextChanged || shareValue == empty) {
                shareValue = new ActionHandler(context);
                composer.updateRememberedValue(shareValue);
            }
            Function0 onShare = (Function0) shareValue;
            boolean menuChanged = composer.changed(menuVisible);
            Object showMenuValue = composer.rememberedValue();
            if (menuChanged || showMenuValue == empty) {
                showMenuValue = new StateLambdas(menuVisible, (byte) 8);
                composer.updateRememberedValue(showMenuValue);
            }
            Function0 onShowMenu = (Function0) showMenuValue;
            boolean modelChanged19 = composer.changedInstance(viewModel);
            Object gridToggleValue = composer.rememberedValue();
            if (modelChanged19 || gridToggleValue == empty) {
                // The grid, dark-map, tool and selection-clearing commands each wrap viewModel
                // with a different selector byte and are rebuilt when the view model instance
                // changes.
                gridToggleValue = new ViewerCommand(viewModel, (byte) 19);
                composer.updateRememberedValue(gridToggleValue);
            }
            Function0 onToggleGrid = (Function0) gridToggleValue;
            boolean modelChanged20 = composer.changedInstance(viewModel);
            Object darkToggleValue = composer.rememberedValue();
            if (modelChanged20 || darkToggleValue == empty) {
                darkToggleValue = new ViewerCommand(viewModel, (byte) 20);
                composer.updateRememberedValue(darkToggleValue);
            }
            Function0 onToggleDarkMap = (Function0) darkToggleValue;
            boolean modelChanged21 = composer.changedInstance(viewModel);
            Object toolValue = composer.rememberedValue();
            if (modelChanged21 || toolValue == empty) {
                toolValue = new ViewerCommand(viewModel, (byte) 21);
                composer.updateRememberedValue(toolValue);
            }
            Function0 onToolChange = (Function0) toolValue;
            // The orientation cycle captures the modes list, the current orientation, viewModel,
            // context and the label map, and it is rebuilt when any of them changes.
            boolean cycleChanged = composer.changedInstance(modes) | composer.changed(orientation.ordinal()) | composer.changedInstance(viewModel) | composer.changedInstance(context)
                    | composer.changed(modeLabelMap);
            Object cycleValue = composer.rememberedValue();
            if (cycleChanged || cycleValue == empty) {
                cycleValue = new OrientationCycle(modes, orientation, viewModel, context, modeLabelMap);
                composer.updateRememberedValue(cycleValue);
            }
            Function0 onCycleOrientation = (Function0) cycleValue;
            // Callbacks that capture only viewHandle or pendingAction are created once without any
            // comparison, because those states are remembered once and keep their identity.
            Object zoomInValue = composer.rememberedValue();
            if (zoomInValue == empty) {
                zoomInValue = new StateLambdas(viewHandle, (byte) 9);
                composer.updateRememberedValue(zoomInValue);
            }
            Function0 onZoomIn = (Function0) zoomInValue;
            boolean panelOpenChanged = composer.changed(panel);
            Object openPanelValue = composer.rememberedValue();
            // Opening and collapsing the panel, and the panel setter below, each capture the panel
            // state and are rebuilt when it changes.
            if (panelOpenChanged || openPanelValue == empty) {
                openPanelValue = new StateLambdas(panel, (byte) 10);
                composer.updateRememberedValue(openPanelValue);
            }
            Function0 onOpenPanel = (Function0) openPanelValue;
            Object zoomOutValue = composer.rememberedValue();
            if (zoomOutValue == empty) {
                zoomOutValue = new StateLambdas(viewHandle, (byte) 11);
                composer.updateRememberedValue(zoomOutValue);
            }
            Function0 onZoomOut = (Function0) zoomOutValue;
            Object resetRotationValue = composer.rememberedValue();
            if (resetRotationValue == empty) {
                resetRotationValue = new StateLambdas(viewHandle, (byte) 12);
                composer.updateRememberedValue(resetRotationValue);
            }
            Function0 onResetRotation = (Function0) resetRotationValue;
            Object locateValue = composer.rememberedValue();
            if (locateValue == empty) {
                locateValue = new StateLambdas(viewHandle, (byte) 13);
                composer.updateRememberedValue(locateValue);
            }
            SettingsComposables.viewerToolbar(toolbarVisible, theme, tool, gridEnabled, gridShown, darkMapEnabled, darkMapShown, orientation, hasOrientationChoices, heading, rotated, zoomButtons, canZoomIn,
                    canZoomOut, lockedValue, onToggleLock, onUnlock, onShare, handleBack, onMenu, onShowMenu, onToggleGrid, onToggleDarkMap, onToolChange, onCycleOrientation, onZoomIn, onOpenPanel,
                    onZoomOut, onResetRotation, (Function0) locateValue, composer, 6 | dirty >> 3 & 0x380);
            // panelExpanded is true only for an ExpandedPanel; it is the settings panel's first
            // argument, and onCollapsePanel is its second.
            boolean panelExpanded = (PanelState) panel.getValue() instanceof ExpandedPanel;
            boolean panelCollapseChanged = composer.changed(panel);
            Object collapseValue = composer.rememberedValue();
            if (panelCollapseChanged || collapseValue == empty) {
                collapseValue = new StateLambdas(panel, (byte) 14);
                composer.updateRememberedValue(collapseValue);
            }
            Function0 onCollapsePanel = (Function0) collapseValue;
            Object pendingSetValue = composer.rememberedValue();
            if (pendingSetValue == empty) {
                pendingSetValue = new StateLambdas(pendingAction, (byte) 15);
                composer.updateRememberedValue(pendingSetValue);
            }
            Function0 onRequestAction = (Function0) pendingSetValue;
            Integer pendingColor = (Integer) currentUiState(uiState).retileFailure;
            boolean modelChanged18 = composer.changedInstance(viewModel);
            Object selectionValue = composer.rememberedValue();
            if (modelChanged18 || selectionValue == empty) {
                selectionValue = new ViewerCommand(viewModel, (byte) 18);
                composer.updateRememberedValue(selectionValue);
            }
            Function0 onClearSelection = (Function0) selectionValue;
            boolean compassUnavailable;
            // compassUnavailable is true only in compass mode after the tracker reported the
            // sensor as unavailable.
            if (compassMode && !(Boolean) compassState.getValue()) {
                compassUnavailable = true;
            } else {
                compassUnavailable = false;
            }
            State handleState = viewHandle;
            SettingsComposables.drawSettingsPanel(panelExpanded, onCollapsePanel, selection, onRequestAction, pendingColor, onClearSelection, compassUnavailable, composer, 24582);
            if ((Boolean) menuVisible.getValue()) {
                composer.startReplaceGroup(-1360504118);
                boolean menuGridEnabled = mapSettings.gridEnabled;
                boolean menuDarkMap = mapSettings.darkMap;
                boolean menuHasChoices = modes.size() > 1;
                boolean menuZoomButtons = mapSettings.zoomButtons;
                boolean menuVolumeZoom = mapSettings.volumeZoom;
                boolean menuChangedAgain = composer.changed(menuVisible);
                Object hideMenuValue = composer.rememberedValue();
                if (menuChangedAgain || hideMenuValue == empty) {
                    hideMenuValue = new StateLambdas(menuVisible, (byte) 16);
                    composer.updateRememberedValue(hideMenuValue);
                }
                // dirty >> 9 & 0xe moves theme's field from 0x1c00 down to 0xe, the field of
                // overlayMenu's first argument, theme. For example, 2048 becomes 4 (changed).
                LayoutHelpers.overlayMenu(theme, menuGridEnabled, rotationEnabled, menuDarkMap, menuHasChoices, rotated, menuZoomButtons, menuVolumeZoom, (Function0) hideMenuValue, composer,
                        dirty >> 9 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1360066863);
                composer.endReplaceGroup();
            }
            // This endNode closes the controls box; the layer panel, dialog and snackbar host
            // below are children of the outer box.
            composer.endNode();
            PanelState currentPanel = (PanelState) panel.getValue();
            boolean panelSetterChanged = composer.changed(panel);
            Object panelSetterValue = composer.rememberedValue();
            if (panelSetterChanged || panelSetterValue == empty) {
                panelSetterValue = new StateSetters(panel, (byte) 28);
                composer.updateRememberedValue(panelSetterValue);
            }
            Function1 onPanelChange = (Function1) panelSetterValue;
            MapView panelHandle = (MapView) handleState.getValue();
            List annotations = currentUiState(uiState).annotations;
            language.getClass();
            Object messageSetterValue = composer.rememberedValue();
            if (messageSetterValue == empty) {
                messageSetterValue = new StateSetters(message, (byte) 29);
                composer.updateRememberedValue(messageSetterValue);
            }
            Function1 onMessage = (Function1) messageSetterValue;
            int panelPage = currentPage.getIntValue();
            SymbolCatalog panelRegistryCompanion = ItemIndex.defaultKind;
            // dirty << 12 & 0x1c00000 moves theme's field from 0x1c00 to the field of mapLayers'
            // eighth argument. dirty << 24 & 0x70000000 moves settings from 0x70 to the field of
            // its tenth argument. For example, theme bits 2048 become 0x800000 and settings bits
            // 32 become 0x20000000.
            ResultUtil.mapLayers(currentPanel, onPanelChange, panelHandle, viewModel, annotations, layerRegistry, language, theme, mapSettings, settings, onLongPress, onMessage, panelPage, composer,
                    dirty << 12 & 0x1c00000 | 0x48001200 | dirty << 24 & 0x70000000);
            // The confirmation dialog appears only while a PendingAction is held; onRequestAction
            // and the back and viewport callbacks all capture that same state.
            PendingAction pending = (PendingAction) pendingAction.getValue();
            if (pending == null) {
                composer.startReplaceGroup(-357924929);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-357924928);
                // The confirm action captures viewModel, the pending action, onBack and the
                // pending state. It is rebuilt when the view model or the action's ordinal changes
                // or when onBack's field reads 256. Dismiss captures only the pending state and is
                // created once.
                boolean confirmChanged = composer.changedInstance(viewModel) | composer.changed(pending.ordinal()) | dirtyBack == 256;
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ConfirmAction(viewModel, pending, onBack, pendingAction);
                    composer.updateRememberedValue(confirmValue);
                }
                Function0 onConfirmAction = (Function0) confirmValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateLambdas(pendingAction, (byte) 17);
                    composer.updateRememberedValue(dismissValue);
                }
                ComposeUtils3.stopPreparingDialog(onConfirmAction, (Function0) dismissValue, composer, 48);
                composer.endReplaceGroup();
            }
            Alignment center = TextKeys.CENTER;
            // The host is centred through BoxScopeInstance.align, inside systemBarsPadding and
            // padded by 88 and 12.
            SnackbarHostKt.SnackbarHost(messages, BoxComponents.padding(WindowInsetsPadding_androidKt.systemBarsPadding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, center)), 88.0F, 12.0F), null, composer, 6, 4);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The final restart receives the original changed value with all five arguments.
            endScope.updateScope(new MapContentRestart(mapId, settings, onBack, theme, onMenu, changed));
        }
    }

    /**
     * Reading the value during composition subscribes the calling group to uiState, so each
     * toolbar, panel and layer read above keeps this screen current.
     */
    public static final AnnotationState currentUiState(State uiState) {
        return (AnnotationState) uiState.getValue();
    }

    /**
     * When visible, draws a 64 dp full-width strip centred in the enclosing box. The strip is
     * filled by a gradient whose colour stops are transparent then trackColor, with a centred icon
     * rotated -90 degrees and tinted iconTint. Bit 2 of defaults means trackColor was omitted and
     * takes the theme's primary colour. Bit 4 means iconTint was omitted and takes
     * onSurfaceVariant. dirty's fields are visible 0x70, trackColor 0x380 and iconTint 0x1c00.
     */
    public static final void LoadingOverlay(boolean visible, long trackColor, long iconTint, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-395575371);
        int dirty = (composer.changed(visible) ? 32 : 16) | changed;
        // trackColor is compared only when the caller left its field at zero. A defaulted colour
        // is recorded as same (128) without being compared, and iconTint follows the same rule for
        // 1024.
        if ((changed & 0x180) == 0) {
            int colorBits;
            if ((defaults & 2) == 0 && composer.changed(trackColor)) {
                colorBits = 256;
            } else {
                colorBits = 128;
            }
            dirty |= colorBits;
        }
        int tintBits;
        if ((defaults & 4) == 0 && composer.changed(iconTint)) {
            tintBits = 2048;
        } else {
            tintBits = 1024;
        }
        int dirtyAll = dirty | tintBits;
        // 0x493 picks the same bits of visible, trackColor and iconTint plus bit 0. A result of
        // 1170 (0x492) means all three are unchanged with nothing forcing a rerun, and the body is
        // skipped.
        if (composer.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            composer.startDefaults();
            // With bit 0 of changed set and the defaults group still valid, the earlier default
            // computation is skipped and only the defaulted fields are cleared. Otherwise the
            // omitted colours are read from the theme now.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x380;
                }
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x1c00;
                }
            } else {
                if ((defaults & 2) != 0) {
                    trackColor = ViewerControlsUi.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    // Clearing a field drops the caller's claim about a parameter whose value was
                    // replaced here, so later flag forwarding does not report stale bits.
                    dirtyAll &= ~0x380;
                }
                if ((defaults & 4) != 0) {
                    iconTint = ViewerControlsUi.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    dirtyAll &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // When not visible, the group ends early with a restart carrying all five values, and
            // nothing is drawn.
            if (!visible) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    LoadingRestart restart = new LoadingRestart((byte) 0);
                    restart.first = visible;
                    restart.second = trackColor;
                    restart.third = iconTint;
                    restart.fourth = (short) changed;
                    restart.fifth = (byte) defaults;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            Alignment center = TextKeys.CENTER;
            Modifier indicatorModifier = ModifierUtil.height(BoxScopeInstance.INSTANCE.align(Modifier.Companion, center).then(ModifierUtil.FILL_WIDTH), 64.0F);
            List colors = CoroutineUtil.listOf(new ColorValue[]{ColorValue.of(ColorValue.TRANSPARENT), ColorValue.of(trackColor)});
            GradientBrush brush = new GradientBrush();
            brush.colors = colors;
            brush.start = 0L;
            brush.end = 2139095040L;
            VarHandle.storeStoreFence();
            Modifier backgroundModifier = FlowUtil.drawBrush(indicatorModifier, brush);
            // The inner box centres its content, so the icon sits in the middle of the strip.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeHelpers.materializeModifier(composer, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(TextKeys.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposeSetter.set(TextKeys.SET_LOCAL_MAP, composer, localMap);
            Integer hash = keyHash;
            ComposeSetter.set(TextKeys.SET_KEY_HASH, composer, hash);
            ComposeSetter.validateNode(composer);
            ComposeSetter.set(TextKeys.SET_MODIFIER, composer, materialized);
            // The 0x1c00 field keeps iconTint's bits in place, since that is also the field of
            // icon's fourth argument, the tint.
            IconComponents.icon(ResultUtil.painterResource(2130968577, 0, composer), null, ScaffoldComponents.rotate(-90.0F), iconTint, composer, 0x38 | dirtyAll & 0x1c00, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        // The restart truncates changed to a short and defaults to a byte to store them along with
        // the three values.
        if (endScope != null) {
            LoadingRestart restart = new LoadingRestart((byte) 1);
            restart.first = visible;
            restart.second = trackColor;
            restart.third = iconTint;
            restart.fourth = (short) changed;
            restart.fifth = (byte) defaults;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Shows an alert dialog with a title lambda that captures selectedCount,
     * DELETE_ANNOTATIONS_TEXT as its text, and confirm and dismiss buttons that capture onConfirm
     * and onDismiss. onDismiss is also alertDialog's first argument. dirty's fields are
     * selectedCount 0xe and onConfirm 0x70, while onDismiss's field 0x380 comes only from changed
     * because it is never compared here.
     */
    public static final void ButtonRow(int selectedCount, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1801498080);
        int dirty = changed | (composer.changed(selectedCount) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);
        // 0x93 picks the same bits of selectedCount (2), onConfirm (16) and onDismiss (128) plus
        // bit 0; 146 (0x92) means all three read same with nothing forcing a rerun, which skips
        // the body.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The button and title lambdas are new objects on every executed pass, each wrapped by
            // composableLambda under its own fixed key.
            ClickLambdas confirm = new ClickLambdas((byte) 5);
            confirm.first = onConfirm;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl confirmButton = CoroutineUtil.composableLambda(2126828648, confirm, composer);
            ClickLambdas dismiss = new ClickLambdas((byte) 6);
            dismiss.first = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl dismissButton = CoroutineUtil.composableLambda(1970848106, dismiss, composer);
            BadgeContent countTitle = new BadgeContent((byte) 1);
            countTitle.count = selectedCount;
            VarHandle.storeStoreFence();
            AlertDialogs.alertDialog(onDismiss, confirmButton, null, dismissButton, CoroutineUtil.composableLambda(1814867564, countTitle, composer), DELETE_ANNOTATIONS_TEXT, null, 0L, 0L, 0L, 0L, null, composer,
                    1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart captures the count and both callbacks so the dialog can be composed
            // again unchanged.
            ParamLambda restart = new ParamLambda((byte) 0);
            restart.value = selectedCount;
            restart.first = onConfirm;
            restart.second = onDismiss;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Emits a full-width text field bound to item.query, then a LazyRow of entries with content
     * padding 24/8/24/8 and 8 dp spacing. The name callback comes from
     * AnnotationListParts.queryChange for onNameChange and item. The list content captures
     * entries, item, onNameChange and onEntryClick. dirty's fields are item 0xe, entries 0x380 and
     * onEntryClick 0x1c00, and onNameChange's field comes only from changed.
     */
    public static final void DetailsSection(AnnotationFilter item, Function1 onNameChange, List entries, Function1 onEntryClick, Composer composer, int changed) {
        item.getClass();
        onNameChange.getClass();
        entries.getClass();
        onEntryClick.getClass();
        composer.startRestartGroup(-1263802055);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(entries) ? 256 : 128) | (composer.changedInstance(onEntryClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            String name = item.query;
            Modifier fieldModifier = BoxComponents.paddingEach(ModifierUtil.FILL_WIDTH, 24.0F, 0.0F, 24.0F, 0.0F, 0);
            int dirtyItem = dirty & 0xe;
            // itemChanged is 1 when item's field reads 4 or changedInstance(item) reports a new
            // instance. A new item therefore rebuilds the name callback, while a new onNameChange
            // alone does not.
            int itemChanged = dirtyItem != 4 && !composer.changedInstance(item) ? 0 : 1;
            Object nameCallback = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (itemChanged != 0 || nameCallback == empty) {
                nameCallback = AnnotationListParts.queryChange(onNameChange, item);
                composer.updateRememberedValue(nameCallback);
            }
            AnnotationListParts.textField(name, (Function1) nameCallback, fieldModifier, composer, 0);
            PaddingValues contentPadding = DpOps.paddingValues(24.0F, 8.0F, 24.0F, 8.0F);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(8.0F);
            // listChanged repeats item's test and adds entries' field reading 256 and
            // onEntryClick's field reading 2048.
            int listChanged = (dirtyItem != 4 && !composer.changedInstance(item) ? 0 : 1) | ((dirty & 0x380) != 256 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object listContent = composer.rememberedValue();
            if (listChanged != 0 || listContent == empty) {
                ListLambdas content = new ListLambdas((byte) 1);
                listContent = content;
                content.captured1 = entries;
                content.captured2 = item;
                content.captured0 = onNameChange;
                content.captured3 = onEntryClick;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(listContent);
            }
            LazyDslKt.LazyRow(null, null, contentPadding, false, spacing, null, null, false, null, (Function1) listContent, composer, 24960, 491);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart calls DetailsSection again with changed | 1. Setting bit 0 makes
            // shouldExecute run the body instead of skipping it.
            endScope.updateScope((c, i) -> {
                DetailsSection(item, onNameChange, entries, onEntryClick, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws title as text padded 24 and 16, in the theme's onSurfaceVariant colour with the
     * default style. title's field passes through unchanged at 0xe because title is also text's
     * first argument.
     */
    public static final void ScreenTitle(String title, Composer composer, int changed) {
        title.getClass();
        composer.startRestartGroup(2045705911);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextOps.text(title, BoxComponents.padding(Modifier.Companion, 24.0F, 16.0F), ViewerControlsUi.onSurfaceVariant(CoroutineUtil.colorScheme(composer)), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, dirty & 0xe | 0x30, 0, 262136);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // Like DetailsSection, the restart sets bit 0 of changed so the re-invoked title runs
            // its body.
            endScope.updateScope((c, i) -> {
                ScreenTitle(title, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}

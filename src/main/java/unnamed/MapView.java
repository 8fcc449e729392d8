/*
 * Draws a zoomable, rotatable tiled map in an Android view and turns touch, stylus, mouse-wheel
 * and hover input into camera moves, taps, pen strokes and picks from a radial symbol menu. A
 * single Camera holds zoom, offset and turn, and every draw path and coordinate conversion reads
 * it. After any camera change, notifyChanged reports zoom and turn to the listeners and picks the
 * tile pyramid level that onDraw then loads and draws. onDraw paints the background, visible
 * tiles, veil, grid, annotations, placement crosshair and pen stroke in that order, and
 * onDrawForeground adds the radial menu on top. loadMap must set metadata and map size before
 * fitToLevel can run; with no size yet, onSizeChanged does the fit and then applies any
 * pendingViewState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Map viewer: tiled map pyramid, annotations, grid, radial symbol menu and pen input.
 */
public final class MapView extends View
{
	public static final int NONE;

	/**
	 * Where the current touch went down, in view pixels; trackLongPress cancels the pending long
	 * press once the finger travels more than touchSlop from here.
	 */
	public float downX;
	public float downY;
	/**
	 * Reset to false on every ACTION_DOWN; while true, the gesture detector is skipped, a pen lift
	 * makes neither a line nor a tap, and performClick is not called.
	 */
	public boolean touchCancelled;
	public MapMetadata mapInfo;
	/**
	 * Pyramid level chosen by notifyChanged, kept within 0..maxZoom; onDraw caps it further at
	 * tiledMaxZoom before looking up tiles.
	 */
	public int zoomLevel;
	/**
	 * Zoom, map x, map y and turn, in that order, applied once by the next onSizeChanged after the
	 * camera has been refitted, then cleared.
	 */
	public float[] pendingViewState;
	public boolean touchLocked;
	/**
	 * Angle in radians of the line from the first to the second finger, updated on each two-finger
	 * move so each move yields only its own delta.
	 */
	public float lastPinchAngle;
	/**
	 * Turn summed while a rotation has not yet started; it must pass 10 degrees before the map
	 * turns at all.
	 */
	public float accumulatedPinchAngle;
	public boolean pinchRotating;
	/**
	 * Turn in radians that the map returns to through applyBaseTurn, and snaps to when a pinch
	 * rotation ends within 6 degrees of it.
	 */
	public float baseTurn;
	public boolean rotationEnabled;
	public boolean northLock;
	/**
	 * While true, and also while the radial menu is open (see getFrozen), pinch rotation and
	 * applyNorth do nothing.
	 */
	public boolean rotationFrozen;
	public int northDegrees;
	public Function0 onManualRotation;
	/**
	 * North angle in radians supplied from outside; applyNorth combines it with northDegrees, and
	 * appliedNorth records the target last turned to.
	 */
	public Float targetNorth;
	public Float appliedNorth;
	public boolean gridVisible;
	public Function3 onScaleChanged;
	public Function1 onRotationChanged;
	public Function0 onGestureEnd;
	public Function1 onLevelWanted;
	public Function3 onTap;
	/**
	 * Id of the annotation being moved; while set, onDraw draws a copy of it at the view centre
	 * with a crosshair, and the camera is told it is placing.
	 */
	public String placingId;
	public boolean annotationVeil;
	public Function3 onAnnotationPicked;
	public boolean invertMap;
	public boolean darkMap;
	public final StrokeRenderer annotationRenderer;
	public final GridOverlay gridOverlay;
	public final Paint markerPaint;
	public final OverlayState overlayState;
	public boolean longPressEnabled;
	public long longPressMs;
	public List<String> menuSymbols;
	public Appearance appearance;
	public int gridCells;
	public final AccessibilityManager accessibilityManager;
	public final ScaleGestureDetector scaleDetector;
	public final GestureDetector gestureDetector;
	public final int touchSlop;
	public final Action longPressTask;
	public final OverScroller scroller;
	public final TileRenderer tileRenderer;
	public final Camera camera;
	/**
	 * Level last reported through onLevelWanted; -1 makes the next notifyChanged report whatever
	 * level it picks.
	 */
	public int lastLevel;
	public boolean annotationsReachable;
	public final VirtualViewAccessHelper vvah;
	/**
	 * Accessibility node list from the last frame; onDraw compares a fresh list against it and
	 * posts a refresh only when they differ.
	 */
	public List accessibilityNodes;
	public final PenHandler penHandler;

	static
	{
		NONE = 0;
	}

	/**
	 * Builds every helper once: annotation renderer, grid, radial menu, gesture detectors, tile
	 * renderer with its bitmap cache, camera, accessibility helper and pen handler; all sizes are
	 * in dp times the display density.
	 */
	public MapView(Context context)
	{
		super(context, null);
		float density = getResources().getDisplayMetrics().density;
		ItemIndex catalog = ItemIndex.defaultKind.loadSymbols(context);
		// Handed to StrokeRenderer so the annotation layer can request a redraw of this view.
		Function0 invalidateRef = () -> { invalidate(); return kotlin.Unit.INSTANCE; };
		annotationRenderer = new StrokeRenderer(density, catalog, invalidateRef);
		String language = getResources().getConfiguration().getLocales().get(0).getLanguage();
		SymbolRenderer textStyle = annotationRenderer.labelRenderer;
		textStyle.language = language;
		textStyle.textLabel = context.getString(2131361824);
		textStyle.drawLabel = context.getString(2131361823);

		float gridDensity = getResources().getDisplayMetrics().density;
		GridOverlay grid = new GridOverlay();
		grid.density = gridDensity;
		Paint gridLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridLinePaint.setStyle(Paint.Style.STROKE);
		gridLinePaint.setStrokeWidth(1.0F * gridDensity);
		grid.linePaint = gridLinePaint;
		Paint gridTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		gridTextPaint.setTextSize(12.0F * gridDensity);
		grid.textPaint = gridTextPaint;
		Paint gridHaloPaint = new Paint(gridTextPaint);
		gridHaloPaint.setStyle(Paint.Style.STROKE);
		gridHaloPaint.setStrokeWidth(gridDensity * 3.0F);
		gridHaloPaint.setStrokeJoin(Paint.Join.ROUND);
		grid.haloPaint = gridHaloPaint;
		grid.path = new Path();
		// The grid starts with 8 cells; onDraw recomputes the real column and row split for the
		// loaded map.
		grid.cellCount = new CellCount(8, 8);
		Integer zero = 0;
		// No real map can match this key, since its third part is the cell count, which starts at
		// 8, so the first grid draw always recomputes the cell split.
		grid.sizeKey = new Triple(zero, zero, zero);
		grid.cells = 8;
		grid.applyAppearance(Appearance.LIGHT);
		this.gridOverlay = grid;

		Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
		marker.setStyle(Paint.Style.STROKE);
		marker.setStrokeCap(Paint.Cap.ROUND);
		markerPaint = marker;

		OverlayState overlay = new OverlayState();
		overlay.host = this;
		float menuDensity = getResources().getDisplayMetrics().density;
		RadialMenu menu = new RadialMenu();
		menu.density = menuDensity;
		menu.labelRenderer = textStyle;
		// The supported tags are both the menu items and the initial menuSymbols, so
		// getMenuSymbols returns this same list until setMenuSymbols replaces it.
		List<String> defaultSymbols = menu.items = ItemIndex.supportedTags;
		// Radii in dp: centre disc 30, ring at 100 and 20 wide, labels out to 120, icons halfway
		// between 30 and 100 at 65, sectors and touch reach out to 260, ring edge at 124.
		float innerRadius = 30.0F * menuDensity;
		menu.innerRadius = innerRadius;
		float ringRadius = menuDensity * 100.0F;
		menu.ringRadius = ringRadius;
		float ringWidth = menuDensity * 20.0F;
		menu.ringWidth = ringWidth;
		float labelOuterRadius = menu.labelOuterRadius = ringRadius + ringWidth;
		menu.iconRadius = (ringRadius + innerRadius) / 2.0F;
		float outerRadius = 260.0F * menuDensity;
		menu.outerRadius = outerRadius;
		menu.hitRadius = outerRadius;
		menu.ringEdge = 4.0F * menuDensity + labelOuterRadius;
		menu.arcBounds = new RectF();
		menu.textBounds = new RectF();
		menu.textPath = new Path();
		menu.labelCache = new HashMap<>();
		Paint menuTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		menuTextPaint.setTextSize(menuDensity * 11.0F);
		menuTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		menu.textPaint = menuTextPaint;
		Paint menuHaloPaint = new Paint(menuTextPaint);
		menuHaloPaint.setStyle(Paint.Style.STROKE);
		menuHaloPaint.setStrokeWidth(menuDensity * 3.0F);
		menuHaloPaint.setStrokeJoin(Paint.Join.ROUND);
		menu.textHaloPaint = menuHaloPaint;
		Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		sectorPaint.setStyle(Paint.Style.STROKE);
		// The sector arcs are drawn on the circle halfway between inner and outer radius, so a
		// stroke this wide fills the whole band from 30 to 260 dp.
		sectorPaint.setStrokeWidth(outerRadius - innerRadius);
		menu.sectorPaint = sectorPaint;
		Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setStyle(Paint.Style.STROKE);
		dividerPaint.setStrokeWidth(menuDensity * 0.75F);
		menu.dividerPaint = dividerPaint;
		Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setColor(1493172224);
		menu.centerPaint = centerPaint;
		Paint cardTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cardTextPaint.setTextSize(ringWidth);
		cardTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		cardTextPaint.setTextAlign(Paint.Align.CENTER);
		cardTextPaint.setColor(-16777216);
		menu.cardTextPaint = cardTextPaint;
		Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cardPaint.setStyle(Paint.Style.FILL);
		cardPaint.setColor(-335544321);
		menu.cardPaint = cardPaint;
		menu.normalShader = menu.createShader(-421270800);
		menu.highlightShader = menu.createShader(-232818085);
		// Dividers fade along their length from the inner to the outer radius.
		menu.dividerShader = new LinearGradient(innerRadius, 0.0F, outerRadius, 0.0F, -16777216, 0, Shader.TileMode.CLAMP);
		// Each item gets an equal slice; with 8 items a slice is 45 degrees.
		menu.sweepAngle = 360.0F / menu.items.size();
		menuTextPaint.setColor(-16777216);
		menuHaloPaint.setColor(-419430401);
		overlay.menu = menu;
		// Called on finger lift over a menu slice with the picked symbol and the menu's anchor
		// point.
		MenuAction pickAction = new MenuAction((byte) 14);
		pickAction.target = this;
		overlay.callback = pickAction;
		this.overlayState = overlay;

		longPressEnabled = true;
		longPressMs = ViewConfiguration.getLongPressTimeout();
		menuSymbols = defaultSymbols;
		appearance = Appearance.LIGHT;
		gridCells = 8;
		accessibilityManager = context.getSystemService(AccessibilityManager.class);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		GestureDetector detector = new GestureDetector(context, new ZoomGestureListener(this));
		// Long press is run by this view's own delayed task through trackLongPress, so the
		// detector's built-in one is switched off.
		detector.setIsLongpressEnabled(false);
		gestureDetector = detector;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Posted on ACTION_DOWN after longPressMs and removed on movement, lift, cancel or a
		// second finger.
		Action longPress = new Action((byte) 16);
		longPress.target = this;
		longPressTask = longPress;
		scroller = new OverScroller(context);

		TileRenderer renderer = new TileRenderer();
		FileTaskScheduler cache = new FileTaskScheduler();
		cache.handler = this;
		// A quarter of the heap, in kilobytes.
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L / 4L);
		// The LRU cache is sized in kilobytes; onDraw may later grow it up to half the heap but
		// never shrinks it.
		cache.listener = new TileLruCache(cache, cacheSize);
		cache.done = new HashSet<>();
		cache.failed = new HashSet<>();
		cache.active = new HashSet<>();
		cache.futures = new HashMap<>();
		Action pump = new Action((byte) 15);
		pump.target = cache;
		cache.cleanup = pump;
		renderer.tileCache = cache;
		// Bitmap filtering smooths tiles that are drawn scaled into their destination rectangles.
		renderer.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		Paint highlightPaint = new Paint();
		highlightPaint.setColor(-2103325);
		renderer.highlightPaint = highlightPaint;
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(-3286829);
		renderer.shadowPaint = shadowPaint;
		renderer.clipBounds = new RectF();
		renderer.destRect = new RectF();
		// Empty until loadMap fills one TileLevel per pyramid level.
		renderer.levelSizes = CollectionsKt.emptyList();
		renderer.mode = Appearance.LIGHT;
		tileRenderer = renderer;

		Camera newCamera = new Camera();
		// The camera gets 88 dp of padding and is computed once so it has consistent state before
		// any map is loaded.
		newCamera.padding = getResources().getDisplayMetrics().density * 88.0F;
		newCamera.recompute();
		camera = newCamera;
		lastLevel = -1;
		annotationsReachable = true;

		AnnotationHost accessHost = new AnnotationHost();
		accessHost.view = this;
		VirtualViewAccessHelper helper = new VirtualViewAccessHelper();
		helper.boundsInScreen = new Rect();
		helper.boundsInParent = new Rect();
		helper.visibleBounds = new Rect();
		helper.locationOnScreen = new int[2];
		// Integer.MIN_VALUE stands for no virtual view in each of the three ids.
		helper.accessibilityFocusedId = Integer.MIN_VALUE;
		helper.focusedId = Integer.MIN_VALUE;
		helper.hoveredId = Integer.MIN_VALUE;
		helper.hostView = this;
		helper.accessibilityManager = (AccessibilityManager) getContext().getSystemService("accessibility");
		setFocusable(true);
		// Views left at IMPORTANT_FOR_ACCESSIBILITY_AUTO are raised to YES so the annotation nodes
		// are exposed.
		if (getImportantForAccessibility() == 0)
			setImportantForAccessibility(1);
		helper.adapterHolder = accessHost;
		helper.idToIndex = new HashMap<>();
		helper.indexList = new ArrayList<>();
		ViewCompat.setAccessibilityDelegate(this, helper);
		vvah = helper;
		accessibilityNodes = CollectionsKt.emptyList();

		AnnotationHost penHost = new AnnotationHost();
		penHost.view = this;
		// Three dp, handed to the stroke as its minStep.
		float minStep = getResources().getDisplayMetrics().density * 3.0F;
		PenHandler pen = new PenHandler();
		pen.host = penHost;
		pen.mode = PenMode.TOUCH;
		pen.stylusMode = true;
		PalmTimer timer = new PalmTimer();
		// Long.MIN_VALUE lies before any event time, so no finger suppression window is active at
		// start.
		timer.until = Long.MIN_VALUE;
		pen.timer = timer;
		Stroke stroke = new Stroke();
		stroke.minStep = minStep;
		stroke.points = new ArrayList<>();
		pen.stroke = stroke;
		// No pen pointer and no owning device until the first ACTION_DOWN claims one.
		pen.pointerId = -1;
		pen.deviceId = Integer.MIN_VALUE;
		pen.touched = new HashSet<>();
		pen.path = new Path();
		Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		penPaint.setStyle(Paint.Style.STROKE);
		penPaint.setStrokeCap(Paint.Cap.ROUND);
		penPaint.setStrokeJoin(Paint.Join.ROUND);
		pen.paint = penPaint;
		penHandler = pen;
	}

	/**
	 * Rotation is blocked both by the explicit freeze and while the radial menu is open, so a menu
	 * gesture can never turn the map.
	 */
	private boolean getFrozen()
	{
		return rotationFrozen || overlayState.active;
	}

	/**
	 * Turns the map so that the declared north points up, when north lock is on.
	 */
	public final void applyNorth()
	{
		// Does nothing without a target, with north lock off, while frozen, without map metadata,
		// or before the camera is ready; otherwise rotates about the view centre and notifies
		// listeners.
		Float target = this.targetNorth;
		if (target != null)
		{
			float targetValue = target;
			if (northLock && !getFrozen() && mapInfo != null)
			{
				Camera camera = this.camera;
				if (camera.isReady())
				{
					appliedNorth = target;
					float cx = camera.viewWidth / 2.0F;
					float cy = camera.viewHeight / 2.0F;
					// The map turns opposite to the target, offset by northDegrees: a target of
					// 0.2 rad with northDegrees 90 gives -0.2 - 1.571 = -1.771 rad.
					double angle = -targetValue - (float) Math.toRadians(northDegrees);
					// atan2 of sine and cosine wraps the angle into -pi..pi, so targets that
					// differ by whole turns give the same rotation.
					camera.rotateTo(cx, cy, (float) Math.atan2((float) Math.sin(angle), (float) Math.cos(angle)));
					invalidate();
					notifyChanged();
				}
			}
		}
	}

	/**
	 * Centres the view on a point given in map fractions, optionally zooming in to at least a quarter of the
	 * maximum zoom.
	 */
	public final void centerOn(float fx, float fy, boolean zoomIn)
	{
		// Needs map metadata and a laid-out view; the camera still has to be ready before anything
		// moves, but redraw and notifications happen in any case.
		if (mapInfo != null && getWidth() != 0 && getHeight() != 0)
		{
			Camera camera = this.camera;
			if (camera.isReady())
			{
				float zoom = camera.zoom;
				if (zoomIn)
				{
					float maxZoom = camera.maxZoom;
					// With maxZoom 8 the zoom becomes at least 2; a zoom already higher is kept,
					// and a maxZoom below the current zoom leaves it unchanged.
					zoom = Math.max(zoom, Math.min(maxZoom, 0.25F * maxZoom));
				}
				float mapX = fx * camera.mapWidth;
				float mapY = fy * camera.mapHeight;
				float turn = camera.turn;
				// The order matters: zoom is clamped first, the turn is reapplied, then the map
				// point is panned to the centre and derived values are recomputed.
				camera.zoom = RangesKt.coerceIn(zoom, camera.minZoom, camera.maxZoom);
				camera.setTurn(turn);
				camera.pan(mapX, mapY);
				camera.recompute();
			}
			invalidate();
			notifyChanged();
			// Signals a finished move, as a gesture end does.
			Function0 gestureEnd = this.onGestureEnd;
			if (gestureEnd != null)
				gestureEnd.invoke();
		}
	}

	/**
	 * Refits the camera to the loaded map's level count; with no map or no size it only redraws.
	 */
	public final void fitToLevel()
	{
		MapMetadata info = mapInfo;
		if (info != null && getWidth() != 0 && getHeight() != 0)
		{
			camera.setLevelCount(info.maxZoom);
			invalidate();
			notifyChanged();
			return;
		}
		invalidate();
	}

	/**
	 * Called during flings; each frame copies the scroller position into the camera offset until
	 * the scroller finishes.
	 */
	@Override
	public final void computeScroll()
	{
		OverScroller scroller = this.scroller;
		if (scroller.computeScrollOffset())
		{
			float x = scroller.getCurrX();
			float y = scroller.getCurrY();
			Camera camera = this.camera;
			camera.offsetX = x;
			camera.offsetY = y;
			camera.recompute();
			invalidate();
		}
	}

	/**
	 * Brings the turn back to the base turn if it differs from it.
	 */
	public final void updateTurn()
	{
		if (mapInfo != null)
		{
			Camera camera = this.camera;
			if (camera.isReady())
			{
				// The difference is wrapped into -pi..pi first, so a turn a whole revolution away
				// from the base counts as equal and changes nothing.
				double turnDiff = camera.turn - baseTurn;
				if ((float) Math.atan2((float) Math.sin(turnDiff), (float) Math.cos(turnDiff)) == 0.0F)
					return;
				applyBaseTurn();
				invalidate();
				notifyChanged();
				Function0 gestureEnd = this.onGestureEnd;
				if (gestureEnd != null)
					gestureEnd.invoke();
			}
		}
	}

	@Override
	public final boolean dispatchHoverEvent(MotionEvent event)
	{
		// Only while touch exploration is on does hovering map the pointer to an annotation's
		// virtual view; otherwise the event goes straight to the default handling.
		VirtualViewAccessHelper helper = vvah;
		AccessibilityManager manager = helper.accessibilityManager;
		if (manager.isEnabled() && manager.isTouchExplorationEnabled())
		{
			int action = event.getAction();
			if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER)
			{
				if (action == MotionEvent.ACTION_HOVER_EXIT)
				{
					int hovered = helper.hoveredId;
					if (hovered != Integer.MIN_VALUE)
					{
						if (hovered != Integer.MIN_VALUE)
						{
							helper.hoveredId = Integer.MIN_VALUE;
							// 128 and 256 are AccessibilityEvent.TYPE_VIEW_HOVER_ENTER and
							// TYPE_VIEW_HOVER_EXIT: the new view is entered before the old one is
							// left.
							helper.sendEventForVirtualView(Integer.MIN_VALUE, 128);
							helper.sendEventForVirtualView(hovered, 256);
						}
						return true;
					}
				}
			}
			else
			{
				float x = event.getX();
				float y = event.getY();
				MapView view = helper.adapterHolder.view;
				boolean reachable = view.getAnnotationsReachable();
				String key = null;
				if (reachable)
				{
					// Hit testing uses the same nearest-annotation search as taps, and only when
					// annotations are reachable.
					Annotation hit = view.annotationRenderer.findNearest(x, y, view.camera);
					if (hit != null)
						key = hit.id;
				}
				// -1 is the host view itself.
				int virtualId = -1;
				if (key != null)
				{
					// The annotation id must map to an index that still has text in the helper;
					// otherwise the host view itself is reported.
					Integer id = (Integer) helper.idToIndex.get(key);
					if (id != null && helper.getVirtualViewTexts().containsKey(id))
						virtualId = id;
				}
				int hovered = helper.hoveredId;
				if (hovered != virtualId)
				{
					helper.hoveredId = virtualId;
					helper.sendEventForVirtualView(virtualId, 128);
					helper.sendEventForVirtualView(hovered, 256);
				}
				if (virtualId != Integer.MIN_VALUE)
					return true;
			}
		}
		// Falls back to the View's own hover dispatch.
		if (!super.dispatchHoverEvent(event))
			return false;
		return true;
	}

	/**
	 * Reports zoom, turn and the wanted pyramid level to the listeners.
	 */
	public final void notifyChanged()
	{
		// Sends zoom with its limits, then the turn, then works out the pyramid level; each
		// listener may be null.
		Function3 scaleListener = this.onScaleChanged;
		Camera camera = this.camera;
		if (scaleListener != null)
			scaleListener.invoke(camera.zoom, camera.minZoom, camera.maxZoom);
		Function1 rotationListener = this.onRotationChanged;
		if (rotationListener != null)
			rotationListener.invoke(camera.turn);
		MapMetadata info = mapInfo;
		if (info != null)
		{
			float zoom = camera.zoom;
			int current = zoomLevel;
			int levelCount = info.maxZoom;
			double zoomValue = zoom;
			// log2 of the zoom
			double fractional = Math.log(zoomValue < 0.001 ? 0.001 : zoomValue) / 0.6931471805599453;
			// A zoom of 3 gives log2 1.585 and ceil(1.435) = 2; the 0.15 offset moves each level
			// change to slightly below each power of two.
			int band = (int) Math.ceil(fractional - 0.15);
			// Hysteresis: keep the current level until the zoom is clearly inside the lower band.
			int level = RangesKt.coerceIn(current < band || !(fractional > current - 1) ? band : current, 0, levelCount);
			// With current level 2, zoom 2.2 (log2 1.14, band 1) keeps level 2, while zoom 1.9
			// (log2 0.93, not above 1) drops to level 1; moving to a higher band happens at once.
			zoomLevel = level;
			// onLevelWanted fires only on a change, so repeated notifications at the same level
			// stay quiet.
			if (level != lastLevel)
			{
				lastLevel = level;
				Function1 levelListener = this.onLevelWanted;
				if (levelListener != null)
					levelListener.invoke(level);
			}
		}
	}

	/**
	 * Centre of the view, as fractions of the map, or null without a ready map.
	 */
	public final Pair getCenter()
	{
		if (mapInfo != null)
		{
			Camera camera = this.camera;
			if (camera.isReady())
			{
				float cx = getWidth() / 2.0F;
				float cy = getHeight() / 2.0F;
				// Both fractions are clamped to 0..1, so a centre beyond the map edge reports the
				// nearest edge.
				Float x = RangesKt.coerceIn(camera.unprojectX(cx, cy), 0.0F, 1.0F);
				Float y = RangesKt.coerceIn(camera.unprojectY(cx, cy), 0.0F, 1.0F);
				return new Pair(x, y);
			}
		}
		return null;
	}

	/**
	 * Swaps in a new map: tile source and directory, one size entry per level, emptied caches,
	 * camera reset to the new map size with no turn, and a fit if the view already has a size.
	 */
	public final void loadMap(TileManifest source, MapMetadata info)
	{
		mapInfo = info;
		Context context = getContext();
		File tileDir = TileStorage.fileFor(context, source.tileId);
		TileRenderer renderer = tileRenderer;
		FileTaskScheduler cache = renderer.tileCache;
		renderer.manifest = source;
		renderer.cacheDir = tileDir;
		// Levels run from 0 to maxZoom inclusive, hence one more entry than maxZoom.
		int count = info.maxZoom + 1;
		ArrayList levels = new ArrayList<>(count);
		for (int level = 0; level < count; level++)
			levels.add(TileLevels.levelOf(info, level));
		renderer.levelSizes = levels;
		// Resets the level onDraw last loaded, so bitmaps and queued loads of the previous map
		// cannot be reused.
		renderer.levelCount = 0;
		// Bitmaps, queued loads and failure marks all belong to the previous map and are
		// discarded.
		cache.listener.evictAll();
		cache.cancelAll();
		cache.failed.clear();
		cache.active.clear();
		int mapWidth = info.pixelWidth;
		int mapHeight = info.pixelHeight;
		Camera camera = this.camera;
		camera.mapWidth = mapWidth;
		camera.mapHeight = mapHeight;
		camera.setTurn(0.0F);
		zoomLevel = 0;
		// Forces the next notifyChanged to report a level for the new map, even if it equals the
		// old one.
		lastLevel = -1;
		// Without a size the fit waits for onSizeChanged.
		if (getWidth() > 0 && getHeight() > 0)
			fitToLevel();
	}

	public final float getAnnotationSize()
	{
		return camera.annotationSize();
	}

	public final boolean getAnnotationVeil()
	{
		return annotationVeil;
	}

	/**
	 * Returns the renderer's own list, the one setAnnotations installed.
	 */
	public final List<Annotation> getAnnotations()
	{
		return annotationRenderer.strokes;
	}

	public final boolean getAnnotationsReachable()
	{
		return annotationsReachable;
	}

	public final boolean getAnnotationsVisible()
	{
		return annotationRenderer.visible;
	}

	public final Appearance getAppearance()
	{
		return appearance;
	}

	public final float getBaseTurn()
	{
		return baseTurn;
	}

	public final boolean getDarkMap()
	{
		return darkMap;
	}

	public final int getGridCells()
	{
		return gridCells;
	}

	public final boolean getGridVisible()
	{
		return gridVisible;
	}

	public final boolean getHasMap()
	{
		return mapInfo != null;
	}

	public final String getHighlightedAnnotationId()
	{
		return annotationRenderer.selectedId;
	}

	public final boolean getInvertMap()
	{
		return invertMap;
	}

	public final boolean getLongPressEnabled()
	{
		return longPressEnabled;
	}

	public final long getLongPressMs()
	{
		return longPressMs;
	}

	public final List<String> getMenuSymbols()
	{
		return menuSymbols;
	}

	public final int getNorthDegrees()
	{
		return northDegrees;
	}

	public final boolean getNorthLock()
	{
		return northLock;
	}

	public final Function3 getOnAnnotationPicked()
	{
		return onAnnotationPicked;
	}

	public final Function0 getOnGestureEnd()
	{
		return onGestureEnd;
	}

	public final Function1 getOnLevelWanted()
	{
		return onLevelWanted;
	}

	public final Function0 getOnManualRotation()
	{
		return onManualRotation;
	}

	public final Function1 getOnPenErase()
	{
		return penHandler.onPenErase;
	}

	public final Function1 getOnPenLine()
	{
		return penHandler.onPenLine;
	}

	public final Function1 getOnRotationChanged()
	{
		return onRotationChanged;
	}

	public final Function3 getOnScaleChanged()
	{
		return onScaleChanged;
	}

	public final Function3 getOnTap()
	{
		return onTap;
	}

	public final String getPlacingId()
	{
		return placingId;
	}

	public final boolean getRotationEnabled()
	{
		return rotationEnabled;
	}

	public final boolean getRotationFrozen()
	{
		return rotationFrozen;
	}

	public final boolean getStylusMode()
	{
		return penHandler.stylusMode;
	}

	public final float getTextScale()
	{
		return annotationRenderer.labelRenderer.scaleFactor;
	}

	public final boolean getTouchLocked()
	{
		return touchLocked;
	}

	public final float getTurn()
	{
		return camera.turn;
	}

	/**
	 * Turns about the view centre: a zero base undoes the current turn by rotating by its
	 * negative, any other base is rotated to directly.
	 */
	public final void applyBaseTurn()
	{
		float base = baseTurn;
		Camera camera = this.camera;
		if (base == 0.0F)
		{
			camera.rotateBy(camera.viewWidth / 2.0F, camera.viewHeight / 2.0F, -camera.turn);
			return;
		}
		camera.rotateTo(camera.viewWidth / 2.0F, camera.viewHeight / 2.0F, base);
	}

	/**
	 * Reports the nearest annotation's id, or null when none is hit, together with the tap
	 * position in map fractions; without a map or listener nothing happens.
	 */
	public final void fireTap(float x, float y)
	{
		if (mapInfo != null)
		{
			Function3 tapListener = this.onTap;
			if (tapListener != null)
			{
				StrokeRenderer renderer = this.annotationRenderer;
				Camera camera = this.camera;
				Annotation hit = renderer.findNearest(x, y, camera);
				tapListener.invoke(hit != null ? hit.id : null, camera.unprojectX(x, y), camera.unprojectY(x, y));
			}
		}
	}

	/**
	 * Converts view coordinates, given as x, y, x, y, …, to map fractions.
	 */
	public final ArrayList<Float> screenToMap(List<? extends Number> path)
	{
		// Even indices take the x fraction and odd ones the y fraction of the same point, since i
		// & ~1 and i | 1 name the pair's x and y; the list must have even length, or the last odd
		// index is out of range.
		int size = path.size();
		ArrayList<Float> list = new ArrayList<>(size);
		for (int i = 0; i < size; i++)
		{
			float x = path.get(i & ~1).floatValue();
			float y = path.get(i | 1).floatValue();
			Camera camera = this.camera;
			list.add(Float.valueOf(i % 2 == 0 ? camera.unprojectX(x, y) : camera.unprojectY(x, y)));
		}
		return list;
	}

	/**
	 * Converts map fractions, given as x, y, x, y, …, to view coordinates.
	 */
	public final ArrayList<Float> mapToScreen(List<? extends Number> path)
	{
		// Same pairing as screenToMap, but projecting map fractions into view pixels; the output
		// has the input's length.
		int size = path.size();
		ArrayList<Float> list = new ArrayList<>(size);
		for (int i = 0; i < size; i++)
		{
			float x = path.get(i & ~1).floatValue();
			float y = path.get(i | 1).floatValue();
			Camera camera = this.camera;
			list.add(Float.valueOf(i % 2 == 0 ? camera.projectX(x, y) : camera.projectY(x, y)));
		}
		return list;
	}

	/**
	 * Runs the long-press timer: it starts at ACTION_DOWN and is cancelled by movement beyond
	 * touchSlop, lifting, cancelling or a second finger going down.
	 */
	public final void trackLongPress(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				touchCancelled = false;
				downX = event.getX();
				downY = event.getY();
				postDelayed(longPressTask, longPressMs);
				break;

			case MotionEvent.ACTION_MOVE:
				if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
					removeCallbacks(longPressTask);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_POINTER_DOWN:
				removeCallbacks(longPressTask);
				break;
		}
	}

	/**
	 * Scales about a point so the visible content stays centred, then notifies listeners; does
	 * nothing without a map.
	 */
	public final void zoomBy(float factor)
	{
		if (mapInfo == null)
			return;

		// Anchor at the centre of what is visible; when the content is smaller than the view, that is not the view's centre.
		var bounds = camera.visibleBounds();
		// bounds are read as left, top, right, bottom: content 300 px wide in a 1080 px view is
		// anchored at its own middle, while content wider than the view anchors at 540.
		var cx = bounds[2] - bounds[0] >= camera.viewWidth ? camera.viewWidth / 2f : (bounds[0] + bounds[2]) / 2f;
		var cy = bounds[3] - bounds[1] >= camera.viewHeight ? camera.viewHeight / 2f : (bounds[1] + bounds[3]) / 2f;

		camera.scaleAt(cx, cy, camera.zoom * factor);
		invalidate();
		notifyChanged();
	}

	/**
	 * Stops the long-press task, clears the palm timer and pen device, cancels tile loads and
	 * shuts the loader executor down, leaving it null for whatever code recreates it.
	 */
	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		removeCallbacks(longPressTask);
		PenHandler pen = penHandler;
		PalmTimer timer = pen.timer;
		timer.penActive = false;
		timer.until = Long.MIN_VALUE;
		pen.deviceId = Integer.MIN_VALUE;
		FileTaskScheduler cache = tileRenderer.tileCache;
		cache.cancelAll();
		ExecutorService executor = cache.executor;
		if (executor != null)
			executor.shutdownNow();
		cache.executor = null;
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Accessibility nodes are rebuilt from annotations and camera state only when the service
		// is enabled.
		boolean enabled = accessibilityManager.isEnabled();
		StrokeRenderer renderer = this.annotationRenderer;
		Camera camera = this.camera;
		if (enabled)
		{
			// Refresh the accessibility nodes only when their layout actually changed.
			List nodes = ListFactory.accessibilityNodes(getAnnotations(), renderer.visible, annotationsReachable, touchLocked,
				camera.zoom, camera.offsetX, camera.offsetY, camera.turn, getWidth(), getHeight());
			if (!nodes.equals(accessibilityNodes))
			{
				accessibilityNodes = nodes;
				Action refresh = new Action((byte) 17);
				refresh.target = vvah;
				post(refresh);
			}
		}

		// One background colour for each of the three appearances; an unknown ordinal throws.
		int ordinal = appearance.ordinal();
		int background;
		if (ordinal != 0)
		{
			if (ordinal != 1)
			{
				if (ordinal != 2)
				{
					throw new NoWhenBranchMatchedException();
				}
				background = -16777216;
			}
			else
				background = -14867422;
		}
		else
			background = -1;
		canvas.drawColor(background);

		// Without a map only the background is drawn.
		MapMetadata info = mapInfo;
		if (info == null)
			return;

		int level = zoomLevel;
		TileRenderer tiles = tileRenderer;
		RectF dst = tiles.clipBounds;
		FileTaskScheduler cache = tiles.tileCache;
		int mapHeight = info.pixelHeight;
		int mapWidth = info.pixelWidth;
		TileManifest source = tiles.manifest;
		if (source != null)
		{
			File tileDir = tiles.cacheDir;
			if (tileDir != null)
			{
				float zoom = camera.zoom;
				// Levels above tiledMaxZoom have no tiles, so the highest tiled level is drawn
				// scaled instead.
				int levelIndex = Math.min(level, info.tiledMaxZoom);
				// Pending requests belong to the level the view has just left.
				if (levelIndex != tiles.levelCount)
				{
					tiles.levelCount = levelIndex;
					cache.cancelAll();
				}
				// Level n has 2^n times the map's pixel size, so map pixels are multiplied by this
				// to find level pixels.
				float scale = 1 << levelIndex;

				// Bounding box of the view's corners in map pixels.
				float maxY = -3.4028235E38F;
				float maxX = -3.4028235E38F;
				float minX = Float.MAX_VALUE;
				float minY = Float.MAX_VALUE;
				for (int corner = 0; corner < 4; corner++)
				{
					float x = (corner & 1) == 0 ? 0.0F : camera.viewWidth;
					float y = (corner & 2) == 0 ? 0.0F : camera.viewHeight;
					// Corners are turned into map pixels; with a rotated view the box around all
					// four is larger than the view itself.
					float mx = mapWidth * camera.unprojectX(x, y);
					float my = camera.unprojectY(x, y) * mapHeight;
					minX = Math.min(minX, mx);
					maxX = Math.max(maxX, mx);
					minY = Math.min(minY, my);
					maxY = Math.max(maxY, my);
				}
				// The box is clipped to the map, so no tiles outside it are asked for.
				if (minX < 0.0F)
					minX = 0.0F;
				if (minY < 0.0F)
					minY = 0.0F;
				float widthLimit = mapWidth;
				if (maxX > widthLimit)
					maxX = widthLimit;
				float heightLimit = mapHeight;
				if (maxY > heightLimit)
					maxY = heightLimit;

				// An empty or inverted box means the map is fully off screen and no tiles are
				// drawn.
				if (!(minX >= maxX) && !(minY >= maxY))
				{
					TileLevel tileLevel = (TileLevel) tiles.levelSizes.get(levelIndex);
					int tileSize = source.tileSize;
					float tileSizeF = tileSize;
					// Map x 100 at level 2 with 256 px tiles is 100 × 4 / 256 = 1.56, so column 1;
					// the last column and row are capped to the level's grid.
					int firstColumn = (int) (minX * scale / tileSizeF);
					if (firstColumn < 0)
						firstColumn = 0;
					int row = (int) (minY * scale / tileSizeF);
					if (row < 0)
						row = 0;
					int lastColumn = (int) (maxX * scale / tileSizeF);
					int maxColumn = tileLevel.cols - 1;
					if (lastColumn > maxColumn)
						lastColumn = maxColumn;
					int lastRow = (int) (maxY * scale / tileSizeF);
					int maxRow = tileLevel.rows - 1;
					if (lastRow > maxRow)
						lastRow = maxRow;

					// Grow the cache to hold twice the visible tiles, up to half the heap.
					int tileCount = (lastRow - row + 1) * (lastColumn - firstColumn + 1);
					// Four bytes per pixel: a 256 px tile needs 262,144 bytes.
					int tileBytes = tileSize * tileSize << 2;
					LruCache bitmaps = cache.listener;
					int budget = (int) (Runtime.getRuntime().maxMemory() / 1024L / 2L);
					// Twelve visible 256 px tiles want 262,144 × 24 / 1024 = 6,144 KB, capped at
					// half the heap; the cache only ever grows.
					int wanted = (int) Math.max(bitmaps.maxSize(), Math.min(tileBytes * ((long) tileCount << 1) / 1024L, budget));
					if (wanted > bitmaps.maxSize())
						bitmaps.resize(wanted);

					// Tiles are positioned in map space scaled by zoom, so the canvas takes the
					// camera offset and turn once for all of them.
					int save = canvas.save();
					try
					{
						canvas.translate(camera.offsetX, camera.offsetY);
						canvas.rotate((float) Math.toDegrees(camera.turn));
						if (row <= lastRow)
						{
							while (true)
							{
								if (firstColumn <= lastColumn)
								{
									int column = firstColumn;
									while (true)
									{
										// Level, column and row packed into one long: level from
										// bit 48, column from bit 24, row in the low bits; the
										// same key names the tile in the cache and in the load
										// queue.
										long key = (long) levelIndex << 48 | (long) column << 24 | row;
										Bitmap bitmap = (Bitmap) bitmaps.get(key);
										int left = column * tileSize;
										// The last column and row are truncated.
										int tileWidth = Math.min(tileSize, tileLevel.width - left);
										int top = row * tileSize;
										int tileHeight = Math.min(tileSize, tileLevel.height - top);
										float topMap = top / scale;
										float leftMap = left / scale;
										// A level pixel divided by scale gives map pixels and
										// times zoom gives canvas pixels: column 1 at level 2 with
										// 256 px tiles starts at 64 map pixels.
										dst.set(leftMap * zoom, topMap * zoom, (tileWidth / scale + leftMap) * zoom,
											(tileHeight / scale + topMap) * zoom);
										// Hide sub-pixel seams between rotated tiles.
										if (Math.abs(camera.turn) > 0.0001F)
											dst.inset(-0.5F, -0.5F);
										if (bitmap != null)
											canvas.drawBitmap(bitmap, null, dst, tiles.paint);
										else
										{
											// A missing bitmap is first drawn from other cached
											// data by the renderer; failing that, a placeholder
											// rectangle marks whether the tile is loading or not.
											if (!tiles.drawTileFromCache(canvas, camera, tileSize, levelIndex, column, row))
												canvas.drawRect(dst, cache.active.contains(Long.valueOf(key)) ? tiles.highlightPaint : tiles.shadowPaint);
											// The scheduler decides whether this key should be
											// queued, so a tile already loading or done is not
											// requested twice on every frame.
											if (cache.isEligible(key))
												cache.enqueue(key, TileLoaders.create(tileDir, levelIndex, column, row, source.format));
										}
										if (column == lastColumn)
											break;
										column++;
									}
								}
								if (row == lastRow)
									break;
								row++;
							}
						}
					}
					finally
					{
						canvas.restoreToCount(save);
					}
				}
			}
		}

		// A translucent wash over the tiles makes annotations stand out; it is drawn only when the
		// annotation layer is visible.
		if (annotationVeil && renderer.visible)
			canvas.drawColor(appearance == Appearance.LIGHT ? -1593835521 : -1610612736);

		if (this.gridVisible)
		{
			GridOverlay grid = this.gridOverlay;
			Paint textPaint = grid.textPaint;
			Path gridPath = grid.path;
			int pixelHeight = info.pixelHeight;
			int pixelWidth = info.pixelWidth;
			// Grid lines and labels are drawn in map fractions from 0 to 1 through the camera, so
			// they follow zoom and turn.
			if (camera.isReady())
			{
				// The shorter side gets proportionally fewer cells.
				if (!Intrinsics.areEqual(grid.sizeKey, new Triple(pixelWidth, pixelHeight, grid.cells)))
				{
					grid.sizeKey = new Triple(pixelWidth, pixelHeight, grid.cells);
					int cells = grid.cells;
					int longest = Math.max(pixelWidth, pixelHeight);
					int divisor = longest < 1 ? 1 : longest;
					// A 4000 × 2000 map with 8 cells keeps 8 along its width and gets round(8 ×
					// 2000 / 4000) = 4 rows; the short side never drops below 1.
					int shortCells = MathKt.roundToInt((float) cells * Math.min(pixelWidth, pixelHeight) / divisor);
					if (shortCells < 1)
						shortCells = 1;
					grid.cellCount = pixelWidth >= pixelHeight ? new CellCount(cells, shortCells) : new CellCount(shortCells, cells);
				}
				gridPath.rewind();
				int columns = grid.cellCount.columns;
				if (columns >= 0)
				{
					int line = 0;
					while (true)
					{
						// Lines run from 0 to the count inclusive, so 8 columns draw 9 lines with
						// both map edges included.
						float fx = (float) line / grid.cellCount.columns;
						gridPath.moveTo(camera.projectX(fx, 0.0F), camera.projectY(fx, 0.0F));
						gridPath.lineTo(camera.projectX(fx, 1.0F), camera.projectY(fx, 1.0F));
						if (line == columns)
							break;
						line++;
					}
				}
				int rows = grid.cellCount.rows;
				if (rows >= 0)
				{
					int line = 0;
					while (true)
					{
						float fy = (float) line / grid.cellCount.rows;
						gridPath.moveTo(camera.projectX(0.0F, fy), camera.projectY(0.0F, fy));
						gridPath.lineTo(camera.projectX(1.0F, fy), camera.projectY(1.0F, fy));
						if (line == rows)
							break;
						line++;
					}
				}
				canvas.drawPath(gridPath, grid.linePaint);

				// Cell labels only when the cells are large enough on screen.
				float gridMapWidth = camera.mapWidth;
				float gridZoom = camera.zoom;
				CellCount cellCount = grid.cellCount;
				// Labels appear only when the smaller side of a cell spans at least 56 dp on
				// screen.
				if (!(Math.min(gridMapWidth * gridZoom / cellCount.columns, camera.mapHeight * gridZoom / cellCount.rows) < grid.density * 56.0F))
				{
					// Labels whose anchor lies more than four text heights outside the view are
					// skipped.
					float margin = textPaint.getTextSize() * 4.0F;
					int rowCount = grid.cellCount.rows;
					for (int r = 0; r < rowCount; r++)
					{
						int columnCount = grid.cellCount.columns;
						for (int c = 0; c < columnCount; c++)
						{
							CellCount counts = grid.cellCount;
							float fx = (c + 0.5F) / counts.columns;
							float fy = (r + 0.5F) / counts.rows;
							// Column letters: A..Z, AA, AB, …
							StringBuilder builder = new StringBuilder();
							int index = c;
							do
							{
								builder.insert(0, (char) (index % 26 + 65));
								// Column 0 is A and 25 is Z; column 26 writes A, then 26 / 26 - 1
								// = 0 adds another A, giving AA, so the label for row index 2 is
								// AA3.
								index = index / 26 - 1;
							}
							while (index >= 0);
							String label = builder.toString() + (r + 1);
							float x = camera.projectX(fx, fy) - textPaint.measureText(label) / 2.0F;
							float centerY = camera.projectY(fx, fy);
							// Moves the baseline so the text's vertical middle sits on the cell
							// centre.
							float y = (textPaint.descent() - textPaint.ascent()) / 2.0F + centerY - textPaint.descent();
							float low = -margin;
							if (!(x < low) && !(x > camera.viewWidth + margin) && !(y < low) && !(y > camera.viewHeight + margin))
							{
								// Halo first, then fill, so the text stays readable over any tile
								// colour.
								canvas.drawText(label, x, y, grid.haloPaint);
								canvas.drawText(label, x, y, textPaint);
							}
						}
					}
				}
			}
		}

		// While placing, the moved annotation is drawn at the view centre.
		Annotation preview = null;
		if (placingId != null)
		{
			for (var item : getAnnotations())
			{
				if (Intrinsics.areEqual(item.id, placingId))
				{
					preview = item;
					break;
				}
			}
		}
		Pair center;
		Annotation moved;
		if (preview != null && (center = getCenter()) != null)
			moved = Annotation.copy$default(preview, ((Number) center.first).floatValue(), ((Number) center.second).floatValue(), null, 0.0F, null, 0, false, 0L, null, null, 0L, false, 32752);
		else
			moved = null;
		// The renderer draws this copy as the selected item; it is null when nothing is being
		// placed.
		renderer.selected = moved;
		renderer.draw(canvas, camera);

		if (preview != null)
		{
			var px = getWidth() / 2f;
			var py = getHeight() / 2f;
			float density = getResources().getDisplayMetrics().density;
			// Four arms run from 26 to 58 dp off the centre, leaving the middle open.
			var gap = density * 26.0F;
			var reach = density * 58.0F;
			int halo = appearance == Appearance.DARK ? -16777216 : -1;
			Pair[] passes = new Pair[2];
			// A wide halo pass first, then a thin pass in the annotation stroke colour.
			passes[0] = new Pair(halo, 4.0F);
			passes[1] = new Pair(renderer.strokePaint.getColor(), 1.5F);
			for (Pair pass : (List<Pair>) CollectionsKt.listOf(passes))
			{
				int color = ((Number) pass.first).intValue();
				float width = ((Number) pass.second).floatValue();
				markerPaint.setColor(color);
				markerPaint.setStrokeWidth(width * density);
				canvas.drawLine(px - reach, py, px - gap, py, markerPaint);
				canvas.drawLine(px + gap, py, px + reach, py, markerPaint);
				canvas.drawLine(px, py - reach, px, py - gap, markerPaint);
				canvas.drawLine(px, py + gap, px, py + reach, markerPaint);
			}
		}

		// The pen stroke in progress.
		float density = getResources().getDisplayMetrics().density;
		// Pen width follows the annotation size, so the live stroke matches how the saved one will
		// look.
		float strokeWidth = camera.annotationSize() * (density * 4.0F);
		int haloColor = appearance == Appearance.DARK ? -16777216 : -1;
		float haloWidth = density * 2.0F;
		ColorMatrixColorFilter filter = renderer.labelRenderer.nightMode ? SymbolRenderer.nightFilter : null;
		PenHandler pen = penHandler;
		Path penPath = pen.path;
		Paint penPaint = pen.paint;
		// Copied before use, so the drawing loop does not iterate the live point list that touch
		// handling keeps changing.
		List points = CollectionsKt.toList(pen.stroke.points);
		if (pen.mode == PenMode.DRAW && points.size() >= 4)
		{
			penPath.rewind();
			penPath.moveTo(((Number) points.get(0)).floatValue(), ((Number) points.get(1)).floatValue());
			// Points are flat x, y pairs; with 6 floats the loop adds lines to the pairs at
			// indices 2 and 4 after starting at 0.
			IntProgression range = RangesKt.step(RangesKt.until(2, points.size() - 1), 2);
			int index = range.getFirst();
			int last = range.getLast();
			int step = range.getStep();
			if (step > 0 && index <= last || step < 0 && last <= index)
			{
				while (true)
				{
					penPath.lineTo(((Number) points.get(index)).floatValue(), ((Number) points.get(index + 1)).floatValue());
					if (index == last)
						break;
					index += step;
				}
			}
			penPaint.setColorFilter(filter);
			penPaint.setColor(haloColor);
			// The halo is the stroke plus 2 dp on each side, drawn beneath it.
			penPaint.setStrokeWidth(2.0F * haloWidth + strokeWidth);
			canvas.drawPath(penPath, penPaint);
			penPaint.setColor(ColorTable.PALETTE[0]);
			penPaint.setStrokeWidth(strokeWidth);
			canvas.drawPath(penPath, penPaint);
		}
	}

	/**
	 * Draws the radial menu on top of everything while it is open: sectors, dividers and centre
	 * disc around the menu centre, then icons, curved labels and a card naming the highlighted
	 * symbol.
	 */
	@Override
	public final void onDrawForeground(Canvas canvas)
	{
		super.onDrawForeground(canvas);
		OverlayState overlay = this.overlayState;
		View host = overlay.host;
		if (!overlay.active)
			return;

		RadialMenu menu = overlay.menu;
		float centerX = overlay.centerX;
		float centerY = overlay.centerY;
		String highlighted = overlay.highlighted;
		int viewWidth = host.getWidth();
		int viewHeight = host.getHeight();
		float density = menu.density;
		SymbolRenderer textStyle = menu.labelRenderer;
		float iconRadius = menu.iconRadius;
		Paint divider = menu.dividerPaint;
		Paint sector = menu.sectorPaint;
		float innerRadius = menu.innerRadius;
		// The sector stroke is centred on this radius; see the sector paint width.
		float arcRadius = (menu.outerRadius + innerRadius) / 2.0F;
		RectF arcBounds = menu.arcBounds;
		arcBounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);

		// Sectors, dividers and the centre disc, drawn around the menu centre.
		int saveCount = canvas.save();
		canvas.translate(centerX, centerY);
		try
		{
			int index = 0;
			for (Object element : menu.items)
			{
				RadialGradient shader = Intrinsics.areEqual((String) element, highlighted) ? menu.highlightShader : menu.normalShader;
				sector.setShader(shader);
				float sweep = menu.sweepAngle;
				// Canvas angles grow clockwise from the +x axis: with 8 items, item 0 spans -112.5
				// to -67.5 degrees, centred straight up.
				canvas.drawArc(arcBounds, index * sweep - 90.0F - sweep / 2.0F, sweep, false, sector);
				index++;
			}

			divider.setShader(menu.dividerShader);
			Collection items = menu.items;
			// A single item gets no dividers, since the range is replaced by the empty one.
			IntRange range = new IntRange(0, items.size() - 1);
			if (menu.items.size() <= 1)
				range = null;
			if (range == null)
				range = IntRange.Companion.getEMPTY();
			int first = range.getFirst();
			int last = range.getLast();
			if (first <= last)
			{
				while (true)
				{
					float sweep = menu.sweepAngle;
					int rotationSave = canvas.save();
					canvas.rotate(first * sweep - 90.0F - sweep / 2.0F, 0.0F, 0.0F);
					try
					{
						canvas.drawLine(menu.innerRadius, 0.0F, menu.outerRadius, 0.0F, divider);
					}
					finally
					{
						canvas.restoreToCount(rotationSave);
					}
					if (first == last)
						break;
					first++;
				}
			}
			// Drawn after the sectors, so the disc covers their inner ends.
			canvas.drawCircle(0.0F, 0.0F, innerRadius, menu.centerPaint);
		}
		finally
		{
			canvas.restoreToCount(saveCount);
		}

		int index = 0;
		for (Object element : menu.items)
		{
			String symbol = (String) element;
			float position = index;
			// Icons sit at each slice's middle angle on the icon radius.
			double radians = (menu.sweepAngle * position - 90.0F) * 3.141592653589793 / 180.0;
			double radius = iconRadius;
			double cos = Math.cos(radians);
			float iconY = centerY + (float) (Math.sin(radians) * radius);
			textStyle.drawScaled(canvas, symbol, "", centerX + (float) (cos * radius), iconY, 1.0F, 0.0F, 1.0F);

			RectF textBounds = menu.textBounds;
			Path textPath = menu.textPath;
			Paint textPaint = menu.textPaint;
			float angle = position * menu.sweepAngle - 90.0F;
			// Labels in the upper half run along the arc one way, those in the lower half the other way, so both read upright.
			boolean upperHalf = Math.sin(angle * 3.141592653589793 / 180.0) <= 0.0;
			float inset = textPaint.getTextSize() * 0.36F;
			float ringRadius = menu.ringRadius;
			float ringMiddle = menu.ringWidth / 2.0F + ringRadius;
			// Middle of the ring 110 dp and inset 0.36 × 11 dp ≈ 4 dp: upper labels follow radius
			// ~106 dp, lower ones ~114 dp.
			float textRadius = upperHalf ? ringMiddle - inset : ringMiddle + inset;
			// Arc length of the slice at the text radius minus 6 dp; 8 slices at 106 dp give 0.785
			// × 106 - 6 ≈ 77 dp.
			float maxWidth = (float) (menu.sweepAngle * 3.141592653589793 / 180.0) * textRadius - 6.0F * density;

			// Fitted labels are cached per symbol, language and available width.
			HashMap cache = menu.labelCache;
			String language = textStyle.language;
			// The width is part of the key, so a change of slice count or language gets freshly
			// fitted labels.
			String key = new StringBuilder(symbol).append("|").append(language).append("|").append((int) maxWidth).toString();
			Object cached = cache.get(key);
			if (cached == null)
			{
				String label = textStyle.resolveLabel(symbol);
				cached = label;
				// A label too wide for its slice is replaced by a shorter one: fixed strings for
				// text and draw, otherwise the symbol's localized note, or the raw symbol if the
				// catalog has no entry.
				if (!(textPaint.measureText(label) <= maxWidth))
				{
					String shortLabel = symbol;
					if (symbol.equals("text"))
						shortLabel = textStyle.textLabel;
					else if (symbol.equals("draw"))
						shortLabel = textStyle.drawLabel;
					else
					{
						SymbolDef entry = textStyle.symbolSource.findByKey(symbol);
						if (entry != null)
							shortLabel = entry.localizedNote(textStyle.language);
					}
					label = shortLabel;
					cached = label;
				}
				// If only 6 characters fit, 5 are kept plus an ellipsis, for example Campg…; at
				// least one character always remains.
				int fit = textPaint.breakText(label, true, maxWidth, null);
				if (fit < label.length())
				{
					fit--;
					cached = StringsKt.take(label, Math.max(fit, 1)).concat("\u2026");
				}
				cache.put(key, cached);
			}
			String text = (String) cached;

			textBounds.set(centerX - textRadius, centerY - textRadius, centerX + textRadius, centerY + textRadius);
			textPath.rewind();
			float sweep = menu.sweepAngle;
			float halfSweep = sweep / 2.0F;
			if (upperHalf)
				textPath.addArc(textBounds, angle - halfSweep, sweep);
			else
				textPath.addArc(textBounds, halfSweep + angle, -sweep);
			// Centre the text within the slice's arc.
			float shift = (textRadius * (float) (menu.sweepAngle * 3.141592653589793 / 180.0) - textPaint.measureText(text)) / 2.0F;
			// Halo first, then text, both at the same offset along the arc.
			canvas.drawTextOnPath(text, textPath, shift, 0.0F, menu.textHaloPaint);
			canvas.drawTextOnPath(text, textPath, shift, 0.0F, textPaint);
			index++;
		}

		if (highlighted != null)
		{
			var label = textStyle.resolveLabel(highlighted);
			var paint = menu.cardTextPaint;
			var metrics = paint.getFontMetrics();
			// Half width is 14 dp plus half the text width; half height is 8 dp plus half the font
			// height.
			var cardWidth = density * 14.0F + paint.measureText(label) / 2.0F;
			var dHeight = 8.0F * density + (metrics.descent - metrics.ascent) / 2.0F;
			float height = viewHeight;
			float labelOuter = menu.labelOuterRadius;
			var offset = 10.0F * density;
			// The card goes above the menu, or below it when there is no room above.
			var above = centerY - labelOuter - offset - dHeight;
			var cardX = viewWidth / 2.0F;
			var middle = height / 2.0F;
			// The card stays above the menu when its top edge would still be 56 dp or more from
			// the view top, otherwise it goes below; the result is clamped inside the view, and
			// middle keeps the bounds ordered on very short views.
			var at = RangesKt.coerceIn(!(above - dHeight >= 56.0F * density) ? centerY + labelOuter + offset + dHeight : above,
				Math.min(dHeight, middle), Math.max(height - dHeight, middle));
			canvas.drawRoundRect(cardX - cardWidth, at - dHeight, cardX + cardWidth, at + dHeight, dHeight, dHeight, menu.cardPaint);
			canvas.drawText(label, cardX, at - (metrics.ascent + metrics.descent) / 2.0F, paint);
		}
	}

	@Override
	public final boolean onGenericMotionEvent(MotionEvent event)
	{
		// Only pointer scroll events zoom; everything else, and a zero delta, goes to the default
		// handling.
		if (event.getActionMasked() != MotionEvent.ACTION_SCROLL || !event.isFromSource(InputDevice.SOURCE_CLASS_POINTER))
			return super.onGenericMotionEvent(event);

		// Mouse wheel zoom: each notch zooms by 1.2, bursts are clamped to four notches.
		var delta = RangesKt.coerceIn(event.getAxisValue(MotionEvent.AXIS_VSCROLL), -4.0F, 4.0F);
		if (delta == 0.0F)
			return super.onGenericMotionEvent(event);

		if (!touchLocked && !overlayState.active && mapInfo != null && camera.isReady())
		{
			scroller.abortAnimation();
			// delta 2 zooms by 1.44 and delta -1 by 0.833, about the mouse position; a running
			// fling is stopped first.
			camera.scaleAt(event.getX(), event.getY(), camera.zoom * (float) Math.pow(1.2f, delta));
			invalidate();
			notifyChanged();
			if (onGestureEnd != null)
				onGestureEnd.invoke();
		}
		// Pointer scroll is consumed even when touch is locked, the menu is open or there is no
		// map.
		return true;
	}

	@Override
	public final boolean onHoverEvent(MotionEvent event)
	{
		// A hovering stylus extends the palm window, so a palm landing during writing is ignored.
		var timer = penHandler.timer;
		if (penHandler.stylusMode)
		{
			var type = SymbolCatalog.pointerType(event.getToolType(0));
			if (type.isStylus())
			{
				switch (event.getActionMasked())
				{
					// A hovering stylus suppresses finger touches for a while.
					case MotionEvent.ACTION_HOVER_ENTER:
					case MotionEvent.ACTION_HOVER_MOVE:
						// Only ever extends: stays at least 1.5 s past the latest hover event.
						timer.until = Math.max(timer.until, event.getEventTime() + 1500L);
						break;

					case MotionEvent.ACTION_HOVER_EXIT:
						// On exit the window is set to 350 ms past this event, which may shorten a
						// longer one.
						timer.until = event.getEventTime() + 350L;
						break;
				}
			}
		}
		return super.onHoverEvent(event);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldW, int oldH)
	{
		// Keeps the view position across a resize: the camera is refitted, then the earlier zoom
		// and centre are restored unless the view was at its minimum zoom.
		super.onSizeChanged(w, h, oldW, oldH);
		MapMetadata info = mapInfo;
		Camera camera = this.camera;
		if (info == null)
		{
			camera.viewWidth = w;
			camera.viewHeight = h;
		}
		else
		{
			int levelCount = info.maxZoom;
			// Taken before the size changes, so it describes what the user saw in the old size.
			float[] snapshot = camera.snapshot();
			// At the zoom floor the view refits instead of keeping its position.
			boolean atFloor = camera.isReady() && !camera.placing && camera.zoom <= camera.minZoom * 1.01F;
			camera.viewWidth = w;
			camera.viewHeight = h;
			// Refits with the new size already set, so the limits match the new view.
			camera.setLevelCount(levelCount);
			if (snapshot != null && !atFloor)
			{
				float zoom = snapshot[0];
				float x = snapshot[1];
				float y = snapshot[2];
				float turn = camera.turn;
				camera.zoom = RangesKt.coerceIn(zoom, camera.minZoom, camera.maxZoom);
				camera.setTurn(turn);
				camera.pan(x, y);
				camera.recompute();
			}
		}
		invalidate();
		notifyChanged();

		// A pending saved state takes precedence over everything above and is applied only once.
		float[] pending = pendingViewState;
		if (pending != null)
		{
			float zoom = pending[0];
			float x = pending[1];
			float y = pending[2];
			float turn = pending[3];
			camera.zoom = RangesKt.coerceIn(zoom, camera.minZoom, camera.maxZoom);
			camera.setTurn(turn);
			camera.pan(x, y);
			camera.recompute();
			invalidate();
			notifyChanged();
			pendingViewState = null;
		}
	}

	/**
	 * Routes each touch: device and mode are fixed at ACTION_DOWN, then the event goes to the open
	 * radial menu, the pen stroke or eraser, the ignore path, or the rotation and gesture
	 * detectors; it always returns true.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event)
	{
		// While touch is locked every event is consumed without effect.
		if (!touchLocked)
		{
			int actionMasked = event.getActionMasked();
			boolean gestured = false;
			boolean end = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL;

			PenHandler pen = penHandler;
			Stroke stroke = pen.stroke;
			AnnotationHost host = pen.host;
			PalmTimer timer = pen.timer;

			// The mode is decided at ACTION_DOWN and then held for that device.
			if (pen.deviceId == Integer.MIN_VALUE || event.getDeviceId() == pen.deviceId)
			{
				if (actionMasked == MotionEvent.ACTION_DOWN)
				{
					// The first device down owns the gesture; events from other devices are
					// dropped until that is released.
					pen.deviceId = event.getDeviceId();
					ToolType tool = SymbolCatalog.pointerType(event.getToolType(0));
					PenMode mode;
					if (!pen.stylusMode)
						mode = PenMode.TOUCH;
					else if (tool.isStylus())
					{
						timer.penActive = true;
						// 0x20 is MotionEvent.BUTTON_STYLUS_PRIMARY: a pressed side button turns
						// drawing into erasing, as does an eraser tip.
						boolean buttonPressed = (event.getButtonState() & 0x20) != 0;
						MapView view = host.view;
						boolean canDraw = view.annotationRenderer.visible && view.getLongPressEnabled();
						// A stylus draws or erases only when annotations are visible and long
						// press is enabled; otherwise it acts like a finger.
						int ordinal = (canDraw && tool.isStylus()
							? tool != ToolType.ERASER && !buttonPressed ? StylusAction.DRAW : StylusAction.ERASE
							: StylusAction.TOUCH).ordinal();
						if (ordinal != 0)
						{
							if (ordinal != 1)
							{
								if (ordinal != 2)
								{
									throw new NoWhenBranchMatchedException();
								}
								mode = PenMode.ERASE;
							}
							else
								mode = PenMode.DRAW;
						}
						else
							mode = PenMode.TOUCH;
					}
					else if (tool == ToolType.FINGER)
					{
						// Fingers are ignored while the stylus is down or has just hovered.
						long eventTime = event.getEventTime();
						if (timer.penActive || eventTime < timer.until)
							mode = PenMode.IGNORE;
						else
							mode = PenMode.TOUCH;
					}
					else
						mode = PenMode.TOUCH;
					pen.mode = mode;

					// A new pen stroke or eraser pass starts from an empty point list, no erased
					// items and zero length.
					if (mode == PenMode.DRAW || mode == PenMode.ERASE)
					{
						pen.pointerId = event.getPointerId(0);
						pen.touched.clear();
						stroke.points.clear();
						stroke.length = 0.0F;
					}
				}

				OverlayState overlay = this.overlayState;
				if (overlay.active)
				{
					// The radial menu takes the touch until it lifts.
					RadialMenu menu = overlay.menu;
					View overlayHost = overlay.host;
					int overlayAction = event.getActionMasked();
					if (overlayAction != MotionEvent.ACTION_UP)
					{
						if (overlayAction != MotionEvent.ACTION_MOVE)
						{
							if (overlayAction == MotionEvent.ACTION_CANCEL || overlayAction == MotionEvent.ACTION_POINTER_DOWN)
							{
								overlay.active = false;
								overlay.highlighted = null;
								overlayHost.invalidate();
							}
						}
						else
						{
							// Moving the finger highlights the slice under it; a change redraws
							// and gives haptic feedback when it lands on a symbol.
							String hit = menu.symbolAt(overlay.centerX, overlay.centerY, event.getX(), event.getY());
							if (!Intrinsics.areEqual(hit, overlay.highlighted))
							{
								overlay.highlighted = hit;
								if (hit != null)
									overlayHost.performHapticFeedback(4);
								overlayHost.invalidate();
							}
						}
					}
					else
					{
						// Lifting closes the menu first, then reports the symbol under the finger,
						// if any, with the anchor the menu opened at.
						String hit = menu.symbolAt(overlay.centerX, overlay.centerY, event.getX(), event.getY());
						overlay.active = false;
						overlay.highlighted = null;
						overlayHost.invalidate();
						if (hit != null)
						{
							MenuAction callback = overlay.callback;
							if (callback != null)
								callback.invoke(hit, overlay.anchorX, overlay.anchorY);
						}
					}
					// Only the ending event of a menu gesture reaches the pen handler.
					if (end)
					{
						pen.dispatch(event);
						return true;
					}
				}
				else
				{
					// Ordinal 0 goes to map gestures, 1 and 2 to the pen stroke or eraser, 3 to
					// the ignore path; an unknown ordinal throws.
					int ordinal = pen.mode.ordinal();
					if (ordinal != 0)
					{
						if (ordinal != 1 && ordinal != 2)
						{
							if (ordinal != 3)
							{
								throw new NoWhenBranchMatchedException();
							}
							// Ignored touch: only close it off.
							if (end)
							{
								pen.dispatch(event);
								return true;
							}
						}
						else
						{
							MapView map = host.view;
							// The pen pointer may have left the event; without it only an ending
							// action is passed on.
							int index = event.findPointerIndex(pen.pointerId);
							int action = event.getActionMasked();
							// A lifting second finger that is the pen pointer ends the stroke just
							// as ACTION_UP does.
							boolean lifting = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == index;
							boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || lifting;

							if (index < 0)
							{
								if (up)
								{
									pen.dispatch(event);
									return true;
								}
							}
							else
							{
								if (action != MotionEvent.ACTION_DOWN)
								{
									if (action == MotionEvent.ACTION_MOVE)
									{
										// Moving still feeds the long-press timer, so a pen held
										// still can start a long press.
										map.trackLongPress(event);
										int historySize = event.getHistorySize();
										// Batched historical samples are added before the current
										// one, so fast strokes keep their full shape.
										for (int step = 0; step < historySize; step++)
											pen.addPoint(event.getHistoricalX(index, step), event.getHistoricalY(index, step));
										pen.addPoint(event.getX(index), event.getY(index));
									}
								}
								else
								{
									map.trackLongPress(event);
									if (pen.mode == PenMode.ERASE)
										pen.erase(event.getX(index), event.getY(index));
									else
									{
										float x = event.getX(index);
										float y = event.getY(index);
										// A drawn stroke starts with its first point already in
										// the list.
										stroke.points.clear();
										stroke.length = 0.0F;
										ArrayList points = stroke.points;
										points.add(Float.valueOf(x));
										points.add(Float.valueOf(y));
									}
								}

								if (up)
								{
									// Lifting cancels any pending long press before deciding
									// between a line and a tap.
									map.removeCallbacks(map.longPressTask);
									float x = event.getX(index);
									float y = event.getY(index);
									if (action != MotionEvent.ACTION_CANCEL && !map.touchCancelled && pen.mode == PenMode.DRAW)
									{
										// A stroke shorter than the touch slop counts as a tap.
										float slop = map.touchSlop;
										if (stroke.length > slop)
										{
											pen.addPoint(x, y);
											Function1 onPenLine = pen.onPenLine;
											if (onPenLine != null)
												onPenLine.invoke(CollectionsKt.toList(stroke.points));
										}
										else
											map.fireTap(x, y);
									}
									stroke.points.clear();
									stroke.length = 0.0F;
									map.invalidate();
									// When only the pen pointer lifts, the rest of the gesture is
									// ignored and fingers stay suppressed for at least 350 ms.
									if (action == MotionEvent.ACTION_POINTER_UP)
									{
										pen.pointerId = -1;
										pen.mode = PenMode.IGNORE;
										long eventTime = event.getEventTime();
										timer.penActive = false;
										timer.until = Math.max(timer.until, eventTime + 350L);
										return true;
									}
									pen.dispatch(event);
									return true;
								}
							}
						}
					}
					else
					{
						trackLongPress(event);
						Camera camera = this.camera;
						// Rotation handling runs before the scale and gesture detectors see the
						// same event.
						if (rotationEnabled && !getFrozen())
						{
							// Two-finger rotation around the midpoint of the fingers.
							switch (event.getActionMasked())
							{
								case MotionEvent.ACTION_POINTER_DOWN:
									// A second finger down sets the starting angle and clears any
									// previous accumulation.
									if (event.getPointerCount() == 2)
									{
										lastPinchAngle = (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
										accumulatedPinchAngle = 0f;
										pinchRotating = false;
									}
									break;

								case MotionEvent.ACTION_MOVE:
									if (event.getPointerCount() == 2 && mapInfo != null)
									{
										var angle = (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
										// The raw difference is wrapped into -pi..pi: from 3.1 to
										// -3.1 rad it is -6.2, plus 2 pi gives +0.083 rad.
										var delta = angle - lastPinchAngle;
										if (delta > Math.PI) delta -= 2 * (float) Math.PI;
										else if (delta < -Math.PI) delta += 2 * (float) Math.PI;
										lastPinchAngle = angle;

										if (!pinchRotating)
										{
											// Rotation starts only after the fingers have turned by more than 10°.
											accumulatedPinchAngle += delta;
											if (Math.abs(Math.toDegrees(accumulatedPinchAngle)) > 10)
											{
												pinchRotating = true;
												// A user rotation releases north lock and tells the
												// listener about it.
												if (northLock)
												{
													setNorthLock(false);
													if (onManualRotation != null)
														onManualRotation.invoke();
												}
											}
										}
										else
										{
											// Each move rotates about the midpoint between the two
											// fingers.
											camera.rotateBy((event.getX(1) + event.getX(0)) / 2,
												(event.getY(1) + event.getY(0)) / 2, delta);
											invalidate();
											notifyChanged();
										}
									}
									break;

								case MotionEvent.ACTION_UP:
								case MotionEvent.ACTION_CANCEL:
								case MotionEvent.ACTION_POINTER_UP:
									if (pinchRotating)
									{
										pinchRotating = false;

										// Within 6° of the base turn the map snaps back to it.
										double back = camera.turn - baseTurn;
										// Within 6 degrees of the base turn, after wrapping, the
										// map snaps back to it.
										if (Math.abs(Math.toDegrees((float) Math.atan2((float) Math.sin(back), (float) Math.cos(back)))) < 6.0)
											applyBaseTurn();
										invalidate();
										notifyChanged();
									}
									break;
							}
						}

						// The scale detector sees every event; its result only decides whether the
						// touch counts as a click.
						var scaled = scaleDetector.onTouchEvent(event);

						// Pan, fling and double tap come from the gesture detector, which is
						// skipped once the touch has been cancelled.
						if (!touchCancelled && gestureDetector.onTouchEvent(event))
							gestured = true;

						// The end of a touch is also passed to the pen handler, then the camera is
						// settled and the gesture end reported.
						if (end)
						{
							pen.dispatch(event);
							camera.recompute();
							invalidate();
							if (onGestureEnd != null)
								onGestureEnd.invoke();
						}

						// A touch that neither scaled nor gestured counts as a click.
						if (!scaled && !gestured && !touchCancelled)
							super.performClick(); // accessibility
					}
				}
			}
		}
		return true;
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Losing window focus clears the pen state and palm window, so no later finger stays
		// suppressed.
		if (!hasFocus)
		{
			PalmTimer timer = penHandler.timer;
			timer.penActive = false;
			timer.until = Long.MIN_VALUE;
		}
	}

	@Override
	public final boolean performClick()
	{
		// Always reports the click as handled.
		super.performClick(); // accessibility
		return true;
	}

	public final void setAnnotationVeil(boolean value)
	{
		// Each setter below returns early on an unchanged value, so repeated calls do not trigger
		// redraws.
		if (annotationVeil == value)
			return;
		annotationVeil = value;
		invalidate();
	}

	public final void setAnnotations(List<Annotation> value)
	{
		StrokeRenderer renderer = annotationRenderer;
		// Compared by list equality, so an equal new list keeps the old one and triggers no
		// redraw.
		if (renderer.strokes.equals(value))
			return;
		renderer.strokes = value;
		renderer.callback.invoke();
	}

	public final void setAnnotationsReachable(boolean value)
	{
		if (annotationsReachable == value)
			return;
		annotationsReachable = value;
		invalidate();
	}

	public final void setAnnotationsVisible(boolean value)
	{
		StrokeRenderer renderer = annotationRenderer;
		boolean visible = renderer.visible;
		// Switching the annotation layer on or off also closes any open radial menu.
		if (value != visible)
		{
			// The radial menu closes whenever the annotation layer is toggled.
			OverlayState overlay = overlayState;
			overlay.active = false;
			overlay.highlighted = null;
			if (visible != value)
			{
				renderer.visible = value;
				renderer.callback.invoke();
				return;
			}
		}
	}

	/**
	 * Pushes the appearance into tiles, grid, annotations and menu colours; the RED appearance
	 * also switches label night mode and its colour filters.
	 */
	public final void setAppearance(Appearance value)
	{
		if (appearance == value)
			return;
		appearance = value;

		TileRenderer tiles = tileRenderer;
		tiles.mode = value;
		tiles.updateColorFilters();
		gridOverlay.applyAppearance(value);

		boolean red = value == Appearance.RED;
		StrokeRenderer renderer = annotationRenderer;
		SymbolRenderer textStyle = renderer.labelRenderer;
		Function0 invalidateCallback = renderer.callback;
		if (textStyle.nightMode != red)
		{
			textStyle.setNightMode(red);
			renderer.outlinePaint.setColorFilter(textStyle.nightMode ? SymbolRenderer.nightFilter : null);
			renderer.fillPaint.setColorFilter(textStyle.nightMode ? SymbolRenderer.nightFilter : null);
			// The stroke colour is used for the placement crosshair and the live pen stroke too.
			renderer.strokePaint.setColor(red ? -65536 : -14043402);
			invalidateCallback.invoke();
		}
		boolean dark = value == Appearance.DARK;
		if (renderer.darkMode != dark)
		{
			renderer.darkMode = dark;
			invalidateCallback.invoke();
		}

		RadialMenu menu = overlayState.menu;
		menu.normalShader = menu.createShader(red ? -434110464 : -421270800);
		menu.highlightShader = menu.createShader(red ? -225443840 : -232818085);
		int black = -16777216;
		int dividerColor = red ? -4194304 : -16777216;
		// The gradient ends in the same colour with zero alpha, so dividers fade out toward the
		// outer radius.
		menu.dividerShader = new LinearGradient(menu.innerRadius, 0.0F, menu.outerRadius, 0.0F, dividerColor,
			dividerColor & 0xffffff, Shader.TileMode.CLAMP);
		menu.textPaint.setColor(red ? -50373 : -16777216);
		menu.textHaloPaint.setColor(red ? -436207616 : -419430401);
		menu.cardTextPaint.setColor(red ? -50373 : black);
		menu.cardPaint.setColor(red ? -350224384 : -335544321);
		invalidate();
	}

	public final void setBaseTurn(float value)
	{
		if (baseTurn == value)
			return;
		// The new base is applied at once unless north lock is on, in which case north decides the
		// turn.
		baseTurn = value;
		if (!northLock)
			updateTurn();
	}

	public final void setDarkMap(boolean value)
	{
		if (darkMap == value)
			return;
		darkMap = value;
		TileRenderer tiles = tileRenderer;
		tiles.darkMode = value;
		tiles.updateColorFilters();
		invalidate();
	}

	public final void setGridCells(int value)
	{
		if (gridCells == value)
			return;
		gridCells = value;
		gridOverlay.cells = value;
		invalidate();
	}

	public final void setGridVisible(boolean value)
	{
		if (gridVisible == value)
			return;
		gridVisible = value;
		invalidate();
	}

	public final void setHighlightedAnnotationId(String value)
	{
		StrokeRenderer renderer = annotationRenderer;
		if (Intrinsics.areEqual(renderer.selectedId, value))
			return;
		renderer.selectedId = value;
		renderer.callback.invoke();
	}

	public final void setInvertMap(boolean value)
	{
		// Unlike the other setters this one always refreshes the tile colour filters and redraws.
		invertMap = value;
		TileRenderer tiles = tileRenderer;
		tiles.inverted = value;
		tiles.updateColorFilters();
		invalidate();
	}

	public final void setLongPressEnabled(boolean value)
	{
		// Read when a stylus touch goes down: off makes a stylus act like a finger.
		longPressEnabled = value;
	}

	public final void setLongPressMs(long value)
	{
		longPressMs = value;
	}

	public final void setMenuSymbols(List<String> value)
	{
		// The raw list is kept for the getter, while the menu falls back to a single text slice
		// when the list is empty.
		menuSymbols = value;
		RadialMenu menu = overlayState.menu;
		// An empty list still leaves one slice.
		if (value.isEmpty())
			value = CollectionsKt.listOf("text");
		menu.items = value;
		menu.sweepAngle = 360.0F / value.size();
	}

	public final void setNorthDegrees(int value)
	{
		if (northDegrees == value)
			return;
		northDegrees = value;
		// Changes the north offset and reapplies north lock immediately.
		applyNorth();
	}

	public final void setNorthLock(boolean value)
	{
		// Switching on turns the map to north; switching off returns it to the base turn.
		if (northLock == value)
			return;
		northLock = value;
		if (value)
		{
			applyNorth();
			return;
		}
		updateTurn();
	}

	public final void setOnAnnotationPicked(Function3 value)
	{
		onAnnotationPicked = value;
	}

	public final void setOnGestureEnd(Function0 value)
	{
		onGestureEnd = value;
	}

	public final void setOnLevelWanted(Function1 value)
	{
		onLevelWanted = value;
	}

	public final void setOnManualRotation(Function0 value)
	{
		onManualRotation = value;
	}

	public final void setOnPenErase(Function1 value)
	{
		penHandler.onPenErase = value;
	}

	public final void setOnPenLine(Function1 value)
	{
		penHandler.onPenLine = value;
	}

	public final void setOnRotationChanged(Function1 value)
	{
		onRotationChanged = value;
	}

	public final void setOnScaleChanged(Function3 value)
	{
		onScaleChanged = value;
	}

	public final void setOnTap(Function3 value)
	{
		onTap = value;
	}

	/**
	 * Starting or ending placement changes the camera's placing flag and recomputes it; ending
	 * also drops the preview copy.
	 */
	public final void setPlacingId(String value)
	{
		if (Intrinsics.areEqual(placingId, value))
			return;
		placingId = value;
		var isPlacing = value != null;
		if (camera.placing != isPlacing)
		{
			camera.placing = isPlacing;
			camera.recompute();
		}
		if (value == null)
			annotationRenderer.selected = null;
		invalidate();
	}

	/**
	 * Disabling rotation stops any pinch in progress and, unless north-locked, returns to the base
	 * turn.
	 */
	public final void setRotationEnabled(boolean value)
	{
		if (rotationEnabled != value)
		{
			rotationEnabled = value;
			if (!value)
			{
				pinchRotating = false;
				if (!northLock)
					updateTurn();
			}
		}
	}

	/**
	 * Freezing stops a pinch rotation; unfreezing reapplies north, which was skipped while frozen.
	 */
	public final void setRotationFrozen(boolean value)
	{
		if (rotationFrozen == value)
			return;
		rotationFrozen = value;
		if (value)
		{
			pinchRotating = false;
			return;
		}
		applyNorth();
	}

	/**
	 * Turning stylus mode on or off resets the palm window and any stroke in progress, then
	 * redraws.
	 */
	public final void setStylusMode(boolean value)
	{
		PenHandler pen = penHandler;
		if (pen.stylusMode == value)
			return;
		pen.stylusMode = value;
		PalmTimer timer = pen.timer;
		timer.penActive = false;
		timer.until = Long.MIN_VALUE;
		Stroke stroke = pen.stroke;
		stroke.points.clear();
		stroke.length = 0.0F;
		pen.host.view.invalidate();
	}

	/**
	 * Label text is 13 dp and small text 10.5 dp, both times the scale; cached text is dropped so
	 * it is measured again.
	 */
	public final void setTextScale(float value)
	{
		SymbolRenderer style = annotationRenderer.labelRenderer;
		float current = style.scaleFactor;
		if (value == current)
			return;
		float density = style.scale;
		if (current != value)
		{
			style.scaleFactor = value;
			style.labelPaint.setTextSize(13.0F * density * value);
			style.smallTextPaint.setTextSize(density * 10.5F * value);
			style.textCache.clear();
		}
		invalidate();
	}

	/**
	 * Locking takes effect on the next touch event; see onTouchEvent.
	 */
	public final void setTouchLocked(boolean value)
	{
		if (touchLocked == value)
			return;
		touchLocked = value;
		invalidate();
	}
}

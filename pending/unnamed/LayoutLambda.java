/*
 * Emits one layout node, built from the public fields that a caller sets before the composer calls
 * renderContent with a composer and a change mask. When work is needed, the fields are combined
 * into a styled, animated and offset modifier chain. A node is then created or reused, and its
 * alignment, insets, composite key and modifier are set. The content slot is called last, inside
 * that node; otherwise the whole group is skipped.
 */
package unnamed;

public final class LayoutLambda implements TwoArgFunction {
   public Modifier2 modifier;
   public Shape2 shape;
   public long durationNanos;
   public float fraction;
   public Alignment2 alignment;
   public boolean clip;
   public LayoutSource layoutState;
   public boolean enabled;
   public ActivityAction onDismiss;
   public float alpha;
   public ContentSlot contentProvider;

   @Override
   public final Object renderContent(Object $composer, Object $changed) {
      Composer content = (Composer) $composer;
      int changed = ((Number) $changed).intValue();
      // The group runs unless the low two bits of the mask equal 2, and bit 0 is passed on as the
      // second argument. For example, changed = 2 gives (false, 0), and changed = 3 gives (true,
      // 1).
      if (content.shouldExecute((changed & 3) != 2, changed & 1)) {
         Modifier2 base = this.modifier;
         Colors colors = ColorDefaults.instance;
         Modifier2 styled = base.then(Style.DEFAULT);
         Shape2 shape = this.shape;
         long progress = Animator.progress(this.durationNanos, this.fraction, content);
         Alignment2 cornerSize = this.alignment;
         // Density is read from the composition so that the alpha field can be turned into pixels
         // by toPx before it goes to animate.
         Object density = content.consume(CompositionLocals.density);
         float elevation = this.alpha;
         Modifier2 layoutModifier = Layout2.layout(Offset.applyTo(
               Animator.animate(styled, shape, progress, cornerSize, ((Dimension) density).toPx(elevation)),
               this.clip, this.layoutState, Padding.of(0.0F, 7), this.enabled, null, this.onDismiss));
         ContentSlot slot = this.contentProvider;
         Align align = AlignPolicies.ofCenter(Theme.defaultAlignment, true);
         int compositeKey = Long.hashCode(content.compositionKey);
         InsetsMode insetsMode = content.getInsets();
         Modifier2 groupModifier = Closer.wrap(content, layoutModifier);
         UiNode.companion.getClass();
         content.startReplaceGroup();
         // A new node is created only while the composer is inserting; on recomposition the
         // existing node is reused and updated in place by the setters below.
         if (content.inserting) {
            content.createNode(Tint.factory);
         } else {
            content.useNode();
         }

         Emitter.set(Theme.setAlignment, content, align);
         Emitter.set(Theme.setInsets, content, insetsMode);
         Paint2 updateBlock = Theme.updateBlock;
         // The composite key update runs on insertion or when the stored key differs, so an
         // unchanged key costs nothing.
         if (content.inserting || !Objects2.equal(content.getLastKey(), compositeKey)) {
            Measures.updateNode(compositeKey, content, compositeKey, updateBlock);
         }

         Emitter.set(Theme.setModifier, content, groupModifier);
         // The content slot is invoked only after alignment, insets, key and modifier are set on
         // the node.
         Measures.invoke(0, slot, content, true);
      } else {
         content.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

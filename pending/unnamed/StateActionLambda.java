/*
 * Places target into the PlacementScope at the origin through j, l or m, chosen by mode, and
 * returns Unit. Mode 5 is the exception: outside a left-to-right layout, and with a nonzero
 * placementScope.e(), the item is shifted right by e() − item.e.
 */
package unnamed;

public final class StateActionLambda implements Placer
{
	public final byte mode;
	public Item target;

	public StateActionLambda(byte b)
	{
		this.mode = b;
	}

	@Override
	public final Object invoke(Object o)
	{
		byte b = this.mode;
		Unit unit = Unit.a;
		Item item = this.target;
		PlacementScope placementScope = (PlacementScope) o;
		switch (b)
		{
			case 0:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			case 1:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
			case 2:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			case 3:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
			case 4:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
			case 5:
				// The x difference is packed into the upper 32 bits; for example, e() 300 and
				// item.e 120 give x 180. placementScope.g(item) runs before item.l0 in both
				// branches.
				if (placementScope.c() != LayoutDirection.Ltr && placementScope.e() != 0)
				{
					long offsetX = ((long) (placementScope.e() - item.e)) << 32;
					placementScope.g(item);
					item.l0(IntOffset.e(offsetX, item.i), 0.0f, null);
				}
				else
				{
					placementScope.g(item);
					item.l0(IntOffset.e(0L, item.i), 0.0f, null);
				}
				return unit;
			case 6:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			case 7:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
			case 8:
				PlacementScope.m(placementScope, item, 0, 0);
				return unit;
			case 9:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
			case 10:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			case 11:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			case 12:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			case 13:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
			case 14:
				PlacementScope.j(placementScope, item, 0, 0);
				return unit;
			// Any other mode, including negative bytes and values above 14, falls back to l.
			default:
				PlacementScope.l(placementScope, item, 0, 0);
				return unit;
		}
	}
}
